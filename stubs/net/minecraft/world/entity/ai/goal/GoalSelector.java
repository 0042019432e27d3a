// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Each tick, by priority: running goals continue or stop, the others start when they can. */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    /**
     * No control flags, so every goal that can start runs together, unlike in the real selector.
     */
    public void m_25373_() {
        for (Entry entry : new ArrayList<>(goals)) {
            if (entry.running) {
                if (entry.goal.m_8045_()) {
                    entry.goal.m_8037_();
                } else {
                    entry.running = false;
                    entry.goal.m_8041_();
                }
            } else if (entry.goal.m_8036_()) {
                entry.running = true;
                entry.goal.m_8056_();
                entry.goal.m_8037_();
            }
        }
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
