/*
 * Contract for an id, a priority, and building a class_437 from a class_310, parent class_437 and
 * ConfigManager.
 */
package com.mimeza.mc.coal.api.gui;

import com.mimeza.mc.rubric.core.ConfigManager;

import net.minecraft.class_310;
import net.minecraft.class_437;

public interface ScreenProvider {

  /**
   * Unique stable id.
   */
  String id();

  int priority();

  class_437 create(
      class_310 mc,
      class_437 parent,
      ConfigManager<?> manager
  );

}
