// Stand-in for Minecraft (not rebuilt): a dimension type; comp_642 is hasSkyLight.
package net.minecraft;

public record class_2874(boolean comp_642) {
}
