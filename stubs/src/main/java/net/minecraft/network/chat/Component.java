// Stand-in for Minecraft (not rebuilt): chat text, Mojang's name for class_2561.
package net.minecraft.network.chat;

import net.minecraft.class_2561;

public interface Component extends class_2561 {

  static MutableComponent literal(final String text) {
    return new MutableComponent(text);
  }

}
