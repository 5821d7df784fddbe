package com.mimeza.mc.rubric.lifecycle;

/**
 * Single-method type, so a lambda can serve as the listener.
 */
@FunctionalInterface
public interface ReloadListener<S> {

    /**
     * Fires on reload. {@code oldState} is the previous state; {@code newState} is the new one.
     */
    void onReload(S oldState, S newState);

}
