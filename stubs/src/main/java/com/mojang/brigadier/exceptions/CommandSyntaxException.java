// Stand-in for Brigadier (not served): a command line that does not parse or may not run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {

  private static final long serialVersionUID = 1L;

  public CommandSyntaxException(final String message) {
    super(message);
  }

}
