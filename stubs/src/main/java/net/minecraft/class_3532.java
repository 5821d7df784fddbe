// Stand-in for Minecraft (not rebuilt): math helpers (MathHelper).
package net.minecraft;

public final class class_3532 {

  private class_3532() {
  }

  /**
   * Linear interpolation from {@code start} to {@code end} by {@code delta}.
   */
  public static float method_16439(final float delta, final float start, final float end) {
    return start + delta * (end - start);
  }

}
