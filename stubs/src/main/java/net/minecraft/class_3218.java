// Stand-in for Minecraft (not rebuilt): a server world (ServerWorld) and its weather countdown.
package net.minecraft;

import java.util.Random;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {

  private static final Random RANDOM = new Random();

  private final MinecraftServer server;
  private int clearTime;
  private int rainTime;
  private int thunderTime;

  public class_3218(final MinecraftServer server, final class_5321<class_1937> key, final class_2874 dimension) {
    super(key, dimension);
    this.server = server;
  }

  public MinecraftServer getServer() {
    return server;
  }

  /**
   * Sets the weather explicitly: clear for {@code clearTime} ticks, or rain and thunder as given for
   * {@code weatherTime} ticks.
   */
  public void method_27910(final int clearTime, final int weatherTime, final boolean raining,
      final boolean thundering) {
    this.clearTime = clearTime;
    this.rainTime = weatherTime;
    this.thunderTime = weatherTime;
    this.raining = raining;
    this.thundering = thundering;
  }

  /**
   * One tick of vanilla's weather cycle, in worlds with sky light: while clear time lasts the sky is
   * dry; after it, rain and thunder each toggle when their time runs out, and draw a new time.
   */
  public void tickWeather() {
    if(!method_8597().comp_642()) {
      return;
    }
    if(clearTime > 0) {
      clearTime--;
      // Rain starts as soon as the clear time runs out; thunder draws a new delay.
      rainTime = 1;
      thunderTime = 0;
      raining = false;
      thundering = false;
      return;
    }
    if(thunderTime > 0) {
      if(--thunderTime == 0) {
        thundering = !thundering;
      }
    }
    else {
      thunderTime = thundering ? between(3_600, 15_600) : between(12_000, 180_000);
    }
    if(rainTime > 0) {
      if(--rainTime == 0) {
        raining = !raining;
      }
    }
    else {
      rainTime = raining ? between(12_000, 24_000) : between(12_000, 180_000);
    }
  }

  private static int between(final int min, final int max) {
    return min + RANDOM.nextInt(max - min + 1);
  }

}
