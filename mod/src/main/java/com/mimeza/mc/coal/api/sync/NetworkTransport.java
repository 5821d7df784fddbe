package com.mimeza.mc.coal.api.sync;

/**
 * The raw byte-array IO carrier the SYNC module runs on. The interface is raw bytes; platform
 * specifics live in the concrete implementation.
 */
public interface NetworkTransport {

    /**
     * Sends a payload to the server (client callers).
     *
     * @param payload  the encoded {@link SyncPayload} bytes.
     */
    void sendToServer(final byte[] payload);

    /**
     * Sends a payload to a single client (server callers). {@code client} is the platform-specific
     * player handle; the api-side type stays {@code Object} to keep the API free of Minecraft imports.
     *
     * @param client   the recipient ({@code ServerPlayer} at runtime).
     * @param payload  the encoded bytes.
     */
    void sendToClient(final Object client, final byte[] payload);

    /** Sends a payload to all connected clients (server callers). */
    void sendToAllClients(final byte[] payload);

    /**
     * Subscribes the inbound byte handler. The handler receives the raw encoded bytes; parsing is the
     * {@link SyncService}'s responsibility.
     *
     * @param handler  the inbound handler.
     */
    void subscribe(final InboundHandler handler);

    /** Releases the transport. */
    void close();

    /** The inbound handler signature (platform-agnostic). */
    @FunctionalInterface
    interface InboundHandler {

        /**
         * @param sender   the sender handle ({@code ServerPlayer} for C2S inbound on the server; {@code null}
         *                 for S2C inbound on the client).
         * @param payload  the encoded bytes.
         */
        void onPayload(final Object sender, final byte[] payload);

    }

}
