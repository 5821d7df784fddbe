/*
 * Tests True Clear weather end to end on one shared Game: the weather true_clear command, how True
 * Clear starts and ends with the world's weather, per-world updates to the client, and the
 * client's cloud fade. Each test starts from TestGame.reset, so every test sees the same known
 * state. opacity() reads the fade, where 1 means clouds fully drawn and 0 means none, and a change
 * fades over forty ticks.
 */
package com.mimeza.mc.clear_sky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimeza.mc.clear_sky.client.ClientCloudFade;
import com.mimeza.mc.clear_sky.weather.TrueClearManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

class ClearSkyTest {

  private Game game;
  private ServerLevel overworld;

  @BeforeEach
  void reset() throws Exception {
    game = TestGame.reset();
    overworld = game.server.overworld();
  }

  private static float opacity() {
    return ClientCloudFade.opacity(1.0f);
  }

  @Test
  void entrypointsRegisterCommandPayloadListenersAndReceiver() {
    assertNotNull(game.commands.getDispatcher().getRoot().getChild("weather").getChild("true_clear"));
    // The payload is sent on change, ticked to the client's fade, and reset on disconnect.
    TrueClearManager.force(overworld, true);
    // Forty ticks is the whole fade, so opacity lands exactly on 0.
    game.run("tick 40");
    assertEquals(0.0f, opacity());
    // Disconnecting puts the fade back to 1 at once, without any tick.
    game.disconnect();
    assertEquals(1.0f, opacity());
  }

  @Test
  void trueClearCommandSetsClearWeatherAndTrueClearForOperatorsOnly() throws Exception {
    final List<String> feedback = new ArrayList<>();
    // Starts rain for 100 ticks, so the command has rain to stop.
    overworld.setWeatherParameters(0, 100, true, false);
    // The command returns the clear duration in ticks: 6000 when none is given, and 100 when 100
    // is given below.
    assertEquals(6000, TestGame.command(2, "weather true_clear", feedback));
    assertFalse(overworld.isRaining());
    assertTrue(TrueClearManager.isTrueClear(overworld));
    assertEquals(List.of("Set the weather to true clear"), feedback);
    assertEquals(100, TestGame.command(2, "weather true_clear 100", feedback));

    // Ends True Clear first, so the closing assertFalse shows that neither refused call turned it
    // back on.
    game.run("/weather set clear");
    // 1000001 is one past the largest duration accepted, since 1000000 is used successfully
    // elsewhere.
    assertThrows(CommandSyntaxException.class, () -> TestGame.command(2, "weather true_clear 1000001", feedback));
    // Level 1 is refused, while level 2 was accepted above.
    assertThrows(CommandSyntaxException.class, () -> TestGame.command(1, "weather true_clear", feedback));
    assertFalse(TrueClearManager.isTrueClear(overworld));
  }

  @Test
  void rainStartingEndsTrueClearAndNoRollComesBeforeTheRerollInterval() {
    // A five-tick clear time still holds True Clear after five ticks.
    game.run("/weather true_clear 5");
    game.run("tick 5");
    assertTrue(TrueClearManager.isTrueClear(overworld));
    // The clear time has run out: rain starts, and True Clear ends.
    game.run("tick 1");
    assertTrue(overworld.isRaining());
    assertFalse(TrueClearManager.isTrueClear(overworld));

    game.run("/weather true_clear 1000000");
    // 2999 ticks is still short of the reroll interval, and the long clear time keeps rain away,
    // so nothing may end True Clear yet.
    game.run("tick 2999");
    assertTrue(TrueClearManager.isTrueClear(overworld));
    // The nether has no sky light: its ticks never give it True Clear.
    assertFalse(TrueClearManager.isTrueClear(game.server.getLevel("the_nether")));
  }

  @Test
  void aChangeReachesOnlyThePlayersOfThatWorld() {
    // The player is in the nether, so the overworld's change must not reach the client even after
    // a full fade.
    game.run("travel nether");
    TrueClearManager.force(overworld, true);
    game.run("tick 40");
    assertEquals(1.0f, opacity());
  }

  @Test
  void joinAndWorldChangeSendThatWorldsState() {
    TrueClearManager.force(overworld, true);
    // Disconnects after forcing, so the rejoin has to carry the overworld's current state; one
    // tick after joining it is already 0.
    game.disconnect();
    game.join();
    game.run("tick 1");
    assertEquals(0.0f, opacity());
    // Moving to the nether sends that world's state, so the clouds fade back in.
    game.run("travel nether");
    game.run("tick 40");
    assertEquals(1.0f, opacity());
    // Another save opened in the same session keeps none of the last one's state.
    game.reopen();
    assertFalse(TrueClearManager.isTrueClear(game.server.overworld()));
  }

  @Test
  void explicitWeatherEndsTrueClearAndTellsThePlayers() {
    game.run("/weather true_clear");
    game.run("tick 40");
    // Explicit rain ends True Clear, and after a full fade the clouds are back.
    game.run("/weather set rain");
    assertFalse(TrueClearManager.isTrueClear(overworld));
    game.run("tick 40");
    assertEquals(1.0f, opacity());
  }

  @Test
  void firstStateSnapsLaterOnesFadeOverFortyTicksDisconnectResets() {
    // Disconnects first, so the forced state is the first one the rejoining client receives and
    // snaps without fading.
    game.disconnect();
    TrueClearManager.force(overworld, true);
    game.join();
    game.run("tick 1");
    assertEquals(0.0f, opacity());
    game.run("/weather set clear");
    game.run("tick 20");
    // Twenty of forty ticks gives the halfway value, checked with a float tolerance.
    assertEquals(0.5f, opacity(), 1e-6f);
    game.run("tick 20");
    assertEquals(1.0f, opacity());
    game.run("/weather true_clear");
    game.run("tick 1");
    // Disconnecting mid-fade still resets straight to 1.
    game.disconnect();
    assertEquals(1.0f, opacity());
  }

  @Test
  void cloudRendererScalesAlphaByTheFadeAndDrawsNothingWhenFaded() {
    game.run("/weather true_clear");
    game.run("tick 20");
    // Halfway through the fade the drawn colour's alpha byte is 0x80, about half of 0xFF.
    assertEquals(0x80FF_FFFF, class_310.method_1551().renderFrame());
    game.run("tick 20");
    // Fully faded, the renderer draws nothing and the frame is null.
    assertEquals(null, class_310.method_1551().renderFrame());
  }

}
