/*
 * Draws CorruptedEvokerFangs as a model that appears once the entity's animation progress is
 * non-zero, shrinks away near the end, and turns to match the entity's yaw. The model is built
 * once from CORRUPTED_EVOKER_FANG_LAYER and reused. Each frame the pose is saved, transformed, the
 * model is animated with the progress value and drawn, and then the pose is restored before the
 * base renderer runs.
 */
package net.renritra.realmcoremod.entitys.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.renritra.realmcoremod.entitys.custom.CorruptedEvokerFangs;
import net.renritra.realmcoremod.moretest.entity.client.ModModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class CorruptedEvokerFangRender extends EntityRenderer<CorruptedEvokerFangs> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("realmcoremod","textures/entity/corrupted_evoker_fangs.png");
    private final CorruptedEvokerFangModel<CorruptedEvokerFangs> model;

    public CorruptedEvokerFangRender(EntityRendererProvider.Context context) {
        super(context);
        this.model = new CorruptedEvokerFangModel<>(context.m_174023_(ModModelLayers.CORRUPTED_EVOKER_FANG_LAYER));
    }

    @Override
    public ResourceLocation m_5478_(CorruptedEvokerFangs entity) {
        return TEXTURE_LOCATION;
    }

    @Override
    public void m_7392_(CorruptedEvokerFangs entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        // progress is read from the entity for this partial tick, and a value of exactly 0 skips
        // all drawing, including the call to the base renderer.
        float progress = entity.m_36936_(partialTicks);
        if (progress != 0.0F) {
            float scale = 2.0F;
            // shrink the fangs during the last tenth of the animation
            if (progress > 0.9F) {
                // Example: at progress 0.95 the factor is (1 - 0.95) / 0.1 = 0.5, so scale falls
                // from 2.0 to 1.0, and it reaches 0 at progress 1.0.
                scale *= (1.0F - progress) / 0.1F;
            }

            matrixStack.m_85836_();
            // Rotating by 90 minus the entity's yaw turns the model to face the same way as the
            // entity.
            matrixStack.m_252781_(Axis.f_252436_.m_252977_(90.0F - entity.m_146908_()));
            // The negative X and Y flip the model upright at that scale.
            matrixStack.m_85841_(-scale, -scale, scale);
            matrixStack.m_85837_(0.0, -0.626, 0.0);
            // This half scale stacks on the earlier one, so at full size (scale 2.0) the model
            // draws at net size 1.0.
            matrixStack.m_85841_(0.5F, 0.5F, 0.5F);
            // progress goes in the first animation argument, so it is progress that drives the
            // model's pose.
            this.model.m_6973_(entity, progress, 0.0F, 0.0F, entity.m_146908_(), entity.m_146909_());
            VertexConsumer vertexconsumer = buffer.m_6299_(this.model.m_103119_(TEXTURE_LOCATION));
            this.model.m_7695_(matrixStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            // The pose is restored before super runs so none of these transforms leak into what
            // the base renderer draws.
            matrixStack.m_85849_();
            super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        }
    }
}
