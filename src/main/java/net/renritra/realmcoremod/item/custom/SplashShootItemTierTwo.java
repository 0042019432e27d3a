/*
 * Keeps up to 40 potions in one unstackable item and throws them back singly as thrown potion
 * entities, with at least 60 ticks between a throw and the next use. The add branch stores the
 * off-hand stack in the item's tag and shrinks the off-hand by one. The throw branch takes the
 * newest stored stack, deletes it and spawns a thrown potion carrying it. A count, the stored
 * stacks keyed by index, and the last throw tick all live in the item's tag. Every throw copies
 * that tick to each stack of this class in two of the player's inventory lists.
 */
package net.renritra.realmcoremod.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SplashShootItemTierTwo extends Item {

    private static final String TAG_CAPACITY = "Capacity";
    private static final String TAG_POTIONS = "StoredPotions";
    private static final String TAG_LAST_USE = "LastUseTime";
    private static final int DELAY_TICKS = 60;  // 3 segundos (20 ticks por segundo)

    public SplashShootItemTierTwo(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack splashShootStack = player.m_21120_(hand);
        ItemStack offhandStack = player.m_21120_(InteractionHand.OFF_HAND);
        CompoundTag tag = splashShootStack.m_41784_();
        long lastUseTime = tag.m_128454_(TAG_LAST_USE);
        long currentTime = world.m_46467_();

        if (currentTime - lastUseTime < DELAY_TICKS) {
            // Example: with the last throw at tick 2000, a use at tick 2040 gives 40, which is
            // below 60, so it is refused and nothing changes. From tick 2060 it proceeds.
            return InteractionResultHolder.m_19100_(splashShootStack);
        }

        // Only throwing sets the last-use tick, so loading potions does not start the delay.
        if (player.m_6144_()) {
            if (offhandStack.m_41720_() == Items.f_42736_ || offhandStack.m_41720_() == Items.f_42739_) {
                int capacity = tag.m_128451_(TAG_CAPACITY);
                if (capacity < 40) {
                    CompoundTag potionsTag = tag.m_128469_(TAG_POTIONS);
                    // The entry is keyed by the current count: with 10 stored, it goes in as key
                    // 10 and the count becomes 11. Keys 0 to 39 fill the 40 slots.
                    potionsTag.m_128365_(String.valueOf(capacity), offhandStack.serializeNBT());
                    tag.m_128365_(TAG_POTIONS, potionsTag);
                    tag.m_128405_(TAG_CAPACITY, capacity + 1);

                    splashShootStack.m_41751_(tag);

                    offhandStack.m_41774_(1);
                    return InteractionResultHolder.m_19092_(splashShootStack, world.m_5776_());
                }
            }
        } else {
            int capacity = tag.m_128451_(TAG_CAPACITY);
            if (capacity > 0) {
                CompoundTag potionsTag = tag.m_128469_(TAG_POTIONS);
                // Reads the highest key, the last one added, so throws come out in reverse loading
                // order.
                ItemStack potionStack = ItemStack.m_41712_(potionsTag.m_128469_(String.valueOf(capacity - 1)));

                potionsTag.m_128473_(String.valueOf(capacity - 1)); // Remueve la entrada de la poción
                tag.m_128365_(TAG_POTIONS, potionsTag);
                tag.m_128405_(TAG_CAPACITY, capacity - 1);

                tag.m_128356_(TAG_LAST_USE, currentTime);
                splashShootStack.m_41751_(tag);

                // Only the spawn is guarded. The stack edits, the stat and the shared cooldown
                // happen on every call that gets this far.
                if (!world.m_5776_()) {
                    ThrownPotion thrownPotion = new ThrownPotion(world, player);
                    thrownPotion.m_37446_(potionStack);
                    Vec3 vec3 = player.m_20252_(1.0F);
                    thrownPotion.m_6686_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.5F, 1.0F);
                    world.m_7967_(thrownPotion);
                }

                player.m_36246_(Stats.f_12982_.m_12902_(this));

                applyCooldownToAllInstances(player, currentTime);

                return InteractionResultHolder.m_19092_(splashShootStack, world.m_5776_());
            }
        }

        // Reached when the off-hand item is not accepted, the item already holds 40, or it holds
        // none.
        return super.m_7203_(world, player, hand);
    }

    private void applyCooldownToAllInstances(Player player, long currentTime) {
        for (ItemStack itemStack : player.m_150109_().f_35974_) {
            // The instanceof test picks only this class, so the other tiers keep their own
            // cooldowns.
            if (itemStack.m_41720_() instanceof SplashShootItemTierTwo) {
                CompoundTag tag = itemStack.m_41784_();
                tag.m_128356_(TAG_LAST_USE, currentTime);
                itemStack.m_41751_(tag);
            }
        }
        for (ItemStack itemStack : player.m_150109_().f_35976_) {
            if (itemStack.m_41720_() instanceof SplashShootItemTierTwo) {
                CompoundTag tag = itemStack.m_41784_();
                tag.m_128356_(TAG_LAST_USE, currentTime);
                itemStack.m_41751_(tag);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41784_();
        int capacity = tag.m_128451_(TAG_CAPACITY);
        tooltip.add(Component.m_237113_("Capacity: " + capacity + "/40"));
        super.m_7373_(stack, world, tooltip, flag);
    }
}
