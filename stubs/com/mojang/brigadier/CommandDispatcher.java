// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses and runs input, and suggests completions.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    // Registering a literal that already exists merges it into the existing node (see CommandNode.addChild).
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        String input = reader.getString();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) {
                throw parse.getExceptions().values().iterator().next();
            }
            // Brigadier reports input left over after a partly matched command as an incorrect
            // argument; this stub always says "Unknown command".
            throw new CommandSyntaxException("Unknown command", input, reader.getCursor());
        }
        List<ParseResults.ParsedNode<S>> nodes = parse.getNodes();
        if (nodes.isEmpty()) {
            throw new CommandSyntaxException("Unknown command", input, 0);
        }
        Command<S> command = nodes.get(nodes.size() - 1).node().getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Incomplete command", input, input.length());
        }
        return command.run(parse.getContext());
    }

    // Walks the tree word by word. At each step the usable children are tried, literals first, and the
    // first one that matches is taken. After a node's text there must be a space or the end of input;
    // a single space is skipped only when more input follows it.
    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        List<ParseResults.ParsedNode<S>> nodes = new ArrayList<>();
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        CommandNode<S> current = root;
        while (reader.canRead()) {
            int start = reader.getCursor();
            errors = new LinkedHashMap<>();
            ParseResults.ParsedNode<S> match = null;
            // Brigadier parses every usable child and keeps the best result across branches; this
            // stub takes the first child that matches and never backtracks.
            for (CommandNode<S> child : orderedChildren(current)) {
                if (!child.canUse(source)) {
                    continue;
                }
                reader.setCursor(start);
                try {
                    ParseResults.ParsedNode<S> parsed = child.parse(reader);
                    if (parsed == null) {
                        continue;
                    }
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw new CommandSyntaxException(
                                "Expected whitespace to end one argument, but found trailing data",
                                input, reader.getCursor());
                    }
                    match = parsed;
                    break;
                } catch (CommandSyntaxException e) {
                    errors.put(child, e);
                }
            }
            if (match == null) {
                reader.setCursor(start);
                break;
            }
            errors = new LinkedHashMap<>();
            nodes.add(match);
            current = match.node();
            if (!reader.canRead(2)) {
                break;
            }
            reader.skip();
        }
        return new ParseResults<>(source, nodes, reader, errors);
    }

    // Suggests completions for the last, unfinished word of the parsed input (everything after the
    // last matched node that is followed by a space). Results of all usable children are merged in
    // tree order, dropping repeated texts.
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        int cursor = input.length();
        CommandNode<S> parent = root;
        int start = 0;
        int count = 0;
        for (ParseResults.ParsedNode<S> parsed : parse.getNodes()) {
            if (parsed.end() >= cursor) {
                break;
            }
            parent = parsed.node();
            start = parsed.end() + 1;
            count++;
        }
        CommandContext<S> context = parse.getContext(count);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : orderedChildren(parent)) {
            if (!child.canUse(parse.getSource())) {
                continue;
            }
            try {
                futures.add(child.listSuggestions(context, new SuggestionsBuilder(input, start)));
            } catch (CommandSyntaxException e) {
                // A provider that fails simply contributes nothing.
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(ignored -> {
            // Brigadier sorts merged suggestions alphabetically; here they keep tree order.
            Set<String> seen = new LinkedHashSet<>();
            List<Suggestion> merged = new ArrayList<>();
            for (CompletableFuture<Suggestions> future : futures) {
                for (Suggestion suggestion : future.join().getList()) {
                    if (seen.add(suggestion.getText())) {
                        merged.add(suggestion);
                    }
                }
            }
            return new Suggestions(merged);
        });
    }

    // Literals first, then the other children, each in insertion order.
    private List<CommandNode<S>> orderedChildren(CommandNode<S> node) {
        List<CommandNode<S>> ordered = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode) {
                ordered.add(child);
            }
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof LiteralCommandNode)) {
                ordered.add(child);
            }
        }
        return ordered;
    }
}
