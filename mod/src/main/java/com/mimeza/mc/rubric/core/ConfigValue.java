package com.mimeza.mc.rubric.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;

/**
 * A typed handle to one config entry. Reads go through the manager's current snapshot; writes are
 * passed to the manager and then persisted.
 *
 * @param <V> the value type
 */
public class ConfigValue<V> {

    /**
     * Owning manager.
     */
    private final ConfigManager<?> manager;
    /**
     * Dot-path of this value.
     */
    private final String path;
    /**
     * Static type token used for safe casting on read.
     */
    private final Class<V> type;

    public ConfigValue(final ConfigManager<?> manager, final String path, final Class<V> type) {
        this.manager = manager;
        this.path = path;
        this.type = type;
    }

    public V get() {
        // Throws ClassCastException when the stored value is not a V; a null value passes through
        // as null.
        return type.cast(manager.getSnapshot().get(path));
    }

    /**
     * Saving runs after the manager update; if it fails, nothing here undoes that update, and the
     * IOException surfaces unchecked.
     */
    public void set(final V value) {
        manager.set(path, value);

        try {
            manager.save();
        } catch (final IOException e) {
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
