// Stand-in for Brigadier (not served): the common part of the node builders.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {

  private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
  protected Command<S> command;
  protected Predicate<S> requirement = source -> true;

  public T then(final ArgumentBuilder<S, ?> argument) {
    // Keeps the child builder and builds it only in build(); Brigadier builds the child here, at
    // once.
    children.add(argument);
    return getThis();
  }

  public T executes(final Command<S> command) {
    this.command = command;
    return getThis();
  }

  public T requires(final Predicate<S> requirement) {
    this.requirement = requirement;
    return getThis();
  }

  protected abstract T getThis();

  public abstract CommandNode<S> build();

  protected <N extends CommandNode<S>> N withChildren(final N node) {
    for(final ArgumentBuilder<S, ?> child : children) {
      node.addChild(child.build());
    }
    return node;
  }

}
