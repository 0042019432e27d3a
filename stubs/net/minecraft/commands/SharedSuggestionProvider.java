// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    Collection<String> m_5982_();

    /** Suggests each string that starts with what has been typed, ignoring case. */
    static CompletableFuture<Suggestions> m_82970_(Iterable<String> strings, SuggestionsBuilder builder) {
        String typed = builder.getRemainingLowerCase();
        for (String string : strings) {
            // Here only the start of the string matches; Minecraft also matches at each point just
            // after an underscore.
            if (string.toLowerCase().startsWith(typed)) {
                builder.suggest(string);
            }
        }
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> m_82967_(String[] strings, SuggestionsBuilder builder) {
        return m_82970_(Arrays.asList(strings), builder);
    }
}
