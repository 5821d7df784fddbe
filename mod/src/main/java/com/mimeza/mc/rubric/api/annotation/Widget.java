package com.mimeza.mc.rubric.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Per-field widget hint for the generated UI.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Widget {

  /**
   * Widget type. Defaults to {@link Type#AUTO}.
   *
   * @return type
   */
  Type value() default Type.AUTO;

  /**
   * Whether the widget allows invalid values.
   *
   * @return whether invalid values are allowed
   */
  boolean allowInvalid() default false;

  /**
   * Widget kinds.
   */
  enum Type {
    /**
     * Auto-pick based on the field type.
     */
    AUTO,

    /**
     * Toggle switch.
     */
    TOGGLE,

    /**
     * Numeric slider.
     */
    SLIDER,

    /**
     * Numeric text field.
     */
    NUMBER_FIELD,

    /**
     * Plain text field.
     */
    TEXT_FIELD,

    /**
     * Dropdown.
     */
    DROPDOWN,

    /**
     * Color picker.
     */
    COLOR
  }

}
