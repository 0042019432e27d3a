// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Collects the boxes of one part.
 */
public final class CubeListBuilder {
    final List<ModelPart.Cube> cubes = new ArrayList<>();

    private CubeListBuilder() {
    }

    /** create */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /**
     * texOffs: texture offsets only choose pixels, and nothing is drawn in pixels here, so they are
     * not kept.
     */
    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    /** addBox: a box from (x, y, z) with the given width, height and depth, in model pixels. */
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new ModelPart.Cube(x, y, z, x + width, y + height, z + depth));
        return this;
    }
}
