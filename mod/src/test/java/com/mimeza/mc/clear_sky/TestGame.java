package com.mimeza.mc.clear_sky;

import com.mimeza.mc.clear_sky.weather.TrueClearManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import standin.Game;

/**
 * The one stand-in game of the test JVM: its entrypoints register once, as in the real game.
 */
public final class TestGame {

  private static Game game;

  private TestGame() {
  }

  /**
   * The game, back at a known state: the player in the overworld, clear weather, no True Clear
   * anywhere, and the client joined afresh with one tick run.
   */
  public static Game reset() throws Exception {
    if(game == null) {
      game = Game.start();
    }
    game.run("travel overworld");
    game.run("/weather set clear 1000000");
    TrueClearManager.force(game.server.getLevel("the_nether"), false);
    // Runs the payloads still queued for the client before it leaves.
    game.run("tick 1");
    game.disconnect();
    game.join();
    game.run("tick 1");
    return game;
  }

  /**
   * Runs {@code command} through the dispatcher as the player at {@code permissionLevel}.
   */
  public static int command(final int permissionLevel, final String command, final List<String> feedback)
      throws CommandSyntaxException {
    return game.commands.getDispatcher().execute(command, game.source(permissionLevel, feedback));
  }

}
