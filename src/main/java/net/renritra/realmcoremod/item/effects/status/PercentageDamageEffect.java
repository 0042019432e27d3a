/*
 * Deals a fixed share of the entity's max health on each application: 5% at amplifier 0, plus 5%
 * for each further level. m_6584_ answers true whenever at least one tick of duration remains, so
 * the damage is asked for on every remaining tick.
 */
package net.renritra.realmcoremod.item.effects.status;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

    public class PercentageDamageEffect extends MobEffect {

        public PercentageDamageEffect() {
            super(MobEffectCategory.HARMFUL, 0xFF0000);
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            // Damage is dealt only while m_9236_().f_46443_ is false.
            if (!entity.m_9236_().f_46443_) {
                Level world = entity.m_9236_();
                // Amplifier 4, as in PERCENTAGE_DAMAGE_POTION, gives 0.05 + 0.2 = 0.25, which is 5
                // damage against 20 max health.
                float damagePercentage = 0.05f + 0.05f * amplifier;
                float damageAmount = entity.m_21233_() * damagePercentage;
                entity.m_6469_(world.m_269111_().m_269425_(), damageAmount);
            }
        }

        @Override
        public boolean m_8093_() {
            return true;
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return duration >= 1;
        }
    }
