// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier.suggestion;

/** One completion: the text that replaces the token being typed. */
public class Suggestion {
    private final String text;

    public Suggestion(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        // Brigadier also compares range and tooltip.
        return o instanceof Suggestion other && text.equals(other.text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
