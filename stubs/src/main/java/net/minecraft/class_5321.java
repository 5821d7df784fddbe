// Stand-in for Minecraft (not rebuilt): a registry key (RegistryKey).
package net.minecraft;

public record class_5321<T>(class_2960 location) {
}
