// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world;

/** How hard the world is at a place; the stand-in's worlds are all normal. */
public class DifficultyInstance {
}
