package com.mimeza.mc.rubric.sync.protocol;

import com.mimeza.commons.language.exception.UnsupportedInstantiationException;

/**
 * Protocol version constant for the rubric sync protocol.
 */
public final class ProtocolVersion {

  // Fields.

  /**
   * Current protocol version.
   */
  public static final int CURRENT = 1;

  // Constructors.

  private ProtocolVersion() {
    // Throwing here blocks instantiation even by reflection, since the class only holds constants.
    throw new UnsupportedInstantiationException();
  }

}
