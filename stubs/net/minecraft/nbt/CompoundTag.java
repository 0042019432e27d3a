// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Keyed values; a missing key reads as 0, "", false or an empty tag. */
public class CompoundTag implements Tag {
    /**
     * Holds boxed Java values beside tags; Minecraft holds only Tag objects, a UUID as a four-int
     * array.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    /**
     * Returns the tag just stored; Minecraft's put returns the tag it replaced, or null.
     */
    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value ? (byte) 1 : (byte) 0);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    private Number number(String key) {
        return values.get(key) instanceof Number number ? number : 0;
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public long m_128454_(String key) {
        return number(key).longValue();
    }

    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String string ? string : "";
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID m_128342_(String key) {
        if (values.get(key) instanceof UUID uuid) {
            return uuid;
        }
        throw new IllegalArgumentException("Not a UUID: " + key);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** The list under the key if its elements are of the given type (or it is empty), else a new empty list. */
    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.m_7264_() == type)) {
            return list;
        }
        return new ListTag();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tag.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints Java's map form, such as {a=1}, not Minecraft's SNBT text such as {a:1b}.
        return values.toString();
    }
}
