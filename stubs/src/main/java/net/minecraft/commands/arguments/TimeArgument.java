// Stand-in for Minecraft (not rebuilt): a duration in ticks, written as 100, 100t, 5s or 1d.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TimeArgument implements ArgumentType<Integer> {

  private final int minimum;

  private TimeArgument(final int minimum) {
    this.minimum = minimum;
  }

  public static TimeArgument time(final int minimum) {
    return new TimeArgument(minimum);
  }

  @Override
  public Integer parse(final String word) throws CommandSyntaxException {
    final int unit = switch(word.isEmpty() ? ' ' : word.charAt(word.length() - 1)) {
      case 'd' -> 24_000;
      case 's' -> 20;
      case 't' -> 1;
      default -> 0;
    };
    final int ticks;
    try {
      // A bare number must be whole here, so 1.5 fails, whereas Minecraft reads a float and turns
      // 1.5 into 2 ticks.
      ticks = unit == 0 ? Integer.parseInt(word)
          : Math.round(Float.parseFloat(word.substring(0, word.length() - 1)) * unit);
    } catch(final NumberFormatException e) {
      throw new CommandSyntaxException("Invalid time '" + word + "'");
    }
    if(ticks < minimum) {
      throw new CommandSyntaxException("Tick count must not be less than " + minimum + ", found " + ticks);
    }
    return ticks;
  }

}
