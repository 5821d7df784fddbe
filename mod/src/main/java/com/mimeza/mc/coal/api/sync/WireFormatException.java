package com.mimeza.mc.coal.api.sync;

/**
 * Thrown when bytes received for the sync protocol are not a well-formed payload envelope.
 *
 * @see PayloadCodec
 */
public final class WireFormatException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates a new {@code WireFormatException} with the given message and cause.
     *
     * @param message describes what is malformed.
     * @param cause   the underlying exception.
     */
    public WireFormatException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
