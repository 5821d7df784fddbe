// Stand-in for Minecraft (not rebuilt): the command helpers (CommandManager).
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import java.util.function.Predicate;

public class class_2170 {

  /**
   * The permission level of game masters (operators).
   */
  public static final int field_31839 = 2;

  public static LiteralArgumentBuilder<class_2168> method_9247(final String literal) {
    return LiteralArgumentBuilder.literal(literal);
  }

  public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(final String name,
      final ArgumentType<T> type) {
    return RequiredArgumentBuilder.argument(name, type);
  }

  public static Predicate<class_2168> method_71774(final int level) {
    return source -> source.method_9259(level);
  }

  /**
   * Which servers a command is registered on.
   */
  public enum class_5364 {
    ALL,
    DEDICATED,
    INTEGRATED
  }

}
