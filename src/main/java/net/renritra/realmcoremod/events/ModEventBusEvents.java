/*
 * Subscribes an empty class to the mod event bus on both sides; it handles no events.
 */
package net.renritra.realmcoremod.events;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "realmcoremod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

}
