// Stand-in for Minecraft (not rebuilt): a server world, Mojang's name for class_3218.
package net.minecraft.server.level;

import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * Built from a server, key and dimension type only; Minecraft's constructor also needs level
 * storage, an executor and a level stem.
 */
public class ServerLevel extends class_3218 {

  public ServerLevel(final MinecraftServer server, final class_5321<class_1937> key, final class_2874 dimension) {
    super(server, key, dimension);
  }

  public boolean isRaining() {
    return method_8419();
  }

  public boolean isThundering() {
    return method_8546();
  }

  public void setWeatherParameters(final int clearTime, final int weatherTime, final boolean raining,
      final boolean thundering) {
    method_27910(clearTime, weatherTime, raining, thundering);
  }

}
