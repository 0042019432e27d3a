// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The registered layer definitions, baked on request.
 */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots;

    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
        this.roots = Map.copyOf(roots);
    }

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.m_171564_();
    }
}
