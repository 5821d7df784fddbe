// Stand-in for Minecraft (not rebuilt): the cloud renderer, which records the colour it draws.
package net.minecraft;

public class class_9955 {

  private Integer drawn;

  /**
   * Renders the clouds in {@code color} (ARGB).
   */
  public void method_62168(final int color) {
    drawn = color;
  }

  /**
   * Renders one frame of clouds and returns the colour drawn, or {@code null} when none was.
   */
  public Integer draw(final int color) {
    drawn = null;
    method_62168(color);
    return drawn;
  }

}
