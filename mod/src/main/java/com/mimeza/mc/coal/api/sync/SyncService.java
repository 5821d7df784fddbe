package com.mimeza.mc.coal.api.sync;

import com.mimeza.mc.rubric.core.ConfigManager;
import com.mimeza.mc.rubric.sync.protocol.ProtocolVersion;

import java.util.List;
import java.util.Map;

/**
 * The sync state machine the frontend drives.
 *
 * <p>Role is fixed at construction; methods are gated by role:
 * {@link #broadcastDelta} / {@link #broadcastSnapshot} / {@link #onClientConnected} are server-side,
 * and {@link #sendClientEdit} is client-side. Wrong-side calls throw {@link UnsupportedOperationException}.
 */
public interface SyncService {

    /**
     * The role this service was constructed for.
     *
     * @return the role.
     */
    Role role();

    /**
     * The protocol version this service speaks.
     *
     * @return the protocol version.
     */
    ProtocolVersion protocol();

    /**
     * Registers a live config with this service.
     *
     * @param config  the config to register.
     */
    void register(final ConfigManager<?> config);

    /**
     * Unregisters a config. Safe to call without a prior {@link #register}.
     *
     * @param config  the config to unregister.
     */
    void unregister(final ConfigManager<?> config);

    /**
     * Starts the service.
     */
    void start();

    /** Closes the service. */
    void close();

    /**
     * Server fires this on a connect event, sending the client a snapshot.
     *
     * @param client  the connected client ({@code ServerPlayer} at runtime).
     * @throws UnsupportedOperationException on a {@link Role#CLIENT client} service.
     */
    void onClientConnected(final Object client);

    /**
     * Server fires this on a config change; pushes a delta carrying only the touched authoritative
     * fields.
     *
     * @param sourceName   the source.
     * @param changedKeys  the changed field keys.
     * @throws UnsupportedOperationException on a {@link Role#CLIENT client} service.
     */
    void broadcastDelta(final String sourceName, final List<String> changedKeys);

    /**
     * Server fires this to push a full snapshot so a desynced client self-heals.
     *
     * @param sourceName  the source.
     * @throws UnsupportedOperationException on a {@link Role#CLIENT client} service.
     */
    void broadcastSnapshot(final String sourceName);

    /**
     * Client fires this on the mutate path; pushes the authoritative-gated edit set to the server,
     * keyed by field identity.
     *
     * @param sourceName  the source.
     * @param authEdits   the authoritative-gated edit set, keyed by field identity.
     * @throws UnsupportedOperationException on a {@link Role#SERVER server} service.
     */
    void sendClientEdit(final String sourceName, final Map<String, Object> authEdits);

    /**
     * The service role.
     */
    enum Role {
        /** Server-side role. */
        SERVER,
        /** Client-side role. */
        CLIENT,
    }

}
