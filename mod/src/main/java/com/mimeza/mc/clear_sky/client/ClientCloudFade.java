package com.mimeza.mc.clear_sky.client;

import net.minecraft.class_3532;

/**
 * Drives the client-side fade of the clouds when the True Clear state toggles.
 *
 * <p>On an entry to True Clear, the clouds fade out of sight. On an exit, they fade back
 * into view.
 *
 */
public final class ClientCloudFade {

  // Constants - Opacity

  /**
   * The number of ticks for a fade to complete.
   */
  private static final int FADE_TICKS = 40;

  /**
   * The opacity change applied per tick, derived from {@link #FADE_TICKS}.
   *
   * <p>{@link #FADE_TICKS} * STEP = 1.0f.
   */
  private static final float STEP = 1.0f / FADE_TICKS;

  // State - Opacity

  /**
   * The opacity the clouds are fading toward.
   *
   */
  private static float target = 1.0f;

  /**
   * The opacity currently applied to the clouds.
   *
   */
  private static float current = 1.0f;

  /**
   * The opacity applied on the previous tick. This is used alongside {@link #current}
   * to interpolate the opacity used on the current frame.
   *
   */
  private static float previous = 1.0f;

  // State - Lifecycle

  /**
   * Whether an opacity value has been set.
   *
   */
  private static boolean initialized = false;

  /**
   * Static-only holder shared by the network receiver, the tick listener and the cloud renderer
   * mixin.
   */
  private ClientCloudFade() {
  }

  // Data API

  /**
   * Sets the fade target from the server's True Clear state. The clouds are fully opaque
   * when not in True Clear and fully transparent when in True Clear.
   *
   * <p>The first value received is applied immediately, without a fade.
   *
   * @param trueClear Whether the game is in True Clear.
   */
  public static void set(final boolean trueClear) {
    // Only the target moves here; tick() walks current toward it.
    target = trueClear ? 0.0f : 1.0f;

    // Before the first payload, current stays at 1.0f and tick() changes nothing, so clouds are
    // fully shown.
    if(!initialized) {
      current = target;
      previous = target;
      initialized = true;
    }
  }

  /**
   * Advances the fade one tick toward the target.
   *
   */
  public static void tick() {
    // Saved before stepping, so opacity() interpolates across exactly the last tick's step.
    previous = current;

    if(current < target) {
      // Within one step and a half, current lands exactly on the target: float drift leaves 40
      // steps of 0.025f just short of 1.0f, and a clamp alone would take a 41st tick.
      current = target - current < STEP * 1.5f ? target : current + STEP;
    }
    else if(current > target) {
      current = current - target < STEP * 1.5f ? target : current - STEP;
    }
  }

  /**
   * Resets the fade back to fully opaque.
   *
   */
  public static void reset() {
    // Back to fully opaque with no fade; the next set() will snap.
    target = 1.0f;
    current = 1.0f;
    previous = 1.0f;
    initialized = false;
  }

  // Access

  /**
   * The current opacity of the clouds, interpolated between the previous and current tick.
   *
   * @param partialTick The fraction of the current tick elapsed, used for interpolation.
   *
   * @return An opacity factor, from {@code 0.0f} (fully transparent) to {@code 1.0f} (fully opaque).
   */
  public static float opacity(final float partialTick) {
    return class_3532.method_16439(partialTick, previous, current);
  }

}
