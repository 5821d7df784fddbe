// Stand-in for Minecraft (not rebuilt): a player's play connection on the server.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class class_3244 implements PacketSender {

  public final class_3222 field_14140;

  public class_3244(final class_3222 player) {
    this.field_14140 = player;
  }

  @Override
  public void sendPacket(final class_8710 payload) {
    ServerPlayNetworking.send(field_14140, payload);
  }

}
