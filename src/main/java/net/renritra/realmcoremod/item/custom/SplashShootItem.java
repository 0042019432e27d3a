/*
 * Stores up to 20 potions inside one unstackable item and throws them back one at a time as thrown
 * potion entities. The add branch copies the off-hand stack into the item's tag and shrinks the
 * off-hand by one. The other branch pops the last stored potion and launches it. State lives in
 * the item's tag: a count, a compound of stored stacks keyed by index, and the tick of the last
 * throw, which gates every use. Each throw stamps that tick on every copy of this class in two of
 * the player's inventory lists.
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

public class SplashShootItem extends Item {

    private static final String TAG_CAPACITY = "Capacity";
    /**
     * Entries are keyed "0" up to Capacity minus one, and adding and throwing both rely on
     * Capacity matching the entry count.
     */
    private static final String TAG_POTIONS = "StoredPotions";
    private static final String TAG_LAST_USE = "LastUseTime";
    private static final int DELAY_TICKS = 100;  // 5 segundos (20 ticks por segundo)

    public SplashShootItem(Properties properties) {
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
            // Example: with the last throw at tick 1000, a use at tick 1050 gives 50, which is
            // below 100, so it is refused. From tick 1100 on it passes.
            return InteractionResultHolder.m_19100_(splashShootStack);
        }

        // Only the throw path writes the last-use tick, so adding potions starts no cooldown.
        if (player.m_6144_()) { // Añadir poción a la SplashShoot
            if (offhandStack.m_41720_() == Items.f_42736_ || offhandStack.m_41720_() == Items.f_42739_) {
                int capacity = tag.m_128451_(TAG_CAPACITY);
                if (capacity < 20) {
                    CompoundTag potionsTag = tag.m_128469_(TAG_POTIONS);
                    // The new entry takes the first free index: with keys 0 to 2 stored, it is
                    // written as key 3 and Capacity becomes 4.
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
                // Reads the most recently added entry, so potions leave in the reverse order they
                // were added.
                ItemStack potionStack = ItemStack.m_41712_(potionsTag.m_128469_(String.valueOf(capacity - 1)));

                // Remueve la poción de la SplashShoot
                potionsTag.m_128473_(String.valueOf(capacity - 1)); // Remueve la entrada de la poción
                tag.m_128365_(TAG_POTIONS, potionsTag);
                tag.m_128405_(TAG_CAPACITY, capacity - 1);

                // Actualiza el tiempo del último uso
                tag.m_128356_(TAG_LAST_USE, currentTime);
                splashShootStack.m_41751_(tag);

                // Only the entity creation is guarded. The tag edits, the stat and the cooldown
                // run on each call that reaches this branch.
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

        // Reached when the off-hand item is not one of the two accepted ones, the item is full, or
        // it is empty.
        return super.m_7203_(world, player, hand);
    }

    /**
     * Matches this exact class, so the tier classes, which extend Item directly, keep separate
     * cooldowns.
     */
    private void applyCooldownToAllInstances(Player player, long currentTime) {
        for (ItemStack itemStack : player.m_150109_().f_35974_) {
            if (itemStack.m_41720_() instanceof SplashShootItem) {
                CompoundTag tag = itemStack.m_41784_();
                tag.m_128356_(TAG_LAST_USE, currentTime);
                itemStack.m_41751_(tag);
            }
        }
        for (ItemStack itemStack : player.m_150109_().f_35976_) {
            if (itemStack.m_41720_() instanceof SplashShootItem) {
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
        // The limit shown here must be kept equal to the 20 checked in the add branch.
        tooltip.add(Component.m_237113_("Capacity: " + capacity + "/20"));
        super.m_7373_(stack, world, tooltip, flag);
    }
}
