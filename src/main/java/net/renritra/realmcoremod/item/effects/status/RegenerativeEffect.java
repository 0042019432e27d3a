/*
 * Adds a flat bonus to each heal an entity gets while it carries REGENERATIVE. The static
 * onLivingHeal handler, subscribed through the class annotation, raises the heal amount before it
 * is applied. The class defines no per-tick behaviour.
 */
package net.renritra.realmcoremod.item.effects.status;

import net.renritra.realmcoremod.item.effects.ModEffects;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RegenerativeEffect extends MobEffect {
    public RegenerativeEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x98D982);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        // Any living entity qualifies, not only players.
        if (entity.m_21023_(ModEffects.REGENERATIVE.get())) {
            int amplifier = entity.m_21124_(ModEffects.REGENERATIVE.get()).m_19564_();
            float additionalHealing = (amplifier + 1) * 2.0f; // 2 HP (1 heart) extra per effect level
            // At amplifier 1, a heal of 1 becomes 1 + 4 = 5, and the bonus stays the same however
            // small the heal is.
            event.setAmount(event.getAmount() + additionalHealing);
        }
    }
}
