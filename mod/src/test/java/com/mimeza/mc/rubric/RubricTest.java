/*
 * Exercises the config library: ConfigManager with its value objects and change events, round
 * trips through every storage format, the sync payload records' copying and null checks, and
 * FileConfigIO reading. JUnit gives each test a fresh temporary directory, so a manager built
 * there starts with no file and reads field defaults. Settings covers each tier case: no
 * annotation, a @Key rename, a field @Reload, and @RequiresRestart.
 */
package com.mimeza.mc.rubric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimeza.commons.language.exception.UnsupportedInstantiationException;
import com.mimeza.mc.rubric.api.Format;
import com.mimeza.mc.rubric.api.annotation.Config;
import com.mimeza.mc.rubric.api.annotation.Key;
import com.mimeza.mc.rubric.api.annotation.Reload;
import com.mimeza.mc.rubric.api.annotation.RequiresRestart;
import com.mimeza.mc.rubric.core.ConfigManager;
import com.mimeza.mc.rubric.core.ConfigValue;
import com.mimeza.mc.rubric.event.ChangeEvent;
import com.mimeza.mc.rubric.io.FileConfigIO;
import com.mimeza.mc.rubric.io.JacksonFormatAdapter;
import com.mimeza.mc.rubric.io.SerializationException;
import com.mimeza.mc.rubric.platform.PermissionGate;
import com.mimeza.mc.rubric.schema.Schema;
import com.mimeza.mc.rubric.sync.protocol.ProtocolVersion;
import com.mimeza.mc.rubric.sync.protocol.SyncPayload;
import com.mimeza.mc.rubric.value.Section;
import com.mimeza.mc.rubric.value.ValueNode;
import com.mimeza.mc.rubric.value.ValueTree;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RubricTest {

    @TempDir
    Path dir;

    /**
     * With its other annotation values left as they are, this config lands at demo/config.toml, as
     * checked below.
     */
    @Config(id = "demo")
    static final class Settings {
        boolean enabled = true;
        @Key("max_count")
        int maxCount = 8;
        @Reload(Reload.Tier.LIVE)
        String greeting = "hello";
        @RequiresRestart
        int threads = 2;
    }

    @Test
    void configValuesReadSetNotifySaveAndReadBack() throws Exception {
        // No file exists yet, so every value starts at its field default.
        final var manager = new ConfigManager<>(Settings.class, dir);
        final var enabled = new ConfigValue<>(manager, "enabled", Boolean.class);
        // Both ConfigValue classes are used against the same manager.
        final var greeting = new com.mimeza.mc.rubric.api.ConfigValue<>(manager, "greeting", String.class);
        final var threads = new ConfigValue<>(manager, "threads", Integer.class);
        assertEquals(true, enabled.get());
        assertEquals("hello", greeting.get());

        final List<Object> values = new ArrayList<>();
        final List<ChangeEvent> events = new ArrayList<>();
        for(final String path : List.of("enabled", "greeting", "threads")) {
            // These direct bus listeners receive whole ChangeEvents, which carry the tier.
            manager.getEvents().subscribe(path, events::add);
        }
        enabled.onChange(values::add);
        greeting.onChange(values::add);
        // Expected tiers: enabled is WORLD by default, greeting is LIVE from @Reload, and threads
        // is RESTART.
        enabled.set(false);
        greeting.set("hi");
        threads.set(4);
        // An unchanged value fires nothing.
        enabled.set(false);
        // onChange listeners receive only the new values, and the repeated false set added
        // nothing.
        assertEquals(List.of(false, "hi"), values);
        assertEquals(List.of(Reload.Tier.WORLD, Reload.Tier.LIVE, Reload.Tier.RESTART),
            events.stream().map(ChangeEvent::tier).toList());
        // Event 1 is greeting's change, from hello to hi.
        assertEquals("hello", events.get(1).oldValue());

        // No save call comes before this, so the test expects the set calls alone to have written
        // the file.
        assertTrue(Files.exists(dir.resolve("demo/config.toml")));
        final var reread = new ConfigManager<>(Settings.class, dir);
        assertEquals(false, reread.getSnapshot().get("enabled"));
        assertEquals("hi", reread.getSnapshot().get("greeting"));
        // max_count was never set, so it reads 8 whether the file holds it or the default fills it
        // in.
        assertEquals(8, reread.getSnapshot().get("max_count"));
    }

    @Test
    void eachFormatWritesAndReadsNestedTablesAndABrokenFileThrows() throws Exception {
        final Schema schema = Schema.of(Settings.class);
        // The dot-path makes a display section holding color, next to a top-level count.
        final ValueTree tree = new ValueTree(new Section()).with("display.color", "red").with("count", 3);
        // Covers every Format constant, so any format in the enum must round-trip.
        for(final Format format : Format.values()) {
            final var adapter = JacksonFormatAdapter.of(format);
            final ValueTree read = adapter.parse(adapter.render(tree, schema));
            assertEquals("red", read.get("display.color"), format.name());
            assertEquals(3, read.get("count"), format.name());
            // The text is malformed in every format, and the wrapper must keep Jackson's exception
            // as its cause.
            final var broken = assertThrows(SerializationException.class,
                () -> adapter.parse("{ = [".getBytes(StandardCharsets.UTF_8)), format.name());
            assertNotNull(broken.getCause());
        }
        // Uses each relaxed JSON5 read feature at once: a comment, an unquoted key, single quotes,
        // and trailing commas in both a list and an object.
        final String json5 = "{ // a comment\n unquoted: 'single', list: [1, 2,], }";
        assertEquals("single",
            JacksonFormatAdapter.of(Format.JSON5).parse(json5.getBytes(StandardCharsets.UTF_8)).get("unquoted"));
    }

    @Test
    void syncPayloadsCopyTheirListsAndRefuseNulls() throws Exception {
        final List<String> ids = new ArrayList<>(List.of("demo"));
        final var handshake = new SyncPayload.Handshake(ProtocolVersion.CURRENT, ids);
        // Adding to the source list after construction must not show in the payload.
        ids.add("other");
        assertEquals(List.of("demo"), handshake.configIds());

        final var entries = new ArrayList<>(List.of(new SyncPayload.Delta.Entry("a", new ValueNode.Leaf(1))));
        final var delta = new SyncPayload.Delta("demo", entries);
        entries.clear();
        assertEquals(1, delta.entries().size());
        // A null list, or a null inside one, is refused at construction.
        assertThrows(NullPointerException.class, () -> new SyncPayload.Delta("demo", null));
        assertThrows(NullPointerException.class,
            () -> new SyncPayload.ClientEdit("demo", Arrays.asList((SyncPayload.Delta.Entry) null)));
        assertThrows(NullPointerException.class, () -> new SyncPayload.Handshake(1, Arrays.asList("a", null)));

        final var constructor = ProtocolVersion.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        // The private constructor throws when called reflectively, and the exception arrives
        // wrapped in InvocationTargetException.
        final var thrown = assertThrows(InvocationTargetException.class, constructor::newInstance);
        assertInstanceOf(UnsupportedInstantiationException.class, thrown.getCause());
    }

    @Test
    void denyAllDeniesAndReadWithSchemaReadsTheFile() throws Exception {
        // DENY_ALL refuses any object, even at level 0.
        assertFalse(PermissionGate.DENY_ALL.canEdit(new Object(), 0));

        final Path file = dir.resolve("config.json");
        Files.writeString(file, "{\"enabled\": false}");
        final var io = new FileConfigIO(JacksonFormatAdapter.of(Format.JSON));
        // The file holds only enabled, and reading it gives back the stored false.
        assertEquals(false, io.read(file, Schema.of(Settings.class)).orElseThrow().get("enabled"));
        // A missing file reads as an empty Optional, not an error.
        assertTrue(io.read(dir.resolve("missing.json"), Schema.of(Settings.class)).isEmpty());
    }

}
