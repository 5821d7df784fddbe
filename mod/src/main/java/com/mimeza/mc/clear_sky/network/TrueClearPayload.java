/*
 * Defines the one-boolean message the server sends to announce a level's True Clear state, with
 * its payload type id and a codec that writes and reads just that flag.
 */
package com.mimeza.mc.clear_sky.network;

import com.mimeza.mc.clear_sky.ClearSky;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * A payload that tells the client whether the game is in True Clear.
 *
 */
public record TrueClearPayload(boolean trueClear) implements class_8710 {

  public static final class_8710.class_9154<TrueClearPayload> TYPE =
      new class_8710.class_9154<>(class_2960.method_60655(ClearSky.MOD_ID, "true_clear"));

  /**
   * The codec uses the record accessor to encode and the canonical constructor to decode.
   */
  public static final class_9139<class_9129, TrueClearPayload> STREAM_CODEC =
      class_9139.method_56434(
          class_9135.field_48547,
          TrueClearPayload::trueClear,
          TrueClearPayload::new
      );

  @Override
  public class_8710.class_9154<TrueClearPayload> method_56479() {
    return TYPE;
  }

}
