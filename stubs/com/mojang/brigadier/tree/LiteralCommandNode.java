// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

/** A fixed word such as "class" or "set". */
public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    @Override
    public String getName() {
        return literal;
    }

    /** Matches when the next token (up to a space or the end) is exactly the literal. */
    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        String remaining = reader.getRemaining();
        if (!remaining.startsWith(literal)) {
            return false;
        }
        int end = reader.getCursor() + literal.length();
        if (end < reader.getString().length() && reader.getString().charAt(end) != ' ') {
            return false;
        }
        reader.setCursor(end);
        return true;
    }

    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (literal.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())) {
            builder.suggest(literal);
        }
        return builder.buildFuture();
    }
}
