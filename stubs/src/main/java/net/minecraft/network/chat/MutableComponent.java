// Stand-in for Minecraft (not rebuilt): a plain text component.
package net.minecraft.network.chat;

public class MutableComponent implements Component {

  private final String text;

  MutableComponent(final String text) {
    this.text = text;
  }

  @Override
  public String getString() {
    return text;
  }

}
