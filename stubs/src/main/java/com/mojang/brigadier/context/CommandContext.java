// Stand-in for Brigadier (not served): the source and the parsed arguments of one run.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {

  private final S source;
  private final Map<String, Object> arguments;

  public CommandContext(final S source, final Map<String, Object> arguments) {
    this.source = source;
    this.arguments = arguments;
  }

  public S getSource() {
    return source;
  }

  public <V> V getArgument(final String name, final Class<V> clazz) {
    final Object value = arguments.get(name);
    if(value == null) {
      throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
    }
    return clazz.cast(value);
  }

}
