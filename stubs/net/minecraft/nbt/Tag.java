// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.nbt;

public interface Tag {
    /** The tag's type id (10 for a compound). */
    byte m_7060_();

    Tag m_6426_();
}
