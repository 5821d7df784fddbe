// Stand-in for Minecraft (not rebuilt): chat text (Text).
package net.minecraft;

import net.minecraft.network.chat.Component;

public interface class_2561 {

  String getString();

  static class_2561 method_43470(final String text) {
    return Component.literal(text);
  }

}
