/*
 * Subscribes an empty class to the mod event bus on the client side only, so it handles no events.
 */
package net.renritra.realmcoremod.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "realmcoremod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEventBusEvents {

}
