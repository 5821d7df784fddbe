// Stand-in for Brigadier (not served): the root of the command tree.
package com.mojang.brigadier.tree;

import java.util.Map;

public class RootCommandNode<S> extends CommandNode<S> {

  public RootCommandNode() {
    super(null, source -> true);
  }

  @Override
  public String getName() {
    return "";
  }

  @Override
  public boolean parse(final String word, final Map<String, Object> arguments) {
    return false;
  }

}
