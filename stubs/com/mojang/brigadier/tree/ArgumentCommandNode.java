// Stand-in for Brigadier's ArgumentCommandNode: a named value read by an ArgumentType, with optional suggestions.
package com.mojang.brigadier.tree;

import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final String name;
    private final ArgumentType<T> type;
    private final SuggestionProvider<S> customSuggestions;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement,
            SuggestionProvider<S> customSuggestions) {
        super(command, requirement);
        this.name = name;
        this.type = type;
        this.customSuggestions = customSuggestions;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ParseResults.ParsedNode<S> parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        T value = type.parse(reader);
        return new ParseResults.ParsedNode<>(this, start, reader.getCursor(), value);
    }

    // Without a provider an argument suggests nothing.
    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
            throws CommandSyntaxException {
        // Brigadier falls back to the ArgumentType's own listSuggestions here, while this stub
        // never asks the type.
        if (customSuggestions == null) {
            return CompletableFuture.completedFuture(Suggestions.empty());
        }
        return customSuggestions.getSuggestions(context, builder);
    }
}
