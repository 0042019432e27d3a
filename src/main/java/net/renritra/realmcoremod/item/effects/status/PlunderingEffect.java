/*
 * Multiplies stackable drops when a living entity's drops are produced and the damage source's
 * m_7639_ is a player carrying PLUNDERING. The effect has no tick logic of its own. All the work
 * happens in the static onLivingDrops handler, which reads the player's current amplifier and
 * scales each qualifying stack by amplifier + 1.
 */
package net.renritra.realmcoremod.item.effects.status;

import net.renritra.realmcoremod.item.effects.ModEffects;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlunderingEffect extends MobEffect {
    public PlunderingEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (event.getSource().m_7639_() instanceof Player) {
            Player player = (Player) event.getSource().m_7639_();
            if (player.m_21023_(ModEffects.PLUNDERING.get())) {
                int amplifier = player.m_21124_(ModEffects.PLUNDERING.get()).m_19564_();
                for (ItemEntity drop : event.getDrops()) {
                    ItemStack stack = drop.m_32055_();
                    // Stacks whose m_41741_ is 1 are left alone; at amplifier 2, a drop of 4
                    // becomes 12.
                    if (stack.m_41741_() > 1) {
                        stack.m_41764_(stack.m_41613_() * (amplifier + 1));
                    }
                }
            }
        }
    }
}
