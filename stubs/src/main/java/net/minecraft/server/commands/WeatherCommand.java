// Stand-in for Minecraft (not rebuilt): vanilla's /weather clear|rain|thunder [duration].
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.TimeArgument;
import net.minecraft.network.chat.Component;

public class WeatherCommand {

  public static void register(final CommandDispatcher<CommandSourceStack> dispatcher) {
    dispatcher.register(Commands.literal("weather")
        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
        .then(Commands.literal("clear")
            .executes(ctx -> setClear(ctx.getSource(), -1))
            .then(Commands.argument("duration", TimeArgument.time(1))
                .executes(ctx -> setClear(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "duration")))))
        .then(Commands.literal("rain")
            .executes(ctx -> setRain(ctx.getSource(), -1))
            .then(Commands.argument("duration", TimeArgument.time(1))
                .executes(ctx -> setRain(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "duration")))))
        .then(Commands.literal("thunder")
            .executes(ctx -> setThunder(ctx.getSource(), -1))
            .then(Commands.argument("duration", TimeArgument.time(1))
                .executes(ctx -> setThunder(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "duration"))))));
  }

  /**
   * {@code duration}, or a random one between {@code min} and {@code max} when it is -1.
   */
  private static int getDuration(final int duration, final int min, final int max) {
    // Draws from ThreadLocalRandom, where Minecraft samples the level's own random source; the
    // bounds match Minecraft's uniform ranges, with max + 1 because nextInt excludes its upper
    // bound.
    return duration == -1 ? ThreadLocalRandom.current().nextInt(min, max + 1) : duration;
  }

  private static int setClear(final CommandSourceStack source, final int duration) {
    final int ticks = getDuration(duration, 12_000, 180_000);
    source.getServer().overworld().setWeatherParameters(ticks, 0, false, false);
    // Feedback is fixed English text here, where Minecraft sends a translatable message.
    source.sendSuccess(() -> Component.literal("Set the weather to clear"), true);
    return ticks;
  }

  private static int setRain(final CommandSourceStack source, final int duration) {
    final int ticks = getDuration(duration, 12_000, 24_000);
    source.getServer().overworld().setWeatherParameters(0, ticks, true, false);
    source.sendSuccess(() -> Component.literal("Set the weather to rain"), true);
    return ticks;
  }

  private static int setThunder(final CommandSourceStack source, final int duration) {
    final int ticks = getDuration(duration, 3_600, 15_600);
    source.getServer().overworld().setWeatherParameters(0, ticks, true, true);
    source.sendSuccess(() -> Component.literal("Set the weather to rain & thunder"), true);
    return ticks;
  }

}
