// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4;

/**
 * Where model parts draw. There are no vertices here: each cube of a part arrives as one call.
 */
public interface VertexConsumer {
    /**
     * One cube, its corners in block units (model pixels / 16) in the part's own space; pose carries
     * them to the space of the stack's bottom (a copy, safe to keep).
     */
    void cube(Matrix4 pose, float minX, float minY, float minZ, float maxX, float maxY, float maxZ,
            int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
