/*
 * Adds a layer to a CorruptedShulker renderer that draws just the head part of the parent's
 * CorruptedShulkerModel again, with its own texture and render type. It sets up no model angles of
 * its own, so the head is drawn as the parent's model leaves it.
 */
package net.renritra.realmcoremod.entitys.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.renritra.realmcoremod.entitys.custom.CorruptedShulker;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class CorruptedShulkerHeadLayer extends RenderLayer<CorruptedShulker, CorruptedShulkerModel<CorruptedShulker>> {
    private static final ResourceLocation DEFAULT_TEXTURE_LOCATION = new ResourceLocation("realmcoremod","textures/entity/corruptedshulker.png");
    public CorruptedShulkerHeadLayer(RenderLayerParent<CorruptedShulker, CorruptedShulkerModel<CorruptedShulker>> pRenderer) {
        super(pRenderer);
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, CorruptedShulker pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // This location is built fresh on each render call.
        ResourceLocation resourcelocation = new ResourceLocation("realmcoremod","textures/entity/coruptedshulker.png");
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110446_(resourcelocation));
        // The overlay comes from LivingEntityRenderer for this entity with a white-flash value of
        // 0, so the head takes on the same hurt tint as the body.
        this.m_117386_().getHead().m_104301_(pPoseStack, vertexconsumer, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0F));
    }
}
