package com.mimeza.mc.coal.api.sync;

import com.mimeza.mc.rubric.sync.protocol.SyncPayload;

/**
 * Serializes a {@link SyncPayload} to a byte array and back.
 */
public interface PayloadCodec {

    /**
     * Encodes the payload to a fresh byte array.
     *
     * @param payload  the payload to encode.
     * @return fresh byte array (ownership transferred).
     */
    byte[] encode(final SyncPayload payload);

    /**
     * Decodes a byte array back to a {@link SyncPayload}.
     *
     * @param data  the encoded bytes.
     * @return the decoded payload.
     * @throws WireFormatException if the data isn't a well-formed envelope.
     */
    SyncPayload decode(final byte[] data) throws WireFormatException;

}
