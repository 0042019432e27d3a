// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.core;

/** Marker for registry keys; the stand-in's registries are net.minecraftforge.registries.ForgeRegistry. */
public interface Registry<T> {
}
