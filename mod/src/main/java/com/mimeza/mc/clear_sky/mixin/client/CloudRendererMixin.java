/*
 * Applies the client fade opacity to cloud rendering: at the head of the render method the clouds
 * are skipped once the interpolated opacity reaches zero, and otherwise the top byte (alpha) of
 * the colour argument is scaled by it.
 */
package com.mimeza.mc.clear_sky.mixin.client;

import com.mimeza.mc.clear_sky.client.ClientCloudFade;

import net.minecraft.class_310;
import net.minecraft.class_9955;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fades the cloud layer during True Clear transitions.
 *
 */
@Mixin(class_9955.class)
public abstract class CloudRendererMixin {

  @Inject(
      method = "method_62168",
      at = @At("HEAD"),
      cancellable = true
  )
  private void clearSky$skipFullyFadedClouds(final CallbackInfo ci) {
    // Skips the clouds entirely once they have fully faded.
    if(clearSky$cloudOpacity() <= 0.0f) {
      ci.cancel();
    }
  }

  @ModifyVariable(
      method = "method_62168",
      at = @At("HEAD"),
      argsOnly = true,
      index = 1
  )
  private int clearSky$fadeCloudAlpha(final int color) {
    final float opacity = clearSky$cloudOpacity();

    // Full opacity returns the colour unchanged, so no rounding touches it.
    if(opacity >= 1.0f) {
      return color;
    }

    // The unsigned shift keeps the extracted byte non-negative; for example alpha 0xCC (204) at
    // opacity 0.5 becomes round(102.0) = 102, placed back over the untouched low 24 bits.
    final int alpha = Math.round(((color >>> 24) & 0xFF) * opacity);

    return (color & 0x00FF_FFFF) | (alpha << 24);
  }

  private static float clearSky$cloudOpacity() {
    final float partialTick = class_310.method_1551().method_61966().method_60637(false);

    return ClientCloudFade.opacity(partialTick);
  }

}
