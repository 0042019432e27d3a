/*
 * Ties the CorruptedEnvoker mob to a renderer that draws it with a CorruptedPillagerModel baked
 * from CORRUPTED_ENVOKER_LAYER and one fixed texture under the realmcoremod namespace.
 */
package net.renritra.realmcoremod.entitys.client;

import net.renritra.realmcoremod.entitys.custom.CorruptedEnvoker;
import net.renritra.realmcoremod.moretest.entity.client.ModModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CorruptedEnvokerRender extends MobRenderer<CorruptedEnvoker, CorruptedPillagerModel<CorruptedEnvoker>>{

	public CorruptedEnvokerRender(EntityRendererProvider.Context pContext) {
		// The model is built once here and reused for every envoker drawn, and the 2.0F passed to
		// MobRenderer is the shadow radius.
		super(pContext, new CorruptedPillagerModel<>(pContext.m_174023_(ModModelLayers.CORRUPTED_ENVOKER_LAYER)), 2.0F);
	}

	@Override
	public ResourceLocation m_5478_(CorruptedEnvoker pEntity) {
		// A new ResourceLocation is made on every call, and it never depends on the entity's
		// state.
		return new ResourceLocation("realmcoremod", "textures/entity/corrupted_evoker.png");
	}

}
