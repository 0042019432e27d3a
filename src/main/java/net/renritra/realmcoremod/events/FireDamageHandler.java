/*
 * Adds damage to each hurt event on the Forge event bus when the hurt entity carries the FLAMABLE
 * effect and m_6060_ or m_20077_ is true for it.
 */
package net.renritra.realmcoremod.events;

import net.renritra.realmcoremod.item.effects.ModEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "realmcoremod")
public class FireDamageHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();

        if (event.getEntity().m_6060_() || event.getEntity().m_20077_()) {

            if (entity.m_21023_(ModEffects.FLAMABLE.get())) {

                int amplifier = entity.m_21124_(ModEffects.FLAMABLE.get()).m_19564_();

                // Two extra points per effect level: amplifier 0 adds 2 and amplifier 2 adds 6, on
                // top of whatever amount the event holds when this handler runs.
                float additionalDamage = (amplifier + 1) * 2.0F;

                event.setAmount(event.getAmount() + additionalDamage);
            }
        }
    }
}
