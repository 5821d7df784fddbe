// Stand-in for Minecraft (not rebuilt): the render tick counter (RenderTickCounter).
package net.minecraft;

public class class_9779 {

  /**
   * The stand-in client draws each frame at the end of a tick, so the whole tick has elapsed.
   */
  private static final float FRAME_PARTIAL_TICK = 1.0f;

  /**
   * The fraction of the current tick elapsed when the frame is drawn.
   */
  public float method_60637(final boolean ignoreFreeze) {
    return FRAME_PARTIAL_TICK;
  }

}
