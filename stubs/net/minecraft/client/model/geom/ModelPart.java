// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;

/**
 * A baked part: its cubes, its named children and its pose in the parent.
 */
public final class ModelPart {
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    /**
     * Fixed at baking in this stub, unlike Minecraft, whose parts keep mutable position and
     * rotation fields for setupAnim to change.
     */
    private final PartPose pose;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = List.copyOf(cubes);
        this.children = new LinkedHashMap<>(children);
        this.pose = pose;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** render, untinted */
    public void m_104301_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        m_104306_(poseStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * render: applies this part's pose, writes one entry per cube, then renders the children.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        // Always drawn in this stub, while Minecraft skips a part whose visible flag is off.
        poseStack.m_85836_();
        poseStack.m_85837_(pose.x / 16.0, pose.y / 16.0, pose.z / 16.0);
        if (pose.zRot != 0.0F) {
            poseStack.m_252781_(Quaternion.fromAxisAngle(0.0F, 0.0F, 1.0F, pose.zRot));
        }
        if (pose.yRot != 0.0F) {
            poseStack.m_252781_(Quaternion.fromAxisAngle(0.0F, 1.0F, 0.0F, pose.yRot));
        }
        if (pose.xRot != 0.0F) {
            poseStack.m_252781_(Quaternion.fromAxisAngle(1.0F, 0.0F, 0.0F, pose.xRot));
        }
        // One untextured box entry per cube, where Minecraft writes each cube's textured faces
        // vertex by vertex.
        for (Cube cube : cubes) {
            buffer.cube(poseStack.last(), cube.minX / 16.0F, cube.minY / 16.0F, cube.minZ / 16.0F,
                    cube.maxX / 16.0F, cube.maxY / 16.0F, cube.maxZ / 16.0F,
                    packedLight, packedOverlay, red, green, blue, alpha);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    /**
     * One box in model pixels.
     */
    public static final class Cube {
        final float minX;
        final float minY;
        final float minZ;
        final float maxX;
        final float maxY;
        final float maxZ;

        public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
        }
    }
}
