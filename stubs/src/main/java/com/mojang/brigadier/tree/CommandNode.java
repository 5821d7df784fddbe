// Stand-in for Brigadier (not served): a node of the command tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {

  private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
  private final Predicate<S> requirement;
  private Command<S> command;

  protected CommandNode(final Command<S> command, final Predicate<S> requirement) {
    this.command = command;
    this.requirement = requirement;
  }

  public abstract String getName();

  /**
   * Whether {@code word} is this node; an argument node puts its parsed value in {@code arguments}.
   */
  public abstract boolean parse(String word, Map<String, Object> arguments) throws CommandSyntaxException;

  public CommandNode<S> getChild(final String name) {
    return children.get(name);
  }

  public Collection<CommandNode<S>> getChildren() {
    return children.values();
  }

  /**
   * Adds {@code node}, or merges its command and children into the child of the same name.
   */
  public void addChild(final CommandNode<S> node) {
    final CommandNode<S> existing = children.get(node.getName());
    if(existing == null) {
      children.put(node.getName(), node);
      return;
    }
    if(node.command != null) {
      existing.command = node.command;
    }
    node.getChildren().forEach(existing::addChild);
  }

  public Command<S> getCommand() {
    return command;
  }

  public boolean canUse(final S source) {
    return requirement.test(source);
  }

}
