package com.mimeza.mc.rubric.value;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An ordered map of keys to {@link ValueNode}s, edited in place.
 */
public final class Section implements ValueNode {

    private final Map<String, ValueNode> entries = new LinkedHashMap<>();

    /**
     * @param key the key
     * @return the node under {@code key}, or {@code null}
     */
    public ValueNode get(final String key) {
        return entries.get(key);
    }

    /**
     * Puts {@code node} under {@code key}, after the keys already here unless it replaces one.
     *
     * @param key  the key
     * @param node the node
     */
    public void put(final String key, final ValueNode node) {
        entries.put(key, node);
    }

    /**
     * @return the entries in order, read-only
     */
    public Map<String, ValueNode> entries() {
        return Collections.unmodifiableMap(entries);
    }

    /**
     * @return a deep copy: its nested sections are copies too
     */
    public Section copy() {
        final Section copy = new Section();
        entries.forEach((key, node) -> copy.put(key, node instanceof Section section ? section.copy() : node));
        return copy;
    }

}
