// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier;

/** A message that is just a fixed string. */
public class LiteralMessage implements Message {
    private final String string;

    public LiteralMessage(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        return string;
    }
}
