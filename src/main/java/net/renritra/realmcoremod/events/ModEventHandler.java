/*
 * Adds ten percent of the current damage per effect level to each hurt event whose entity carries
 * the FRAILING effect.
 */
package net.renritra.realmcoremod.events;

import net.renritra.realmcoremod.item.effects.ModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "realmcoremod")
public class ModEventHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        MobEffectInstance frailingEffect = event.getEntity().m_21124_(ModEffects.FRAILING.get());
        if (frailingEffect != null) {
            int amplifier = frailingEffect.m_19564_();
            // Amplifier 1 on a 10-damage hit adds 10 * 0.10 * 2 = 2, giving 12. When the FLAMABLE
            // bonus also applies, order matters: at level 0 for both, 10 ends at 13.2 if the fire
            // bonus comes first and at 13 otherwise.
            float additionalDamage = event.getAmount() * 0.10F * (amplifier + 1);
            event.setAmount(event.getAmount() + additionalDamage);
        }
    }
}
