// Stand-in for Fabric API (not served): the client end of the in-process loopback.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {

  private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

  private ClientPlayNetworking() {
  }

  public static <T extends class_8710> void registerGlobalReceiver(final class_8710.class_9154<T> type,
      final PlayPayloadHandler<T> handler) {
    RECEIVERS.put(type.id(), handler);
  }

  /**
   * Hands a payload that arrived from the server to its receiver; one with no receiver is dropped.
   */
  @SuppressWarnings("unchecked")
  public static void receive(final class_8710 payload) {
    final var handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().id());
    if(handler != null) {
      handler.receive(payload, class_310::method_1551);
    }
  }

  @FunctionalInterface
  public interface PlayPayloadHandler<T extends class_8710> {

    void receive(T payload, Context context);

  }

  @FunctionalInterface
  public interface Context {

    class_310 client();

  }

}
