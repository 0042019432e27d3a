/*
 * Registers a single enchantment, LevEnchant, under the id "levitation" in the bluesmod namespace,
 * not realmcoremod.
 */
package net.renritra.realmcoremod.effects;

import net.renritra.realmcoremod.effects.enchantment.LevEnchant;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEnchants {
    public static void registerModEnchant(){
        class_2378.method_10230(class_7923.field_41176, new class_2960("bluesmod", "levitation"), new LevEnchant());
    }
}
