package net.renritra.realmcoremod.util;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

/**
 * Brews a potion holding the input potion with the ingredient item into the same kind of potion
 * holding the output potion.
 */
public class BetterBrewingRecipe implements IBrewingRecipe {
    private final Potion input;
    private final Item ingredient;
    private final Potion output;

    public BetterBrewingRecipe(Potion input, Item ingredient, Potion output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack input) {
        // Only the stack's potion is compared, never its item, so any kind of potion holding the
        // input matches.
        return PotionUtils.m_43579_(input).equals(this.input);
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        // This compares the item by identity, so count and other stack data do not matter.
        return ingredient.m_41720_() == this.ingredient;
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Anything that is not this recipe's pair brews nothing.
        if (!isInput(input) || !isIngredient(ingredient)) {
            return ItemStack.f_41583_;
        }
        // A new stack of the input's item keeps the potion's kind; no other data from the input
        // stack carries over, and only the potion changes.
        return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), this.output);
    }
}
