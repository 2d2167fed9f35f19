// Stand-in for Brigadier's SuggestionsBuilder: collects completions for the word starting at a given position.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<Suggestion> result = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }

    // The partial word being completed (from start to the end of the input).
    public String getRemaining() {
        return input.substring(start);
    }

    // Every call is kept; nothing is filtered by the partial word.
    public SuggestionsBuilder suggest(String text) {
        // Brigadier skips text equal to getRemaining(); this keeps it.
        result.add(new Suggestion(text));
        return this;
    }

    public Suggestions build() {
        return new Suggestions(result);
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(build());
    }
}
