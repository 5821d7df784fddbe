package com.mimeza.mc.rubric.sync;

/**
 * Abstract network seam for config sync.
 *
 * <p>Extends {@link AutoCloseable} so the transport can be closed and release its resources.
 */
public interface NetworkTransport extends AutoCloseable {

  /**
   * Callback invoked when an inbound payload arrives.
   *
   * @param player the sending player as an opaque object
   * @param payload the raw encoded payload bytes
   */
  @FunctionalInterface
  interface InboundHandler {

    /**
     * Handles an inbound payload from a player.
     *
     * @param player the sending player (opaque)
     * @param payload the raw encoded payload bytes
     */
    void onPayload(Object player, byte[] payload);

  }

  /**
   * Sends a payload to the server from the client.
   *
   * @param payload the encoded payload bytes
   */
  void sendToServer(byte[] payload);

  /**
   * Sends a payload to a specific client from the server.
   *
   * @param player the target player (opaque)
   * @param payload the encoded payload bytes
   */
  void sendToClient(Object player, byte[] payload);

  /**
   * Sends a payload to all connected clients from the server.
   *
   * @param payload the encoded payload bytes
   */
  void sendToAllClients(byte[] payload);

  /**
   * Subscribes a handler to inbound payloads.
   *
   * @param handler the inbound handler
   */
  void subscribe(InboundHandler handler);

  /**
   * Closes the transport and releases any resources.
   *
   * <p>Overrides {@link AutoCloseable#close()} without checked exceptions.
   */
  @Override
  void close();

}
