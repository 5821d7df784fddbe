// Stand-in for Brigadier (not served): a node that parses its word with an argument type.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {

  private final String name;
  private final ArgumentType<T> type;

  public ArgumentCommandNode(final String name, final ArgumentType<T> type, final Command<S> command,
      final Predicate<S> requirement) {
    super(command, requirement);
    this.name = name;
    this.type = type;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean parse(final String word, final Map<String, Object> arguments) throws CommandSyntaxException {
    // Stores the bare value; Brigadier also records the argument's range within the input.
    arguments.put(name, type.parse(word));
    return true;
  }

}
