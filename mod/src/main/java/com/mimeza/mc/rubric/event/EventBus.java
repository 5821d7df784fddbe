package com.mimeza.mc.rubric.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each {@link ChangeEvent} to the listeners of its path.
 */
public final class EventBus {

    private final Map<String, List<ChangeListener>> listeners = new HashMap<>();

    /**
     * @param path     the dot-path to listen to
     * @param listener called on each change of the value at {@code path}
     */
    public void subscribe(final String path, final ChangeListener listener) {
        listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
    }

    /**
     * @param event the change, handed to the listeners of its path in the order they subscribed
     */
    public void post(final ChangeEvent event) {
        listeners.getOrDefault(event.path(), List.of()).forEach(listener -> listener.onChange(event));
    }

}
