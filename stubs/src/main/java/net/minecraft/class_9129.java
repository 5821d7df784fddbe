// Stand-in for Minecraft (not rebuilt): a packet buffer (RegistryByteBuf), written then read back.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_9129 {

  private final ByteArrayOutputStream written = new ByteArrayOutputStream();
  private byte[] readable;
  private int readerIndex;

  public void writeBoolean(final boolean value) {
    written.write(value ? 1 : 0);
  }

  public boolean readBoolean() {
    if(readable == null) {
      readable = written.toByteArray();
    }
    if(readerIndex >= readable.length) {
      throw new IndexOutOfBoundsException("No bytes left to read");
    }
    return readable[readerIndex++] != 0;
  }

}
