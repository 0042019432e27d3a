/*
 * Weighs a player down. Each tick, m_6742_ adds a downward push that grows with the amplifier and
 * adds to the fall distance, and the constructor attaches an attribute modifier as well. m_6584_
 * answers true for every duration, so the push is applied on every tick.
 */
package net.renritra.realmcoremod.item.effects.status;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class Gravitized extends MobEffect {

    public Gravitized(MobEffectCategory category, int color){
        super(category, color);
        // Adds a -0.2 MULTIPLY_TOTAL modifier on Attributes.f_22279_ under a fixed id;
        // TheBlessingEffect reads and raises the same attribute.
        this.m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890",
                -0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // Non-players get no push and no change to their fall distance here.
        if (pLivingEntity instanceof Player player) {

            // The push is -0.05 at amplifier 0 and -0.15 at amplifier 2. In the fall-distance line
            // below, Math.min keeps rising or level motion from lowering the fall distance.
            double extraGravity = -0.05 * (pAmplifier +1);
            player.m_5997_(0, extraGravity, 0);
            // Each tick's drop counts extra, so the whole fall counts 1.5 times at amplifier 0 and
            // 2 times at amplifier 1.
            player.f_19789_ -= (0.5 + 0.5 * pAmplifier) * Math.min(0, player.m_20184_().f_82480_);

        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

}
