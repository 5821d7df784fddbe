// Stand-in for Fabric Loader and the Minecraft game: the start. Loads the mods named by the
// fabric.mod.json files on the class path, runs one server with one operator player and its client,
// and takes console lines.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public final class Game {

  /**
   * The permission level of the player: an operator.
   */
  private static final int OPERATOR = 4;

  public MinecraftServer server = new MinecraftServer();
  public final Commands commands = new Commands();
  public class_3222 player = new class_3222(server.overworld());

  private Game() {
  }

  /**
   * Calls every {@code main} entrypoint, then every {@code client} one, builds the server and its
   * commands, and joins the player to the overworld.
   */
  public static Game start() throws ReflectiveOperationException, java.io.IOException {
    final List<String> main = new ArrayList<>();
    final List<String> client = new ArrayList<>();
    for(final URL url : Collections.list(Game.class.getClassLoader().getResources("fabric.mod.json"))) {
      final JsonNode entrypoints = new ObjectMapper().readTree(url).path("entrypoints");
      entrypoints.path("main").forEach(name -> main.add(name.asText()));
      entrypoints.path("client").forEach(name -> client.add(name.asText()));
    }
    for(final String name : main) {
      ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
    }
    for(final String name : client) {
      ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
    }
    final Game game = new Game();
    game.server.getPlayers().add(game.player);
    game.join();
    return game;
  }

  public void join() {
    ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.networkHandler(), player.networkHandler(), server);
  }

  public void disconnect() {
    ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), class_310.method_1551());
  }

  /**
   * Leaves this save, whose server stops, and opens another, new one in the same game session.
   */
  public void reopen() {
    disconnect();
    ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
    server = new MinecraftServer();
    player = new class_3222(server.overworld());
    server.getPlayers().add(player);
    join();
  }

  /**
   * A command source for the player where it stands, at {@code permissionLevel}, whose feedback goes
   * to {@code output}.
   */
  public CommandSourceStack source(final int permissionLevel, final List<String> output) {
    return new CommandSourceStack(server, (ServerLevel) player.method_51469(), permissionLevel,
        message -> output.add(message.getString()));
  }

  /**
   * Runs one console line and returns what it prints, the status line last.
   */
  public List<String> run(final String line) {
    final List<String> output = new ArrayList<>();
    final String[] words = line.trim().split(" +");
    final ServerLevel destination = words.length == 2 ? server.getLevel(worldName(words[1])) : null;
    if(line.startsWith("/")) {
      try {
        commands.getDispatcher().execute(line.substring(1), source(OPERATOR, output));
      } catch(final CommandSyntaxException e) {
        output.add("Error: " + e.getMessage());
      }
    }
    else if(words[0].equals("tick") && words.length == 2 && words[1].matches("\\d+")) {
      tick(Integer.parseInt(words[1]));
    }
    else if(words[0].equals("travel") && destination != null) {
      travel(destination);
    }
    else if(line.equals("reopen")) {
      reopen();
    }
    else {
      output.add("Error: expected /<command>, tick <n>, travel overworld|nether or reopen");
    }
    output.add(status());
    return output;
  }

  private static String worldName(final String name) {
    return name.equals("nether") ? "the_nether" : name;
  }

  private void tick(final int ticks) {
    for(int i = 0; i < ticks; i++) {
      for(final ServerLevel level : server.getAllLevels()) {
        level.tickWeather();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(level);
      }
      class_310.method_1551().tick();
    }
  }

  private void travel(final class_3218 destination) {
    final class_3218 origin = player.method_51469();
    player.setWorld(destination);
    ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(player, origin, destination);
  }

  /**
   * The player's world, its weather, and the clouds drawn this frame.
   */
  public String status() {
    final class_3218 world = player.method_51469();
    final String weather = world.method_8546() ? "thunder" : world.method_8419() ? "rain" : "clear";
    final Integer clouds = class_310.method_1551().renderFrame();
    return "[" + world.method_27983().location().path() + "] weather " + weather + ", clouds "
        + (clouds == null ? "none" : String.format("%08x", clouds));
  }

  public static void main(final String[] args) throws Exception {
    final Game game = start();
    System.out.println(game.status());
    final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for(String line = in.readLine(); line != null; line = in.readLine()) {
      if(!line.isBlank()) {
        game.run(line).forEach(System.out::println);
      }
    }
    game.disconnect();
  }

}
