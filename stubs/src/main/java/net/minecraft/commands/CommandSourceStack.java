// Stand-in for Minecraft (not rebuilt): the command source, Mojang's name for class_2168.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

/**
 * Built from only a server, level, permission level and text sink; Minecraft's constructor also
 * takes a position, rotation, name, display name and entity.
 */
public class CommandSourceStack extends net.minecraft.class_2168 {

  public CommandSourceStack(final MinecraftServer server, final ServerLevel level, final int permissionLevel,
      final Consumer<class_2561> output) {
    super(server, level, permissionLevel, output);
  }

  public boolean hasPermission(final int level) {
    return method_9259(level);
  }

  public void sendSuccess(final Supplier<Component> feedback, final boolean broadcastToOps) {
    method_9226(feedback::get, broadcastToOps);
  }

}
