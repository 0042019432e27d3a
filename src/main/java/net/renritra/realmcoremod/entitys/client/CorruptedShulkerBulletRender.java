/*
 * Draws CorruptedShulkerBullet as a tumbling model at full brightness, followed by an enlarged,
 * faint copy drawn with a second render type. The spin angles come from the entity's tick count
 * plus the partial tick, so the motion stays smooth between ticks. The model is built once from
 * CORRUPTED_SHULKER_BULLET_LAYER. Both passes share one pose that is saved at the start and
 * restored before the base renderer runs.
 */
package net.renritra.realmcoremod.entitys.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.renritra.realmcoremod.entitys.custom.CorruptedShulkerBullet;
import net.renritra.realmcoremod.moretest.entity.client.ModModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class CorruptedShulkerBulletRender extends EntityRenderer<CorruptedShulkerBullet> {
    private static final ResourceLocation TEXTURE_LOCATION =new ResourceLocation("realmcoremod","textures/entity/coruptedspark.png");
    /**
     * This is a second render type over the same texture, used only for the glow pass.
     */
    private static final RenderType RENDER_TYPE = RenderType.m_110473_(TEXTURE_LOCATION);
    private final CorruptedShulkerBulletModel<CorruptedShulkerBullet> model;

    public CorruptedShulkerBulletRender(EntityRendererProvider.Context context) {
        super(context);
        this.model = new CorruptedShulkerBulletModel<>(context.m_174023_(ModModelLayers.CORRUPTED_SHULKER_BULLET_LAYER));
    }

    @Override
    protected int m_6086_(CorruptedShulkerBullet entity, BlockPos pos) {
        // Returning 15 for every position, the block light maximum, keeps the bullet fully lit
        // even in the dark.
        return 15;
    }

    @Override
    public void m_7392_(CorruptedShulkerBullet entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // yRot uses a wrapping angle interpolation between the previous and current yaw, while
        // xRot uses a plain interpolation of pitch, and both go only to the model's angles.
        float yRot = Mth.m_14189_(partialTicks, entity.f_19859_, entity.m_146908_());
        float xRot = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
        // Example: at tick 20 with partialTicks 0.5, time is 20.5, so the angles below change
        // continuously within a tick.
        float time = entity.f_19797_ + partialTicks;
        poseStack.m_252880_(0.0F, 0.15F, 0.0F);
        // Sine and cosine keep these angles within ±180 degrees, and the third within ±360; for
        // instance time 15.7 gives sin(1.57) ≈ 1, so this rotation is about 180 degrees.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14031_(time * 0.1F) * 180.0F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14089_(time * 0.1F) * 180.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14031_(time * 0.15F) * 360.0F));
        poseStack.m_85841_(-0.5F, -0.5F, 0.5F);
        this.model.m_6973_(entity, 0.0F, 0.0F, 0.0F, yRot, xRot);
        VertexConsumer vertexconsumer = buffer.m_6299_(this.model.m_103119_(TEXTURE_LOCATION));
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // second, larger and mostly transparent pass as a glow shell
        poseStack.m_85841_(1.5F, 1.5F, 1.5F);
        VertexConsumer glowConsumer = buffer.m_6299_(RENDER_TYPE);
        // An alpha of 0.15 leaves the shell faint, so the solid pass shows through it.
        this.model.m_7695_(poseStack, glowConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.15F);
        // The pose is popped only after both passes, because the shell relies on the transforms
        // set up for the first pass.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(CorruptedShulkerBullet entity) {
        return TEXTURE_LOCATION;
    }
}
