package com.mimeza.mc.rubric.schema;

import com.mimeza.mc.rubric.api.Format;
import com.mimeza.mc.rubric.api.annotation.Config;
import com.mimeza.mc.rubric.api.annotation.Key;
import com.mimeza.mc.rubric.api.annotation.Reload;
import com.mimeza.mc.rubric.api.annotation.RequiresRestart;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The shape of a {@link Config} class: its id, name, format and entries.
 *
 * @param id      the config id
 * @param name    the config name
 * @param format  the storage format
 * @param entries one entry for each instance field, in declaration order
 */
public record Schema(String id, String name, Format format, List<Entry> entries) {

    /**
     * One value of a config.
     *
     * @param key          {@link Key} on the field, else the field's name
     * @param defaultValue the field's value on a new instance
     * @param tier         {@link Reload} on the field, else on the class, {@link RequiresRestart} as
     *                     RESTART, else WORLD
     */
    public record Entry(String key, Object defaultValue, Reload.Tier tier) {
    }

    /**
     * Reads the schema of {@code type}, which must be annotated {@link Config} and have a no-argument
     * constructor.
     *
     * @param type the config class
     * @return its schema
     */
    public static Schema of(final Class<?> type) {
        final Config config = type.getAnnotation(Config.class);
        if(config == null) {
            throw new IllegalArgumentException(type.getName() + " is not annotated @Config");
        }
        final Reload classReload = type.getAnnotation(Reload.class);
        final List<Entry> entries = new ArrayList<>();
        try {
            final var constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            final Object defaults = constructor.newInstance();
            for(final Field field : type.getDeclaredFields()) {
                if(Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                final Key key = field.getAnnotation(Key.class);
                final Reload reload = field.getAnnotation(Reload.class);
                final Reload.Tier tier = reload != null ? reload.value()
                    : classReload != null ? classReload.value()
                    : field.isAnnotationPresent(RequiresRestart.class) ? Reload.Tier.RESTART
                    : Reload.Tier.WORLD;
                entries.add(new Entry(key != null ? key.value() : field.getName(), field.get(defaults), tier));
            }
        } catch(final ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read the defaults of " + type.getName(), e);
        }
        return new Schema(config.id(), config.name(), config.format(), List.copyOf(entries));
    }

    /**
     * @param path a dot-path
     * @return the tier of the entry at {@code path}, or WORLD for a path that no entry has
     */
    public Reload.Tier tier(final String path) {
        return entries.stream().filter(entry -> entry.key().equals(path)).map(Entry::tier).findFirst()
            .orElse(Reload.Tier.WORLD);
    }

}
