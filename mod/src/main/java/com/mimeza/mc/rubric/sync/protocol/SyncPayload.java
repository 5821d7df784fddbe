package com.mimeza.mc.rubric.sync.protocol;

import com.mimeza.mc.rubric.value.ValueNode;
import com.mimeza.mc.rubric.value.ValueTree;

import java.util.List;

/**
 * Sealed payload types for the config sync protocol.
 *
 * <ul>
 *   <li>{@link Handshake} - protocol version and syncable config ids.</li>
 *   <li>{@link Snapshot} - full config snapshot.</li>
 *   <li>{@link Delta} - list of changed entries.</li>
 *   <li>{@link ClientEdit} - list of entries edited by a client.</li>
 * </ul>
 */
public sealed interface SyncPayload
    permits SyncPayload.Handshake, SyncPayload.Snapshot, SyncPayload.Delta, SyncPayload.ClientEdit {

  // Nested.

  /**
   * Full config snapshot: the complete value tree of a config.
   */
  public static record Snapshot(String configId, ValueTree tree) implements SyncPayload {

  }

  /**
   * Delta update: a list of path/value entries for a config.
   */
  public static record Delta(String configId, List<Entry> entries)
      implements SyncPayload {

    // Constructors.

    public Delta {
      // Copies into an unmodifiable list, so later changes to the caller's list never reach the
      // payload; a null list or null entry throws NullPointerException here.
      entries = List.copyOf(entries);
    }

    // Nested.

    /**
     * A single entry in a delta payload.
     */
    public static record Entry(String path, ValueNode value) {

    }

  }

  /**
   * Client edit: a list of path/value entries edited by a client.
   */
  public static record ClientEdit(String configId, List<Delta.Entry> entries)
      implements SyncPayload {

    // Constructors.

    public ClientEdit {
      // Same copy as in Delta: entries cannot change after construction, and null entries are
      // rejected.
      entries = List.copyOf(entries);
    }

  }

  // Nested.

  /**
   * Handshake payload: carries the protocol version and the set of syncable config ids.
   */
  public static record Handshake(int protocolVersion, List<String> configIds)
      implements SyncPayload {

    // Constructors.

    public Handshake {
      // Unmodifiable copy, so a null id fails at construction.
      configIds = List.copyOf(configIds);
    }

  }

}
