package com.mimeza.mc.rubric.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the sync scope of a field or class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Sync {

  /**
   * Scope.
   *
   * @return scope
   */
  Scope value() default Scope.CLIENT;

  // Sync scopes. A Sync annotation given no explicit value uses CLIENT.
  enum Scope {
    CLIENT,
    SERVER,
    COMMON
  }

}
