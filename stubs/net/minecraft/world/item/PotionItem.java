// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

/** A drinkable potion: using it takes 32 ticks, then its effects apply and a bottle is left. */
public class PotionItem extends Item {
    public PotionItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        for (MobEffectInstance effect : PotionUtils.m_43547_(stack)) {
            if (effect.m_19544_().m_8093_()) {
                effect.m_19544_().m_6742_(entity, effect.m_19564_());
            } else {
                entity.m_7292_(new MobEffectInstance(effect));
            }
        }
        // Effects apply on either side and creative players lose the potion too. Minecraft applies
        // them only on the server and spares creative players.
        stack.m_41774_(1);
        return stack.m_41619_() ? new ItemStack(Items.f_42590_) : stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }
}
