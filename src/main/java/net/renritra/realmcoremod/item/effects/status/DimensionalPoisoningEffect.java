/*
 * Hurts players by a share of their max health, at an interval that shrinks as the amplifier
 * grows. m_6584_ picks the ticks, and m_6742_ deals 2% of max health per level on each of them.
 */
package net.renritra.realmcoremod.item.effects.status;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DimensionalPoisoningEffect extends MobEffect {
    public DimensionalPoisoningEffect() {
        super(MobEffectCategory.HARMFUL, 0x98D982);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Other entities carrying the effect take nothing.
        if (entity instanceof Player) {
            Level world = entity.m_9236_();
            // With 20 max health, amplifier 0 deals 0.4 and amplifier 2 deals 1.2.
            float healthPercent = entity.m_21233_() * (0.02f * (amplifier + 1));
            entity.m_6469_(world.m_269111_().m_269425_(), healthPercent);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        int tickInterval = 40 >> amplifier; // 40 ticks at level I, halved for each further level
        // From amplifier 6 the shift gives 0 and the modulo would divide by zero, so such levels
        // fire on every duration instead; amplifier 5 already gives an interval of 1.
        if (tickInterval > 0) {
            return duration % tickInterval == 0;
        }
        return true;
    }
}
