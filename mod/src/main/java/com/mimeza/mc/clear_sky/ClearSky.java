package com.mimeza.mc.clear_sky;

import com.mimeza.mc.clear_sky.command.TrueClearCommand;
import com.mimeza.mc.clear_sky.network.TrueClearPayload;
import com.mimeza.mc.clear_sky.weather.TrueClearManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/**
 * The main entry point of <i>Clear Sky</i>.
 *
 */
public final class ClearSky implements ModInitializer {

  // Mod

  /**
   * The mod ID.
   */
  public static final String MOD_ID = "clear-sky";

  // Lifecycle

  @Override
  public void onInitialize() {
    // Registers the payload type. The client-side receiver is set up in ClearSkyClient.
    PayloadTypeRegistry.playS2C().register(TrueClearPayload.TYPE, TrueClearPayload.STREAM_CODEC);

    // Payload type registration above comes first, so it exists before any listener registered
    // here can send a state.
    TrueClearManager.init();
    // Only hooks the command registration callback; the true_clear node is attached whenever
    // commands are built.
    TrueClearCommand.register();
  }

}
