// Stand-in for Fabric API (not served): the codec of each payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {

  private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();

  private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

  public static PayloadTypeRegistry<class_9129> playS2C() {
    return PLAY_S2C;
  }

  public <T extends class_8710> void register(final class_8710.class_9154<T> id, final class_9139<? super B, T> codec) {
    if(codecs.putIfAbsent(id.id(), codec) != null) {
      throw new IllegalArgumentException("Payload type already registered: " + id.id());
    }
  }

  /**
   * The codec registered for {@code id}; a payload type never registered cannot be sent.
   */
  @SuppressWarnings("unchecked")
  public class_9139<B, class_8710> codec(final class_8710.class_9154<?> id) {
    final var codec = codecs.get(id.id());
    if(codec == null) {
      throw new IllegalArgumentException("Payload type not registered: " + id.id());
    }
    return (class_9139<B, class_8710>) codec;
  }

}
