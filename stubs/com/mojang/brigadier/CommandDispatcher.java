// Stand-in for Brigadier's CommandDispatcher: the registered command tree; parses a line and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public CommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		CommandSyntaxException[] error = {null};
		CommandContext<S> context = parse(root, reader, source, new HashMap<>(), error);
		if (context == null)
			throw error[0] != null ? error[0] : new CommandSyntaxException("Unknown or incomplete command: " + input);
		return context.getCommand().run(context);
	}

	private CommandContext<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args, CommandSyntaxException[] error) {
		if (!reader.canRead())
			return node.getCommand() == null ? null : new CommandContext<>(source, reader.getString(), args, node.getCommand());
		if (node != root) {
			if (reader.peek() != ' ')
				return null;
			reader.skip();
		}
		List<CommandNode<S>> children = new ArrayList<>(node.getChildren());
		// Literals are tried first, and a failed branch falls back to argument siblings even after
		// a literal matched; Brigadier tries arguments only when no literal matches.
		children.sort((a, b) -> Boolean.compare(b.isLiteral(), a.isLiteral()));
		int cursor = reader.getCursor();
		for (CommandNode<S> child : children) {
			if (!child.canUse(source))
				continue;
			try {
				Object value = child.parse(reader);
				if (!reader.canRead() || reader.peek() == ' ') {
					Map<String, Object> next = new HashMap<>(args);
					if (!child.isLiteral())
						next.put(child.getName(), value);
					CommandContext<S> context = parse(child, reader, source, next, error);
					if (context != null)
						return context;
				}
			} catch (CommandSyntaxException e) {
				if (!child.isLiteral())
					error[0] = e;
			}
			reader.setCursor(cursor);
		}
		return null;
	}
}
