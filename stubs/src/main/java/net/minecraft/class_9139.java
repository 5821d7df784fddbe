// Stand-in for Minecraft (not rebuilt): a packet codec (PacketCodec).
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {

  void encode(B buffer, V value);

  V decode(B buffer);

  /**
   * A codec of a one-component value: {@code from} takes the component, {@code to} rebuilds it.
   */
  static <B, C, T1> class_9139<B, C> method_56434(final class_9139<? super B, T1> codec,
      final Function<C, T1> from, final Function<T1, C> to) {
    return new class_9139<>() {
      @Override
      public void encode(final B buffer, final C value) {
        codec.encode(buffer, from.apply(value));
      }

      @Override
      public C decode(final B buffer) {
        return to.apply(codec.decode(buffer));
      }
    };
  }

}
