/*
 * Holds up to 60 potions in one unstackable item and fires them one by one as thrown potion
 * entities, with a 20-tick gap. In the add branch, a use serializes the off-hand stack into the
 * item's tag under the next index and takes one from the off-hand. Otherwise, a use removes the
 * highest-indexed entry and launches it. The item's tag carries the count, the stored stacks and
 * the last throw tick that every use is checked against. After each throw the tick is copied to
 * every stack of this class in two of the player's inventory lists, so copies cannot be fired in
 * turn to skip the delay.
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

public class SplashShootItemTierThree extends Item {

    private static final String TAG_CAPACITY = "Capacity";
    /**
     * Each entry's key is its index as a string, from "0" up to Capacity minus one.
     */
    private static final String TAG_POTIONS = "StoredPotions";
    private static final String TAG_LAST_USE = "LastUseTime";
    private static final int DELAY_TICKS = 20;  // 1 segundo (20 ticks por segundo)

    public SplashShootItemTierThree(Properties properties) {
        super(properties.m_41487_(1)); // Asegúrate de que el ítem no se pueda apilar
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack splashShootStack = player.m_21120_(hand);
        ItemStack offhandStack = player.m_21120_(InteractionHand.OFF_HAND);
        CompoundTag tag = splashShootStack.m_41784_();
        long lastUseTime = tag.m_128454_(TAG_LAST_USE);
        long currentTime = world.m_46467_();

        // Verifica si ha pasado el tiempo de retraso
        if (currentTime - lastUseTime < DELAY_TICKS) {
            // Example: with the last throw at tick 500, a use at tick 519 gives 19, which is below
            // 20, so it is refused. At tick 520 it goes ahead.
            return InteractionResultHolder.m_19100_(splashShootStack);
        }

        if (player.m_6144_()) { // Añadir poción a la SplashShoot
            // Adding leaves the last-use tick alone, so several potions can be loaded back to
            // back.
            if (offhandStack.m_41720_() == Items.f_42736_ || offhandStack.m_41720_() == Items.f_42739_) {
                int capacity = tag.m_128451_(TAG_CAPACITY);
                // Capacity counts from 0, so indices 0 through 59 give 60 slots.
                if (capacity < 60) {
                    CompoundTag potionsTag = tag.m_128469_(TAG_POTIONS);
                    potionsTag.m_128365_(String.valueOf(capacity), offhandStack.serializeNBT());
                    tag.m_128365_(TAG_POTIONS, potionsTag);
                    tag.m_128405_(TAG_CAPACITY, capacity + 1);

                    splashShootStack.m_41751_(tag);

                    // Consume la poción
                    offhandStack.m_41774_(1);
                    return InteractionResultHolder.m_19092_(splashShootStack, world.m_5776_());
                }
            }
        } else { // Lanzar poción desde la SplashShoot
            int capacity = tag.m_128451_(TAG_CAPACITY);
            if (capacity > 0) {
                CompoundTag potionsTag = tag.m_128469_(TAG_POTIONS);
                // Example: Capacity 5 reads key 4, removes it and stores 4, so the last potion
                // added is the first thrown.
                ItemStack potionStack = ItemStack.m_41712_(potionsTag.m_128469_(String.valueOf(capacity - 1)));

                // Remueve la poción de la SplashShoot
                potionsTag.m_128473_(String.valueOf(capacity - 1)); // Remueve la entrada de la poción
                tag.m_128365_(TAG_POTIONS, potionsTag);
                tag.m_128405_(TAG_CAPACITY, capacity - 1);

                // Actualiza el tiempo del último uso
                tag.m_128356_(TAG_LAST_USE, currentTime);
                splashShootStack.m_41751_(tag);

                if (!world.m_5776_()) {
                    // Crea y lanza una poción arrojadiza
                    ThrownPotion thrownPotion = new ThrownPotion(world, player);
                    thrownPotion.m_37446_(potionStack);
                    Vec3 vec3 = player.m_20252_(1.0F);
                    thrownPotion.m_6686_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.5F, 1.0F);
                    world.m_7967_(thrownPotion);
                }

                // Otorga estadística
                player.m_36246_(Stats.f_12982_.m_12902_(this));

                // Aplica el retraso a todas las instancias de SplashShoot en el inventario
                applyCooldownToAllInstances(player, currentTime);

                return InteractionResultHolder.m_19092_(splashShootStack, world.m_5776_());
            }
        }

        // Falls back to the default Item use when the off-hand item is rejected, the item already
        // holds 60, or it holds none.
        return super.m_7203_(world, player, hand);
    }

    private void applyCooldownToAllInstances(Player player, long currentTime) {
        for (ItemStack itemStack : player.m_150109_().f_35974_) {
            // Matches only this class. The other tiers are separate Item subclasses, so their
            // cooldowns are untouched.
            if (itemStack.m_41720_() instanceof SplashShootItemTierThree) {
                CompoundTag tag = itemStack.m_41784_();
                tag.m_128356_(TAG_LAST_USE, currentTime);
                itemStack.m_41751_(tag);
            }
        }
        for (ItemStack itemStack : player.m_150109_().f_35976_) {
            if (itemStack.m_41720_() instanceof SplashShootItemTierThree) {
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
        // Keep the 60 here equal to the limit in the add branch.
        tooltip.add(Component.m_237113_("Capacity: " + capacity + "/60"));
        super.m_7373_(stack, world, tooltip, flag);
    }
}
