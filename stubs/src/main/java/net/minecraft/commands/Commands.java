// Stand-in for Minecraft (not rebuilt): the command dispatcher and its helpers, Mojang's name for
// class_2170. Builds the vanilla commands, then hands the dispatcher to Fabric's callback.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;
import net.minecraft.server.commands.WeatherCommand;

public class Commands extends class_2170 {

  public static final int LEVEL_GAMEMASTERS = 2;

  private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

  /**
   * Every source that runs through the dispatcher is a CommandSourceStack, so the one dispatcher also
   * serves as a class_2168 dispatcher.
   */
  @SuppressWarnings("unchecked")
  public Commands() {
    WeatherCommand.register(dispatcher);
    CommandRegistrationCallback.EVENT.invoker().register(
        (CommandDispatcher<class_2168>) (CommandDispatcher<?>) dispatcher, new class_7157() { }, class_5364.ALL);
  }

  public CommandDispatcher<CommandSourceStack> getDispatcher() {
    return dispatcher;
  }

  public static LiteralArgumentBuilder<CommandSourceStack> literal(final String name) {
    return LiteralArgumentBuilder.literal(name);
  }

  public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(final String name,
      final ArgumentType<T> type) {
    return RequiredArgumentBuilder.argument(name, type);
  }

  public static Predicate<CommandSourceStack> hasPermission(final int level) {
    return source -> source.hasPermission(level);
  }

}
