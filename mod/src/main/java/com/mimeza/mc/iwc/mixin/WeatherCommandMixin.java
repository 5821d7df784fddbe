/*
 * Replaces the vanilla weather command tree with one that nests clear, rain and thunder under
 * "set" and adds a "get" subcommand that reports the overworld's weather. The injected handler
 * runs at the head of WeatherCommand.register and builds its own tree on the same dispatcher. It
 * then cancels, so the vanilla tree is never registered. The set branches reuse the vanilla static
 * helpers through shadows, passing -1 when no duration is given.
 */
package com.mimeza.mc.iwc.mixin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.TimeArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.commands.WeatherCommand;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WeatherCommand.class)
public abstract class WeatherCommandMixin {

  /**
   * cancellable = true is what permits ci.cancel() below; without it Mixin rejects the cancel
   * call.
   */
  @Inject(method = "register", at = @At("HEAD"), cancellable = true)
  private static void iwc$register(final CommandDispatcher<CommandSourceStack> dispatcher, final CallbackInfo ci) {
    dispatcher.register(Commands.literal("weather")
        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
        .then(Commands.literal("set")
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
                    .executes(ctx -> setThunder(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "duration"))))))
        .then(Commands.literal("get")
            .executes(ctx -> iwc$getWeather(ctx.getSource())))
    );

    // Skipping the vanilla body keeps the original "weather" literal from also being registered
    // with its top-level clear, rain and thunder branches.
    ci.cancel();
  }

  @Unique
  private static int iwc$getWeather(final CommandSourceStack source) {
    // Reads the overworld no matter which dimension the command source is in.
    final ServerLevel level = source.getServer().overworld();

    final MutableComponent component;

    // Thunder is tested before rain, so thunder is reported whenever both checks would hold.
    if(level.isThundering()) {
      component = Component.literal("It is currently thundering");
    }
    else if(level.isRaining()) {
      component = Component.literal("It is currently raining");
    }
    else {
      component = Component.literal("The weather is currently clear");
    }

    // The false flag keeps the message from being broadcast to other operators.
    source.sendSuccess(() -> component, false);

    return 1;
  }

  /**
   * Mixin binds this to the target's private static method with the same signature, so this body
   * only runs if the mixin is not applied.
   */
  @Shadow
  private static int setClear(final CommandSourceStack source, final int duration) {
    throw new AssertionError();
  }

  @Shadow
  private static int setRain(final CommandSourceStack source, final int duration) {
    throw new AssertionError();
  }

  @Shadow
  private static int setThunder(final CommandSourceStack source, final int duration) {
    throw new AssertionError();
  }

}
