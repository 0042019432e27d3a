package net.renritra.realmcoremod.entitys.client;

import net.renritra.realmcoremod.entitys.custom.CorruptedShulker;
import net.renritra.realmcoremod.moretest.entity.client.ModModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the corrupted shulker with the model baked from CORRUPTED_SHULKER_LAYER, then its head
 * again through CorruptedShulkerHeadLayer.
 */
public class CorruptedShulkerRender extends MobRenderer<CorruptedShulker, CorruptedShulkerModel<CorruptedShulker>> {

    public CorruptedShulkerRender(EntityRendererProvider.Context pContext) {
        // 2.0F is the shadow radius passed to MobRenderer, as for the other corrupted mobs.
        super(pContext, new CorruptedShulkerModel<>(pContext.m_174023_(ModModelLayers.CORRUPTED_SHULKER_LAYER)), 2.0F);
        // Layers draw after the model, so this head comes third, after the body and the model's
        // own head, in the order EntityRenderingTest expects.
        this.m_115326_(new CorruptedShulkerHeadLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(CorruptedShulker pEntity) {
        // Same file as the head layer's DEFAULT_TEXTURE_LOCATION.
        return new ResourceLocation("realmcoremod", "textures/entity/corruptedshulker.png");
    }
}
