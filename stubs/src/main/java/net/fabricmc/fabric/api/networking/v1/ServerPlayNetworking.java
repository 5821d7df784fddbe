// Stand-in for Fabric API (not served): the in-process loopback from the server to the one client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ServerPlayNetworking {

  private ServerPlayNetworking() {
  }

  /**
   * Encodes {@code payload} with its registered codec, decodes it again and hands it to the client.
   */
  public static void send(final class_3222 player, final class_8710 payload) {
    final var codec = PayloadTypeRegistry.playS2C().codec(payload.method_56479());
    final class_9129 buffer = new class_9129();
    codec.encode(buffer, payload);
    ClientPlayNetworking.receive(codec.decode(buffer));
  }

}
