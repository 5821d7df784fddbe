/*
 * Typed handle on one config path: reads cast the entry from the manager's current snapshot,
 * writes update the manager and save to disk at once, and listeners get each changed value cast to
 * the same type.
 */
package com.mimeza.mc.rubric.api;

import com.mimeza.mc.rubric.core.ConfigManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;

public class ConfigValue<V> {

  private final ConfigManager<?> manager;
  private final String path;
  private final Class<V> type;

  public ConfigValue(final ConfigManager<?> manager, final String path, final Class<V> type) {
    this.manager = manager;
    this.path = path;
    this.type = type;
  }

  public V get() {
    // Class.cast passes null through, and throws ClassCastException if the stored value has
    // another type.
    return type.cast(manager.getSnapshot().get(path));
  }

  public void set(final V value) {
    manager.set(path, value);

    try {
      manager.save();
    } catch(IOException e) {
      // Wrapping lets set keep a signature with no checked exception.
      throw new UncheckedIOException(e);
    }
  }

  public void onChange(final Consumer<V> listener) {
    manager.getEvents().subscribe(path, event -> listener.accept(type.cast(event.newValue())));
  }

  public String getPath() {
    return path;
  }

}
