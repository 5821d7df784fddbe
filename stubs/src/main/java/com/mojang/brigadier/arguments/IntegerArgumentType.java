// Stand-in for Brigadier (not served): an int argument within a range.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class IntegerArgumentType implements ArgumentType<Integer> {

  private final int minimum;
  private final int maximum;

  private IntegerArgumentType(final int minimum, final int maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  public static IntegerArgumentType integer(final int min, final int max) {
    return new IntegerArgumentType(min, max);
  }

  public static int getInteger(final CommandContext<?> context, final String name) {
    return context.getArgument(name, Integer.class);
  }

  @Override
  public Integer parse(final String word) throws CommandSyntaxException {
    final int value;
    try {
      // Integer.parseInt takes the whole word, a leading plus sign included; Brigadier instead
      // reads the number from a StringReader.
      value = Integer.parseInt(word);
    } catch(final NumberFormatException e) {
      throw new CommandSyntaxException("Invalid integer '" + word + "'");
    }
    if(value < minimum) {
      throw new CommandSyntaxException("Integer must not be less than " + minimum + ", found " + value);
    }
    if(value > maximum) {
      throw new CommandSyntaxException("Integer must not be more than " + maximum + ", found " + value);
    }
    return value;
  }

}
