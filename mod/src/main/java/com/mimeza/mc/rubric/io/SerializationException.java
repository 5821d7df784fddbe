package com.mimeza.mc.rubric.io;

/**
 * Thrown when a config file cannot be parsed or a value cannot be serialised to the target format.
 *
 * @see FormatAdapter
 */
public final class SerializationException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Creates a new {@code SerializationException} with the given message and cause.
   *
   * @param message describes the parsing or serialisation failure.
   * @param cause   the underlying exception.
   */
  public SerializationException(final String message, final Throwable cause) {
    // Keeps the cause so the underlying parse or render failure still appears in the stack trace.
    super(message, cause);
  }

}
