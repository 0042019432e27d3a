/*
 * Builds a reusable item that copies the effects held by an off-hand Items.f_42589_ stack and
 * later applies them to its user. Both paths run only for the main hand and only while f_46443_ is
 * false. With m_6144_ true, the off-hand effects are written into this stack through PotionUtils,
 * one off-hand item is used up and a 1200-tick cooldown starts. Otherwise the stored effects are
 * applied, a cooldown based on the longest one starts and the stored list is removed. m_5812_ and
 * the tooltip both read that same stored list.
 */
package net.renritra.realmcoremod.item.custom;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "realmcoremod")
public class InfinityPotionItem extends Item {

    public InfinityPotionItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // True when at least one effect is stored, so an empty or unloaded stack gives false.
        return getStoredEffects(stack).size() > 0;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);

        List<MobEffectInstance> effects = getStoredEffects(stack);
        if (!effects.isEmpty()) {
            for (MobEffectInstance effect : effects) {
                // An amplifier 0 effect lasting 3600 ticks reads as the name, two spaces, "1
                // (3:00)". The trailing space here and the leading space below together make the
                // double space.
                MutableComponent component = Component.m_237113_(effect.m_19544_().m_19482_().getString() + " ");

                component.m_130946_(" " + (effect.m_19564_() + 1));

                component.m_130946_(" (" + formatDuration(effect.m_19557_()) + ")");

                tooltip.add(component);
            }
        }
    }

    private String formatDuration(int duration) {
        // Integer division drops partial seconds: 1250 ticks is 62 seconds, shown as 1:02.
        long totalSeconds = duration / 20;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%d:%02d", minutes, seconds);
    }

    private List<MobEffectInstance> getStoredEffects(ItemStack stack) {
        return PotionUtils.m_43547_(stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // A use in the off hand, or where f_46443_ is true, returns the stack unchanged.
        if (!world.f_46443_ && hand == InteractionHand.MAIN_HAND) {
            if (player.m_6144_()) {
                ItemStack offHandStack = player.m_21120_(InteractionHand.OFF_HAND);
                // Loading needs the off-hand item to be exactly Items.f_42589_ and to carry at
                // least one effect; otherwise nothing is consumed and no cooldown starts.
                if (offHandStack.m_41720_() == Items.f_42589_) {
                    List<MobEffectInstance> effects = PotionUtils.m_43547_(offHandStack);
                    if (!effects.isEmpty()) {
                        PotionUtils.m_43552_(stack, effects);
                        offHandStack.m_41774_(1);
                        player.m_36335_().m_41524_(this, 1200);
                    }
                }
            } else {
                List<MobEffectInstance> effects = getStoredEffects(stack);
                if (!effects.isEmpty()) {
                    for (MobEffectInstance effect : effects) {
                        // Each stored effect is applied as a new copy, not as the instance read
                        // from the stack.
                        player.m_7292_(new MobEffectInstance(effect));
                    }

                    // Under 2400 ticks the cooldown is a flat 7200. From 2400 up it is twice the
                    // longest duration, so 3600 gives 7200 and 9600 gives 19200.
                    int maxDuration = effects.stream().mapToInt(MobEffectInstance::m_19557_).max().orElse(0);
                    int cooldown = (maxDuration < 2400) ? 7200 : maxDuration * 2;

                    player.m_36335_().m_41524_(this, cooldown);

                    // Drinking empties the stored effects, so the item must be loaded again before
                    // its next use. Writing an empty list would keep the old one, so the key goes.
                    stack.m_41784_().m_128473_("CustomPotionEffects");
                }
            }
        }

        return InteractionResultHolder.m_19090_(stack);
    }
}
