// Stand-in for Fabric API (not served): the players of a world.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.stream.Collectors;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {

  private PlayerLookup() {
  }

  public static Collection<class_3222> world(final class_3218 world) {
    return world.getServer().getPlayers().stream()
        .filter(player -> player.method_51469() == world)
        .collect(Collectors.toList());
  }

}
