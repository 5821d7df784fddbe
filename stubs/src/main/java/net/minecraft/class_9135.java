// Stand-in for Minecraft (not rebuilt): the basic packet codecs (PacketCodecs).
package net.minecraft;

public final class class_9135 {

  public static final class_9139<class_9129, Boolean> field_48547 = new class_9139<>() {
    @Override
    public void encode(final class_9129 buffer, final Boolean value) {
      buffer.writeBoolean(value);
    }

    @Override
    public Boolean decode(final class_9129 buffer) {
      return buffer.readBoolean();
    }
  };

  private class_9135() {
  }

}
