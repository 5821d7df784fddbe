package com.mimeza.mc.rubric.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Inclusive numeric bounds.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Range {

  /**
   * Inclusive lower bound.
   *
   * @return lower bound
   */
  double min() default Double.NEGATIVE_INFINITY;

  /**
   * Inclusive upper bound.
   *
   * @return upper bound
   */
  double max() default Double.POSITIVE_INFINITY;

}
