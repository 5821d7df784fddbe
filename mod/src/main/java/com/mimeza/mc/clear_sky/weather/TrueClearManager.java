package com.mimeza.mc.clear_sky.weather;

import com.mimeza.mc.clear_sky.network.TrueClearPayload;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

/**
 * Manages the <i>True Clear</i> state of the game, its rerolling, and the synchronization of the
 * state to clients.
 *
 * <p>True Clear is a state of a {@link class_3218} that may be entered when its weather clears,
 * and during which clients hide the clouds.
 *
 */
public final class TrueClearManager {

  // Constants

  /**
   * The period, in ticks, between True Clear rolls.
   *
   * <p>Rolls only occur while the world is not precipitating. Precipitation resets the count,
   * so the interval is relative to the precipitation ceasing or to the last roll.
   *
   */
  private static final int REROLL_INTERVAL_TICKS = 3_000;

  /**
   * The chance that a reroll toggles the True Clear state.
   */
  private static final float REROLL_CHANCE = 0.25f;

  // Global State

  private static final Random RANDOM = new Random();

  // State

  /**
   * The sky state per world.
   */
  private static final Map<class_5321<class_1937>, Boolean> trueClearByWorld = new HashMap<>();

  /**
   * The precipitation state per world.
   */
  private static final Map<class_5321<class_1937>, Boolean> wasPrecipitating = new HashMap<>();

  /**
   * The accumulated clear ticks per world.
   */
  private static final Map<class_5321<class_1937>, Integer> clearTicks = new HashMap<>();

  private TrueClearManager() {
  }

  // Lifecycle

  /**
   * Initializes the True Clear state manager.
   *
   * <p>This method registers event listeners.
   */
  public static void init() {
    // Runs once per world at the end of each of its ticks.
    ServerTickEvents.END_WORLD_TICK.register(TrueClearManager::tick);

    // setAndBroadcast only sends on change, so a joining player is sent the current state
    // explicitly.
    ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
        sendTo(handler.field_14140, isTrueClear(handler.field_14140.method_51469())));

    // Sends the destination's state; a world not yet tracked reads as false.
    ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) ->
        sendTo(player, isTrueClear(destination)));

    // The static maps outlive a server: cleared when it stops, the next save starts afresh.
    ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
      trueClearByWorld.clear();
      wasPrecipitating.clear();
      clearTicks.clear();
    });
  }

  // Access

  /**
   * Returns whether the specified world is currently in True Clear.
   *
   * @param serverLevel The server level to check.
   *
   * @return {@code true} if the specified world is in True Clear; {@code false} otherwise.
   */
  public static boolean isTrueClear(final class_3218 serverLevel) {
    // Worlds with no entry, such as worlds tick() returns early for, read as not in True Clear.
    return trueClearByWorld.getOrDefault(serverLevel.method_27983(), false);
  }

  /**
   * Forcibly sets the True Clear state of the specified world.
   *
   * <p>Any ongoing clear period is reset.
   *
   * @param serverLevel The server level to set.
   * @param trueClear   Whether the specified server level will be in True Clear.
   */
  public static void force(final class_3218 serverLevel, final boolean trueClear) {
    // State is keyed by the world's key and never removed here, so it lasts until the server stops.
    final var key = serverLevel.method_27983();

    // Marking the world as dry means a later tick seeing precipitation takes the
    // precipitation-start branch and ends True Clear.
    wasPrecipitating.put(key, false);
    // The next sustained-clear roll is a full REROLL_INTERVAL_TICKS away.
    clearTicks.put(key, 0);

    setAndBroadcast(serverLevel, key, trueClear);
  }

  // Mechanics

  /**
   * Ticks the True Clear state of the specified world.
   *
   * <p>This method is registered as an end-of-world-tick listener.
   *
   * @param serverLevel The world to tick.
   */
  private static void tick(final class_3218 serverLevel) {
    // Worlds failing this check keep no tick state and are never toggled by ticks.
    if(!serverLevel.method_8597().comp_642()) {
      return;
    }

    final var key = serverLevel.method_27983();

    final boolean precipitating = serverLevel.method_8419() || serverLevel.method_8546();
    final Boolean wasPrecipitating = TrueClearManager.wasPrecipitating.get(key);

    // First tick for this world: 50% chance of True Clear if dry, never while precipitating.
    if(wasPrecipitating == null) {
      setAndBroadcast(serverLevel, key, !precipitating && RANDOM.nextBoolean());
      clearTicks.put(key, 0);
    }
    else if(wasPrecipitating && !precipitating) {
      // Precipitation just stopped: fresh 50% roll.
      setAndBroadcast(serverLevel, key, RANDOM.nextBoolean());
      clearTicks.put(key, 0);
    }
    else if(!wasPrecipitating && precipitating) {
      // Precipitation just started: True Clear always ends.
      setAndBroadcast(serverLevel, key, false);
      clearTicks.put(key, 0);
    }
    // Sustained state.
    else {
      if(!precipitating) {
        tickSustainedClear(serverLevel, key);
      }
      else {
        // Any precipitating tick restarts the clear count.
        clearTicks.put(key, 0);
      }
    }

    // Stored last, so the next tick compares against this tick's state.
    TrueClearManager.wasPrecipitating.put(key, precipitating);
  }

  /**
   * Ticks the sustained clear state of the specified world.
   *
   * @param serverLevel The world to tick.
   * @param key         The dimension to tick.
   */
  private static void tickSustainedClear(final class_3218 serverLevel, final class_5321<class_1937> key) {
    // A roll happens on the 3000th consecutive sustained-clear tick; each roll flips at 25%, so
    // flips come every 4 rolls (12,000 ticks) on average.
    final int elapsed = clearTicks.getOrDefault(key, 0) + 1;

    if(elapsed < REROLL_INTERVAL_TICKS) {
      clearTicks.put(key, elapsed);

      return;
    }

    // The interval has elapsed; roll.
    clearTicks.put(key, 0);

    if(RANDOM.nextFloat() < REROLL_CHANCE) {
      // The roll toggles, so it can also end True Clear.
      final boolean flipped = !trueClearByWorld.getOrDefault(key, false);
      setAndBroadcast(serverLevel, key, flipped);
    }
  }

  // Utilities

  /**
   * Sets the True Clear state of the specified world and sends the state to all its players if
   * the state changed.
   *
   * @param serverLevel The state of this world will be set and broadcast.
   * @param key         The key of the {@code serverLevel}.
   * @param trueClear   The new True Clear state.
   */
  private static void setAndBroadcast(
      final class_3218 serverLevel,
      final class_5321<class_1937> key,
      final boolean trueClear
  ) {
    final Boolean previous = trueClearByWorld.get(key);

    // A null previous always stores and sends, even for false.
    if(previous != null && previous == trueClear) {
      // State has not changed (no need to send the same state again).

      return;
    }

    trueClearByWorld.put(key, trueClear);

    // Only players currently in this world receive the change.
    for(final var player : PlayerLookup.world(serverLevel)) {
      sendTo(player, trueClear);
    }
  }

  /**
   * Sends the True Clear state to the specified player.
   *
   * @param player    The player to send to.
   * @param trueClear The True Clear state to send.
   */
  private static void sendTo(final class_3222 player, final boolean trueClear) {
    ServerPlayNetworking.send(player, new TrueClearPayload(trueClear));
  }

}
