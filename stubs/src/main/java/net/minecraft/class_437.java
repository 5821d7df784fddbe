// Stand-in for Minecraft (not rebuilt): a GUI screen (Screen).
package net.minecraft;

public class class_437 {

  protected final class_2561 title;

  public class_437(final class_2561 title) {
    this.title = title;
  }

}
