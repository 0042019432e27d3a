// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A named tag together with the ids it holds in the stand-in. */
public class TagKey<T> {
    private final ResourceLocation location;
    private final Set<String> members;

    public TagKey(ResourceLocation location, String... members) {
        this.location = location;
        this.members = Set.of(members);
    }

    /**
     * Minecraft's TagKey holds no members; this lookup exists only here.
     */
    public boolean contains(String id) {
        return members.contains(id);
    }

    @Override
    public String toString() {
        return "#" + location;
    }
}
