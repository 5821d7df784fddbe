package com.mimeza.mc.rubric.value;

/**
 * The values of a config: a root {@link Section} read by dot-path ({@code display.color}).
 */
public final class ValueTree {

    private final Section root;

    /**
     * @param root the root section
     */
    public ValueTree(final Section root) {
        this.root = root;
    }

    /**
     * @return the root section
     */
    public Section root() {
        return root;
    }

    /**
     * @param path a dot-path
     * @return the value at {@code path}, the {@link Section} for a section, or {@code null} if none
     */
    public Object get(final String path) {
        ValueNode node = root;
        for(final String key : path.split("\\.")) {
            if(!(node instanceof Section section)) {
                return null;
            }
            node = section.get(key);
        }
        return node instanceof ValueNode.Leaf leaf ? leaf.value() : node;
    }

    /**
     * @param path  a dot-path; missing sections on the way are made
     * @param value the value
     * @return a copy of this tree with {@code value} at {@code path}; this tree is unchanged
     */
    public ValueTree with(final String path, final Object value) {
        final Section copy = root.copy();
        final String[] keys = path.split("\\.");
        Section section = copy;
        for(int i = 0; i < keys.length - 1; i++) {
            if(!(section.get(keys[i]) instanceof Section)) {
                section.put(keys[i], new Section());
            }
            section = (Section) section.get(keys[i]);
        }
        section.put(keys[keys.length - 1], new ValueNode.Leaf(value));
        return new ValueTree(copy);
    }

}
