// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.scores;

/** The stand-in has no scoreboard, so no entity is on a team. */
public abstract class Team {
}
