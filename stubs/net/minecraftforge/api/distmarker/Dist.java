// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
