/*
 * Renders CorruptedWitch with a CorruptWitchModel baked from CORRUPTED_WITCH_LAYER, which
 * ModBusCliEvent registers. Every instance uses the supreme_witch.png texture.
 */
package net.renritra.realmcoremod.moretest.entity.client;

import net.renritra.realmcoremod.entitys.custom.CorruptedWitch;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CorruptedWitchRenderer extends MobRenderer<CorruptedWitch, CorruptWitchModel<CorruptedWitch>> {
    public CorruptedWitchRenderer(EntityRendererProvider.Context pContext) {
        // The 2f argument is the shadow radius passed to MobRenderer.
        super(pContext, new CorruptWitchModel<>(pContext.m_174023_(ModModelLayers.CORRUPTED_WITCH_LAYER)), 2f);
    }

    @Override
    public ResourceLocation m_5478_(CorruptedWitch pEntity) {
        return new ResourceLocation("realmcoremod", "textures/entity/supreme_witch.png");
    }
}
