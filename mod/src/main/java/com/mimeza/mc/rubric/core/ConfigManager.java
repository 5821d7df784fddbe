package com.mimeza.mc.rubric.core;

import com.mimeza.mc.rubric.event.ChangeEvent;
import com.mimeza.mc.rubric.event.EventBus;
import com.mimeza.mc.rubric.io.ConfigIO;
import com.mimeza.mc.rubric.io.FileConfigIO;
import com.mimeza.mc.rubric.io.JacksonFormatAdapter;
import com.mimeza.mc.rubric.schema.Schema;
import com.mimeza.mc.rubric.value.Section;
import com.mimeza.mc.rubric.value.ValueTree;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

/**
 * Holds the values of one {@code @Config} class: read from its file on creation, changed by
 * {@link #set}, written by {@link #save}.
 *
 * @param <T> the config class
 */
public final class ConfigManager<T> {

    private final Schema schema;
    private final Path file;
    private final ConfigIO io;
    private final EventBus events = new EventBus();
    private ValueTree snapshot;

    /**
     * Reads {@code <configDir>/<id>/<name>.toml|.json|.json5}, after the format; a value that the file
     * lacks, or all of them when there is no file, reads as its default.
     *
     * @param type      the config class, annotated {@code @Config}
     * @param configDir the config directory
     * @throws IOException if the file cannot be read
     */
    public ConfigManager(final Class<T> type, final Path configDir) throws IOException {
        this.schema = Schema.of(type);
        this.file = configDir.resolve(schema.id())
            .resolve(schema.name() + "." + schema.format().name().toLowerCase(Locale.ROOT));
        this.io = new FileConfigIO(JacksonFormatAdapter.of(schema.format()));
        final Optional<ValueTree> stored = io.read(file, schema);
        ValueTree tree = new ValueTree(new Section());
        for(final Schema.Entry entry : schema.entries()) {
            final Object value = stored.map(read -> read.get(entry.key())).orElse(null);
            tree = tree.with(entry.key(), value != null ? value : entry.defaultValue());
        }
        this.snapshot = tree;
    }

    /**
     * @return the current values
     */
    public ValueTree getSnapshot() {
        return snapshot;
    }

    /**
     * @return the config's file
     */
    public Path getFile() {
        return file;
    }

    /**
     * @return the listeners of changes
     */
    public EventBus getEvents() {
        return events;
    }

    /**
     * Replaces the snapshot with one holding {@code value} at {@code path}; when the value changed, the
     * listeners of {@code path} get a {@link ChangeEvent} with the entry's reload tier.
     *
     * @param path  a dot-path
     * @param value the new value
     */
    public void set(final String path, final Object value) {
        final Object old = snapshot.get(path);
        snapshot = snapshot.with(path, value);
        if(!Objects.equals(old, value)) {
            events.post(new ChangeEvent(path, old, value, schema.tier(path)));
        }
    }

    /**
     * Writes the snapshot to the config's file.
     *
     * @throws IOException if the file cannot be written
     */
    public void save() throws IOException {
        io.write(file, snapshot, schema);
    }

}
