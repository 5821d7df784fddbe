/*
 * Hooks the end of the level's explicit weather setter so that every explicit weather change
 * forces True Clear off for that level and resets its clear-tick count.
 */
package com.mimeza.mc.clear_sky.mixin;

import com.mimeza.mc.clear_sky.weather.TrueClearManager;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Ends True Clear whenever the weather of a level is set explicitly through
 * {@code method_27910}.
 *
 */
@Mixin(class_3218.class)
public abstract class ServerLevelMixin {

  @Inject(
      method = "method_27910",
      at = @At("TAIL")
  )
  private void clearSky$explicitWeatherIsNeverTrueClear(
      final int clearTime,
      final int weatherTime,
      final boolean raining,
      final boolean thundering,
      final CallbackInfo ci
  ) {
    // Because this runs at the tail, TrueClearCommand calls force(true) only after its own weather
    // call, or this hook would overwrite its state.
    TrueClearManager.force((class_3218) (Object) this, false);
  }

}
