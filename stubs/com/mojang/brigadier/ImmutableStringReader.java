// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier;

/** Read-only view of a StringReader: the text and where reading stands. */
public interface ImmutableStringReader {
    String getString();

    int getCursor();

    String getRemaining();

    boolean canRead();

    char peek();
}
