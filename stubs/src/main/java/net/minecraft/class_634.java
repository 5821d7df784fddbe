// Stand-in for Minecraft (not rebuilt): the client's play connection (ClientPlayNetworkHandler).
package net.minecraft;

public class class_634 {
}
