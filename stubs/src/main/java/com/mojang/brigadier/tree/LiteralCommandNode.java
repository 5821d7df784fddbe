// Stand-in for Brigadier (not served): a node matched by its literal word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {

  private final String literal;

  public LiteralCommandNode(final String literal, final Command<S> command, final Predicate<S> requirement) {
    super(command, requirement);
    this.literal = literal;
  }

  @Override
  public String getName() {
    return literal;
  }

  @Override
  public boolean parse(final String word, final Map<String, Object> arguments) {
    return literal.equals(word);
  }

}
