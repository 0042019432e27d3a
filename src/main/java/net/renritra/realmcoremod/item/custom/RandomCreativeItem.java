package net.renritra.realmcoremod.item.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * On use it swaps itself for one random registered item.
 */
public class RandomCreativeItem extends Item {

    public RandomCreativeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        if (!world.f_46443_) { // This ensures the action only happens on the server side
            ItemStack randomItem = getRandomItem();
            if (!randomItem.m_41619_()) { // Check if the item is not empty
                if (!player.m_36356_(randomItem)) { // Add the item to the player's inventory
                    player.m_36176_(randomItem, false); // or drop it at the player's feet when it is full
                }
                player.m_21120_(hand).m_41774_(1); // Consume the original item
            }
        }
        // This rereads the hand, which has already shrunk, so the returned stack shows what was
        // consumed.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), world.m_5776_());
    }

    private ItemStack getRandomItem() {
        // Every registered item is a candidate, not only those in creative tabs.
        List<Item> registeredItems = new ArrayList<>(ForgeRegistries.ITEMS.getValues());
        if (registeredItems.isEmpty()) {
            // Returns the shared empty stack, which the caller checks so nothing is consumed.
            return ItemStack.f_41583_;
        }
    
        Random random = new Random();
        Item randomItem = registeredItems.get(random.nextInt(registeredItems.size()));
        return new ItemStack(randomItem);
    }
}
