// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final StringBuilder text;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String text) {
        this.text = new StringBuilder(text);
    }

    @Override
    public String getString() {
        return text.toString();
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        style.add(formatting);
        return this;
    }

    public MutableComponent m_130946_(String more) {
        text.append(more);
        return this;
    }

    /** The formatting applied with m_130940_, in order. */
    public List<ChatFormatting> getStyle() {
        return style;
    }
}
