package com.mimeza.mc.rubric.value;

/**
 * A node of a {@link ValueTree}: a nested {@link Section} or a {@link Leaf} value.
 */
public interface ValueNode {

    /**
     * A single value: a boolean, number, string or list.
     *
     * @param value the value
     */
    record Leaf(Object value) implements ValueNode {
    }

}
