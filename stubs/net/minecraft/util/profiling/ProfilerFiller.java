// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.util.profiling;

/** The stand-in does not profile; reloads hand this over untouched. */
public interface ProfilerFiller {
    ProfilerFiller EMPTY = new ProfilerFiller() {
    };
}
