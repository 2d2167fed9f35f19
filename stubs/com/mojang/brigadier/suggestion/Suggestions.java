// Stand-in for Brigadier's Suggestions: the list of completions for a partial input.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = List.copyOf(list);
    }

    public static Suggestions empty() {
        return new Suggestions(List.of());
    }

    public List<Suggestion> getList() {
        return list;
    }
}
