// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A string argument: one word, a quoted or unquoted word, or the rest of the line. */
public class StringArgumentType implements ArgumentType<String> {
    private enum Kind { WORD, STRING, GREEDY }

    private final Kind kind;

    private StringArgumentType(Kind kind) {
        this.kind = kind;
    }

    /** Letters, digits and _ - . + only. */
    public static StringArgumentType word() {
        return new StringArgumentType(Kind.WORD);
    }

    /** A "quoted string" or a word. */
    public static StringArgumentType string() {
        return new StringArgumentType(Kind.STRING);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        switch (kind) {
            case WORD:
                return reader.readUnquotedString();
            case STRING:
                return reader.readString();
            default:
                String rest = reader.getRemaining();
                reader.setCursor(reader.getString().length());
                return rest;
        }
    }
}
