// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Per-item cooldowns that count down with the player's ticks. */
public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) {
        return endTicks.containsKey(item);
    }

    public void m_41524_(Item item, int ticks) {
        endTicks.put(item, tickCount + ticks);
    }

    /** Ticks left, or 0 when not cooling down. */
    public int getRemaining(Item item) {
        return endTicks.containsKey(item) ? endTicks.get(item) - tickCount : 0;
    }

    public void m_41518_() {
        ++tickCount;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
