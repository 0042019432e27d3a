// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.network.chat;

/** A chat text: its plain string and its formatting. */
public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** Translatable: the stand-in has no language files, so the text is the key itself. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
