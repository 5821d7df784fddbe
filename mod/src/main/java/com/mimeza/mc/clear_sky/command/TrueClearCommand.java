package com.mimeza.mc.clear_sky.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mimeza.mc.clear_sky.weather.TrueClearManager;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * Adds a {@code true_clear} option to the vanilla {@code /weather} command.
 *
 * <p>The command matches the vanilla command structure:
 * <pre>
 * /weather true_clear [duration in ticks]
 * </pre>
 *
 */
public final class TrueClearCommand {

  /**
   * The duration, in ticks, used when none is given.
   */
  private static final int DEFAULT_DURATION_TICKS = 6000;

  /**
   * Adds a child to the existing weather node rather than defining a new command, so it inherits
   * the weather literal.
   */
  public static void register() {
    CommandRegistrationCallback.EVENT.register(
        (dispatcher, commandBuildContext, environment) ->
        {
          final var vanillaWeather = dispatcher.getRoot().getChild("weather");

          // Without a weather node there is nothing to attach to, and the option is silently not
          // offered.
          if(!(vanillaWeather instanceof LiteralCommandNode<class_2168> weatherCommand)) {
            // Vanilla weather command does not exist.

            return;
          }

          // Duration is limited to 0..1,000,000; without an argument, 6000 ticks are used.
          final var trueClearCommand = class_2170.method_9247("true_clear")
              .requires(class_2170.method_71774(class_2170.field_31839))
              // /weather true_clear
              .executes(context -> setTrueClear(context.getSource(), DEFAULT_DURATION_TICKS))
              // /weather true_clear <duration>
              .then(class_2170.method_9244("duration", IntegerArgumentType.integer(0, 1_000_000))
                  .executes(context -> setTrueClear(
                      context.getSource(),
                      IntegerArgumentType.getInteger(context, "duration")
                  ))
              );

          weatherCommand.addChild(trueClearCommand.build());
        }
    );
  }

  /**
   * Order matters: ServerLevelMixin makes method_27910 end with force(level, false), so
   * force(true) must come after it or True Clear would be undone at once.
   */
  private static int setTrueClear(final class_2168 source, final int durationInTicks) {
    final var serverLevel = source.method_9225();

    // Per the mixin's parameter names: clear time set to the duration, weather time 0, no rain, no
    // thunder.
    serverLevel.method_27910(durationInTicks, 0, false, false);

    TrueClearManager.force(serverLevel, true);

    source.method_9226(() -> class_2561.method_43470("Set the weather to true clear"), true);

    // The duration is the command result; 0 is valid and returns 0.
    return durationInTicks;
  }

  private TrueClearCommand() {
  }

}
