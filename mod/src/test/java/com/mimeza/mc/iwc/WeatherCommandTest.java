/*
 * Checks the weather command's set and get subcommands against vanilla weather behaviour on the
 * shared game. TestGame.reset runs before each test. Commands go straight to the dispatcher at
 * permission level 2, and their feedback is collected in a list that JUnit creates fresh for each
 * test.
 */
package com.mimeza.mc.iwc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimeza.mc.clear_sky.TestGame;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

class WeatherCommandTest {

  private final List<String> feedback = new ArrayList<>();
  private Game game;
  private ServerLevel overworld;

  @BeforeEach
  void reset() throws Exception {
    game = TestGame.reset();
    overworld = game.server.overworld();
  }

  @Test
  void setRunsVanillasClearRainAndThunder() throws Exception {
    // set returns the duration given in ticks.
    assertEquals(10, TestGame.command(2, "weather set rain 10", feedback));
    assertTrue(overworld.isRaining());
    // After the ten ticks the rain has ended.
    game.run("tick 10");
    assertFalse(overworld.isRaining());
    TestGame.command(2, "weather set thunder", feedback);
    assertTrue(overworld.isThundering());
    // A duration with a unit suffix such as 5s is accepted.
    TestGame.command(2, "weather set clear 5s", feedback);
    assertFalse(overworld.isRaining());
    assertEquals(List.of("Set the weather to rain", "Set the weather to rain & thunder", "Set the weather to clear"),
        feedback);
    // Rain without set, and a bare weather, both fail to parse.
    assertThrows(CommandSyntaxException.class, () -> TestGame.command(2, "weather rain", feedback));
    assertThrows(CommandSyntaxException.class, () -> TestGame.command(2, "weather", feedback));
  }

  @Test
  void getReportsTheOverworldThunderBeforeRainBeforeClear() throws Exception {
    // From the nether, get still reports the overworld's weather.
    game.run("travel nether");
    TestGame.command(2, "weather get", feedback);
    TestGame.command(2, "weather set rain", feedback);
    TestGame.command(2, "weather get", feedback);
    TestGame.command(2, "weather set thunder", feedback);
    TestGame.command(2, "weather get", feedback);
    assertEquals(List.of("The weather is currently clear", "It is currently raining", "It is currently thundering"),
        List.of(feedback.get(0), feedback.get(2), feedback.get(4)));
  }

}
