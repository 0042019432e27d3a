/*
 * Ties each ModModelLayers key to the static createBodyLayer factory of a model class. Forge
 * discovers the class through its annotation and calls registerLayer on the mod event bus while
 * client rendering is set up. Renderers such as CorruptedWitchRenderer later bake these
 * definitions by key.
 */
package net.renritra.realmcoremod.moretest.entity.clientstuff;

import net.renritra.realmcoremod.entitys.client.CorruptedEvokerFangModel;
import net.renritra.realmcoremod.entitys.client.CorruptedIronGolemModel;
import net.renritra.realmcoremod.entitys.client.CorruptedPillagerModel;
import net.renritra.realmcoremod.entitys.client.CorruptedShulkerBulletModel;
import net.renritra.realmcoremod.entitys.client.CorruptedShulkerModel;
import net.renritra.realmcoremod.moretest.entity.client.CorruptWitchModel;
import net.renritra.realmcoremod.moretest.entity.client.ModModelLayers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this class from loading on a dedicated server, where client model classes are
 * absent.
 */
@Mod.EventBusSubscriber(modid = "realmcoremod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModBusCliEvent {
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModModelLayers.CORRUPTED_WITCH_LAYER, CorruptWitchModel::createBodyLayer);
        // The envoker layer takes its geometry from CorruptedPillagerModel.
        event.registerLayerDefinition(ModModelLayers.CORRUPTED_ENVOKER_LAYER, CorruptedPillagerModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.CORRUPTED_IRON_GOLEM_LAYER, CorruptedIronGolemModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.CORRUPTED_EVOKER_FANG_LAYER, CorruptedEvokerFangModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.CORRUPTED_SHULKER_BULLET_LAYER, CorruptedShulkerBulletModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.CORRUPTED_SHULKER_LAYER, CorruptedShulkerModel::createBodyLayer);
    }
}
