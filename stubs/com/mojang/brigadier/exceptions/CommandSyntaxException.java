// Stand-in for Brigadier's CommandSyntaxException: a parse or usage error, with where it happened in the input.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private static final long serialVersionUID = 1L;

    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    // input and cursor, when given, are shown as "<message> at position <cursor>: <input up to cursor><--[HERE]".
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (input == null || cursor < 0) {
            return message;
        }
        int end = Math.min(cursor, input.length());
        // Unlike Brigadier, not cut to the last ten characters.
        return message + " at position " + cursor + ": " + input.substring(0, end) + "<--[HERE]";
    }
}
