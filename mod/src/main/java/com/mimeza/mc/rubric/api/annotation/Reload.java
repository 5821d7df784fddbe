package com.mimeza.mc.rubric.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Reload tier for a field or class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Reload {

  /**
   * Tier.
   *
   * @return tier
   */
  Tier value() default Tier.WORLD;

  /**
   * Reload tiers.
   */
  enum Tier {
    /**
     * Applies live.
     */
    LIVE,

    /**
     * Applies on world reload.
     */
    WORLD,

    /**
     * Applies on restart.
     */
    RESTART
  }

}
