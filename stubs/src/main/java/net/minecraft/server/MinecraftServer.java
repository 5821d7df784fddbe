// Stand-in for Minecraft (not rebuilt): the server, with an overworld (sky light) and a nether (none).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {

  private final Map<String, ServerLevel> levels = new LinkedHashMap<>();
  private final List<class_3222> players = new ArrayList<>();

  public MinecraftServer() {
    addLevel("overworld", true);
    addLevel("the_nether", false);
  }

  private void addLevel(final String path, final boolean skyLight) {
    levels.put(path, new ServerLevel(this, new class_5321<>(class_2960.method_60655("minecraft", path)),
        new class_2874(skyLight)));
  }

  public ServerLevel overworld() {
    return levels.get("overworld");
  }

  /**
   * The level named {@code path} ({@code overworld}, {@code the_nether}), or {@code null}.
   */
  public ServerLevel getLevel(final String path) {
    return levels.get(path);
  }

  public Iterable<ServerLevel> getAllLevels() {
    return levels.values();
  }

  public List<class_3222> getPlayers() {
    return players;
  }

}
