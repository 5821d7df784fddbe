package com.mimeza.mc.rubric.api.annotation;

import com.mimeza.mc.rubric.api.Format;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a Rubric configuration class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {

  /**
   * Config ID.
   *
   * @return this {@link Config}'s ID
   */
  String id();

  /**
   * Config name.
   *
   * @return this {@link Config}'s name
   */
  String name() default "config";

  /**
   * Storage format. Defaults to {@link Format#TOML}.
   *
   * @return this {@link Config}'s {@link Format format}
   */
  Format format() default Format.TOML;

  /**
   * Config schema version.
   *
   * @return this {@link Config}'s version
   */
  int version() default 1;

}
