// Stand-in for Minecraft (not rebuilt): a world (World) with its key, dimension type and weather.
package net.minecraft;

public abstract class class_1937 {

  private final class_5321<class_1937> key;
  private final class_2874 dimension;
  protected boolean raining;
  protected boolean thundering;

  protected class_1937(final class_5321<class_1937> key, final class_2874 dimension) {
    this.key = key;
    this.dimension = dimension;
  }

  public class_5321<class_1937> method_27983() {
    return key;
  }

  public class_2874 method_8597() {
    return dimension;
  }

  public boolean method_8419() {
    return raining;
  }

  /**
   * Thunder shows only while it rains.
   */
  public boolean method_8546() {
    return raining && thundering;
  }

}
