package net.renritra.realmcoremod.item.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

public class AlchemistDagger extends SwordItem {

    public AlchemistDagger() {
        // Durability is 5000 uses, set through the properties rather than by the tier.
        super(Tiers.IRON, 1, -2.4F, new Item.Properties().m_41503_(5000));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player) {
            Player player = (Player) attacker;
            Level world = target.m_9236_();
            int extraDamage = 0;

            for (MobEffectInstance effect : player.m_21220_()) {
                MobEffect effectType = effect.m_19544_();

                // Every active beneficial or neutral effect on the attacker adds one damage;
                // harmful ones add none.
                if (effectType.m_19486_() || effectType.m_19483_() == MobEffectCategory.NEUTRAL) {
                    extraDamage++;
                }
            }

            // This extra hit is dealt on top of the normal sword hit: with three beneficial
            // effects the target takes 4 more. It comes right after that hit, so the target's
            // hurt invulnerability from it is cleared first.
            target.f_19802_ = 0;
            target.m_6469_(world.m_269111_().m_269264_(), 1 + extraDamage);
        }

        return super.m_7579_(stack, target, attacker);
    }
}
