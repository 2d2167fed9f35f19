// Stand-in for Brigadier's ParseResults: how far an input was parsed, the nodes matched and the errors where it stopped.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;

public class ParseResults<S> {
    // One matched node and the input range [start, end) it covered; value is the parsed argument (null for literals).
    public record ParsedNode<S>(CommandNode<S> node, int start, int end, Object value) {
    }

    private final S source;
    private final List<ParsedNode<S>> nodes;
    private final StringReader reader;
    private final Map<CommandNode<S>, CommandSyntaxException> exceptions;

    public ParseResults(S source, List<ParsedNode<S>> nodes, StringReader reader,
            Map<CommandNode<S>, CommandSyntaxException> exceptions) {
        this.source = source;
        this.nodes = List.copyOf(nodes);
        this.reader = reader;
        this.exceptions = exceptions;
    }

    public S getSource() {
        return source;
    }

    public List<ParsedNode<S>> getNodes() {
        return nodes;
    }

    // The reader's cursor is where parsing stopped; anything still readable was not matched.
    public StringReader getReader() {
        return reader;
    }

    // Errors from the children tried at the point where parsing stopped.
    public Map<CommandNode<S>, CommandSyntaxException> getExceptions() {
        return exceptions;
    }

    public CommandContext<S> getContext() {
        return getContext(nodes.size());
    }

    // A context holding the arguments of the first count matched nodes.
    public CommandContext<S> getContext(int count) {
        Map<String, Object> arguments = new LinkedHashMap<>();
        for (ParsedNode<S> parsed : nodes.subList(0, count)) {
            if (parsed.node() instanceof ArgumentCommandNode) {
                arguments.put(parsed.node().getName(), parsed.value());
            }
        }
        return new CommandContext<>(source, arguments);
    }
}
