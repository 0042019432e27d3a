/*
 * Holds the model layer keys that link layer registration in ModBusCliEvent to renderers that bake
 * models. Each key combines a realmcoremod path with the layer name "main". A renderer must bake
 * with the same constant that was registered, or no definition is found.
 */
package net.renritra.realmcoremod.moretest.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation CORRUPTED_WITCH_LAYER = new ModelLayerLocation(
            new ResourceLocation("realmcoremod", "corrupted_witch_layer"),"main");
    /**
     * ModBusCliEvent fills this layer with CorruptedPillagerModel geometry.
     */
    public static final ModelLayerLocation CORRUPTED_ENVOKER_LAYER = new ModelLayerLocation(
            new ResourceLocation("realmcoremod", "corrupted_envoker_layer"),"main");
    public static final ModelLayerLocation CORRUPTED_IRON_GOLEM_LAYER = new ModelLayerLocation(
            new ResourceLocation("realmcoremod", "corrupted_iron_golem_layer"),"main");
    public static final ModelLayerLocation CORRUPTED_EVOKER_FANG_LAYER = new ModelLayerLocation(
            new ResourceLocation("realmcoremod", "corrupted_evoker_fang_layer"),"main");
    public static final ModelLayerLocation CORRUPTED_SHULKER_BULLET_LAYER = new ModelLayerLocation(
            new ResourceLocation("realmcoremod", "corrupted_shulker_bullet_layer"),"main");
    public static final ModelLayerLocation CORRUPTED_SHULKER_LAYER = new ModelLayerLocation(
            new ResourceLocation("realmcoremod", "corrupted_shulker_layer"),"main");
    public static final ModelLayerLocation SPLASH_PROJECTILE_LAYER = new ModelLayerLocation(
            new ResourceLocation("realmcoremod", "splash_projectile_layer"),"main");

}
