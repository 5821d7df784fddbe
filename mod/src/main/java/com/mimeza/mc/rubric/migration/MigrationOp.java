package com.mimeza.mc.rubric.migration;

import com.mimeza.mc.rubric.value.Section;

/**
 * An in-place transformation applied to a {@link Section} during migration.
 */
@FunctionalInterface
public interface MigrationOp {
    /**
     * Applies this operation to the given section.
     *
     * @param section The section to modify.
     */
    void apply(Section section);
}
