/*
 * Builds a sword that, on each hit by a Player while f_46443_ is false, adds 100 ticks to every
 * target effect for which m_19486_ is false. On every 20th such hit it also raises those effects'
 * amplifier by one, up to 4. The hit count is stored in the stack's tag under HitCount, so it
 * follows the item, not the target, and hits on different targets share one count.
 */
package net.renritra.realmcoremod.item.custom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class AlchemistResonator extends SwordItem {
    private final Map<LivingEntity, Integer> hitCount = new HashMap<>();

    public AlchemistResonator() {
        super(Tiers.NETHERITE, 3, -2.4F, new Item.Properties().m_41503_(6000));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Any other hit skips all of this and goes straight to the normal sword handling.
        if (!attacker.m_9236_().f_46443_ && attacker instanceof Player player) {

            // A missing key reads as 0, so the first hit on a fresh stack becomes hit 1 below.
            int hitCount = stack.m_41784_().m_128451_("HitCount");

            for (MobEffectInstance effect : target.m_21220_()) {
                if (!effect.m_19544_().m_19486_()) {
                    // The same effect is re-added with 100 more ticks and its old amplifier: 200
                    // ticks left becomes 300.
                    MobEffectInstance newEffect = new MobEffectInstance(effect.m_19544_(),
                            effect.m_19557_() + 100, effect.m_19564_());
                    target.m_7292_(newEffect);
                }
            }

            // The 20th hit raises amplifiers after the extension above, so boosted effects keep
            // the extra 100 ticks. Amplifier 3 becomes 4, and 4 stays at 4. The count then
            // restarts at 0.
            if (++hitCount >= 20) {
                for (MobEffectInstance effect : target.m_21220_()) {
                    if (!effect.m_19544_().m_19486_() && effect.m_19564_() < 4) {
                        MobEffectInstance newEffect = new MobEffectInstance(effect.m_19544_(),
                                effect.m_19557_(), effect.m_19564_() + 1);
                        target.m_7292_(newEffect);
                    }
                }
                hitCount = 0;
            }

            // Written back on every counted hit so the count survives between swings and reloads.
            stack.m_41784_().m_128405_("HitCount", hitCount);
        }

        return super.m_7579_(stack, target, attacker);
    }
}
