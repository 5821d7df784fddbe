// Stand-in for Minecraft (not rebuilt): who runs a command, where, and where its feedback goes
// (ServerCommandSource).
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {

  private final MinecraftServer server;
  private final class_3218 world;
  private final int permissionLevel;
  private final Consumer<class_2561> output;

  public class_2168(final MinecraftServer server, final class_3218 world, final int permissionLevel,
      final Consumer<class_2561> output) {
    this.server = server;
    this.world = world;
    this.permissionLevel = permissionLevel;
    this.output = output;
  }

  public MinecraftServer getServer() {
    return server;
  }

  public class_3218 method_9225() {
    return world;
  }

  public boolean method_9259(final int level) {
    return permissionLevel >= level;
  }

  /**
   * Ignores broadcastToOps and always passes the text to output; Minecraft's also tells other
   * operators when set.
   */
  public void method_9226(final Supplier<class_2561> feedback, final boolean broadcastToOps) {
    output.accept(feedback.get());
  }

}
