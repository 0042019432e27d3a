// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.server.packs.resources;

/** Something that reads the server's data again on each reload. */
public interface PreparableReloadListener {
    /**
     * Synchronous here; Minecraft's reload returns a future.
     */
    void reload(ResourceManager manager);
}
