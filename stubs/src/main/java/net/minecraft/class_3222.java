// Stand-in for Minecraft (not rebuilt): a player on the server (ServerPlayerEntity).
package net.minecraft;

public class class_3222 {

  private final class_3244 networkHandler = new class_3244(this);
  private class_3218 world;

  public class_3222(final class_3218 world) {
    this.world = world;
  }

  public class_3244 networkHandler() {
    return networkHandler;
  }

  public class_3218 method_51469() {
    return world;
  }

  public void setWorld(final class_3218 world) {
    this.world = world;
  }

}
