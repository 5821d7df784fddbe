/*
 * Loads the Settings config from the directory in the first argument and prints its three values.
 * It then applies each later key=value argument through that key's value object, saves, and prints
 * the written file. A printing listener is subscribed to the key's path before each set, so a key
 * given twice gets two listeners.
 */
import com.mimeza.mc.rubric.api.annotation.Config;
import com.mimeza.mc.rubric.api.annotation.Key;
import com.mimeza.mc.rubric.api.annotation.Reload;
import com.mimeza.mc.rubric.core.ConfigManager;
import com.mimeza.mc.rubric.core.ConfigValue;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The config library's example: reads a config from the directory given first, sets each following
 * {@code key=value}, and prints the saved file.
 */
public final class ConfigExample {

  /**
   * The example's config, saved as {@code <dir>/example/config.toml}.
   */
  @Config(id = "example")
  public static final class Settings {
    public boolean enabled = true;
    /**
     * The value is stored and looked up under max_count, not under the field name.
     */
    @Key("max_count")
    public int maxCount = 8;
    @Reload(Reload.Tier.LIVE)
    public String greeting = "hello";
  }

  public static void main(final String[] args) throws Exception {
    final ConfigManager<Settings> manager = new ConfigManager<>(Settings.class, Path.of(args[0]));
    final ConfigValue<Boolean> enabled = new ConfigValue<>(manager, "enabled", Boolean.class);
    final var maxCount = new com.mimeza.mc.rubric.api.ConfigValue<>(manager, "max_count", Integer.class);
    final ConfigValue<String> greeting = new ConfigValue<>(manager, "greeting", String.class);
    System.out.println("enabled=" + enabled.get() + " max_count=" + maxCount.get() + " greeting=" + greeting.get());

    for(int i = 1; i < args.length; i++) {
      // Splits at the first '=', so greeting=a=b gives key greeting and text a=b. An argument
      // without '=' makes indexOf return -1, and substring then throws.
      final String key = args[i].substring(0, args[i].indexOf('='));
      final String text = args[i].substring(args[i].indexOf('=') + 1);
      manager.getEvents().subscribe(key, event -> System.out.println("changed: " + event));
      switch(key) {
        case "enabled" -> enabled.set(Boolean.parseBoolean(text));
        case "max_count" -> maxCount.set(Integer.parseInt(text));
        case "greeting" -> greeting.set(text);
        default -> System.out.println("no such key: " + key);
      }
    }
    manager.save();
    System.out.print(Files.readString(manager.getFile()));
  }

}
