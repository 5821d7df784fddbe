/*
 * Connects the server's True Clear messages to the client-side cloud fade: payloads set the fade
 * target, client ticks advance it, and disconnects reset it.
 */
package com.mimeza.mc.clear_sky.client;

import com.mimeza.mc.clear_sky.network.TrueClearPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * The client-side entry point of <i>Clear Sky</i>.
 *
 */
public final class ClearSkyClient implements ClientModInitializer {

  @Override
  public void onInitializeClient() {
    // Runs the update on the client thread through execute, the same thread the end-of-tick
    // handler runs on.
    ClientPlayNetworking.registerGlobalReceiver(TrueClearPayload.TYPE, (payload, context)
        -> context.client().execute(() -> ClientCloudFade.set(payload.trueClear())));

    ClientTickEvents.END_CLIENT_TICK.register(client -> ClientCloudFade.tick());

    // Clearing the initialized flag here lets the next server's first payload apply at once
    // instead of fading.
    ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientCloudFade.reset());
  }

}
