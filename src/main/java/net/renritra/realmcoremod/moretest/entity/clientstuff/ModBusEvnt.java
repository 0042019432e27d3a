/*
 * Registers attribute sets for the custom living entities when Forge fires
 * EntityAttributeCreationEvent on the mod bus. It reads the types from ModEntities, which are
 * registered by then.
 */
package net.renritra.realmcoremod.moretest.entity.clientstuff;

import net.renritra.realmcoremod.entitys.custom.CorruptedEnvoker;
import net.renritra.realmcoremod.entitys.custom.CorruptedIronGolem;
import net.renritra.realmcoremod.entitys.custom.CorruptedShulker;
import net.renritra.realmcoremod.entitys.custom.CorruptedWitch;
import net.renritra.realmcoremod.moretest.entity.ModEntities;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "realmcoremod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBusEvnt {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each attribute builder is finished before it is put. Only the four CREATURE types get
        // entries; the MISC fangs and bullet get none.
        event.put(ModEntities.CORRUPTED_WITCH.get(), CorruptedWitch.m_34155_().m_22265_());

        event.put(ModEntities.CORRUPTED_ENVOKER.get(), CorruptedEnvoker.m_32657_().m_22265_());
        event.put(ModEntities.CORRUPTED_IRON_GOLEM.get(), CorruptedIronGolem.createAttributes().m_22265_());

        event.put(ModEntities.CORRUPTED_SHULKER.get(), CorruptedShulker.createAttributes().m_22265_());


    }
}
