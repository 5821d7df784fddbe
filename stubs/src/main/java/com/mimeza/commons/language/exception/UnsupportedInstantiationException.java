// Stand-in for the maker's commons library (not served): thrown by a constructor of a class that
// must never be instantiated.
package com.mimeza.commons.language.exception;

public class UnsupportedInstantiationException extends UnsupportedOperationException {

  private static final long serialVersionUID = 1L;

  public UnsupportedInstantiationException() {
    super("This class cannot be instantiated");
  }

}
