// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.MinecraftServer;

/**
 * The client: the signed-in user, once loaded the entity renderers, and the integrated server
 * it plays on.
 */
public class Minecraft {
    private static Minecraft instance;

    private final User user;
    private EntityRenderDispatcher entityRenderDispatcher;
    private MinecraftServer singleplayerServer;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** getUser */
    public User m_91094_() {
        return user;
    }

    /**
     * Bakes models from the given layer definitions and creates every renderer registered in
     * EntityRenderers; a renderer that bakes an unregistered layer makes this throw.
     */
    public void loadRenderers(Map<ModelLayerLocation, LayerDefinition> layers) {
        this.entityRenderDispatcher = new EntityRenderDispatcher(new EntityModelSet(layers));
    }

    /** getSingleplayerServer: the integrated server last started. */
    public MinecraftServer m_91092_() {
        return singleplayerServer;
    }

    public void setSingleplayerServer(MinecraftServer server) {
        this.singleplayerServer = server;
    }

    /** Null until loadRenderers ran. */
    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }
}
