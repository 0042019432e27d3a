/*
 * Defines and draws the corrupted witch as one box with no animation. createBodyLayer describes
 * the box, and the constructor keeps the root baked from that layer. m_7695_ draws that root with
 * the given light, overlay and colour, leaving the pose as baked.
 */
package net.renritra.realmcoremod.moretest.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Model of the corrupted witch: one body box, no animation.
 */
public class CorruptWitchModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;

    /**
     * Takes the root baked from the layer that {@link #createBodyLayer} defines.
     */
    public CorruptWitchModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Corner (-4, 0, -3) plus extents 8, 24 and 6 gives a box up to (4, 24, 3), the same box
        // as CorruptedPillagerModel; EntityRenderingTest expects these corners for the witch.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, 0.0F, -3.0F, 8.0F, 24.0F, 6.0F), PartPose.f_171404_);
        // The texture is 64 wide and 128 high, twice the height of the pillager model's texture.
        return LayerDefinition.m_171565_(meshdefinition, 64, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // No animation: the parts keep their baked pose.
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing the root draws the single body part.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
