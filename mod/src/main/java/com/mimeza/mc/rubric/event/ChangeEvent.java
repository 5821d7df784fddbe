package com.mimeza.mc.rubric.event;

import com.mimeza.mc.rubric.api.annotation.Reload;

/**
 * Payload for a config value change.
 *
 * @param path     dot-path of the changed value
 * @param oldValue the previous value when known, otherwise {@code null}
 * @param newValue the new value
 * @param tier     reload tier governing how the change took effect
 */
public record ChangeEvent(String path, Object oldValue, Object newValue, Reload.Tier tier) {
}
