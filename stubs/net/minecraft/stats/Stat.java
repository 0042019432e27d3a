// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.stats;

import java.util.Objects;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Stat<?> stat && stat.type == type && stat.value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, System.identityHashCode(value));
    }
}
