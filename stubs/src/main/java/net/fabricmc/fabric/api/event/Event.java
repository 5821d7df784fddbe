// Stand-in for Fabric API (not served): listeners of one kind, called through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {

  private final List<T> listeners = new ArrayList<>();
  private final T invoker;

  /**
   * @param invokerFactory makes the invoker that calls each listener of the list in turn
   */
  public Event(final Function<List<T>, T> invokerFactory) {
    this.invoker = invokerFactory.apply(listeners);
  }

  public void register(final T listener) {
    listeners.add(listener);
  }

  public T invoker() {
    return invoker;
  }

}
