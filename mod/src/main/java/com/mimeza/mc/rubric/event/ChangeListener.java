package com.mimeza.mc.rubric.event;

/**
 * Callback for config change events.
 */
@FunctionalInterface
public interface ChangeListener {

    /**
     * Invoked when the value at a subscribed path changes.
     *
     * @param event the change event
     */
    void onChange(ChangeEvent event);

}
