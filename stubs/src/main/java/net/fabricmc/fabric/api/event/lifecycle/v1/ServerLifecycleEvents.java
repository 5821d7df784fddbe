// Stand-in for Fabric API (not served): a server having stopped.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {

  /**
   * Fabric also has starting, started and stopping events; this stub offers only this.
   */
  public static final Event<ServerStopped> SERVER_STOPPED =
      new Event<>(listeners -> server -> listeners.forEach(l -> l.onServerStopped(server)));

  private ServerLifecycleEvents() {
  }

  @FunctionalInterface
  public interface ServerStopped {

    void onServerStopped(MinecraftServer server);

  }

}
