// Stand-in for Brigadier (not served): holds the command tree and runs typed lines through it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {

  private final RootCommandNode<S> root = new RootCommandNode<>();

  public RootCommandNode<S> getRoot() {
    return root;
  }

  public LiteralCommandNode<S> register(final LiteralArgumentBuilder<S> command) {
    final LiteralCommandNode<S> node = command.build();
    root.addChild(node);
    return node;
  }

  /**
   * Walks the space-separated words of {@code input} down the tree, through the children that the
   * source may use, and runs the command of the last node.
   */
  public int execute(final String input, final S source) throws CommandSyntaxException {
    final Map<String, Object> arguments = new HashMap<>();
    CommandNode<S> node = root;
    for(final String word : input.trim().split(" +")) {
      CommandNode<S> next = null;
      CommandSyntaxException error = null;
      for(final CommandNode<S> child : node.getChildren()) {
        try {
          if(child.canUse(source) && child.parse(word, arguments)) {
            next = child;
            break;
          }
        } catch(final CommandSyntaxException e) {
          error = e;
        }
      }
      if(next == null) {
        throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command: " + input);
      }
      node = next;
    }
    if(node.getCommand() == null) {
      throw new CommandSyntaxException("Unknown or incomplete command: " + input);
    }
    return node.getCommand().run(new CommandContext<>(source, arguments));
  }

}
