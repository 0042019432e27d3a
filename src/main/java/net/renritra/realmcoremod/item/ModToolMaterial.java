/*
 * Defines two tool materials whose stats are fixed per constant and returned unchanged by the
 * interface getters. Each constant keeps its repair ingredient as a supplier, and method_8023
 * builds a new ingredient from it on every call. So NETHERIEM_INGOT is looked up only when an
 * ingredient is asked for, not when the enum is initialised.
 */
package net.renritra.realmcoremod.item;

import java.util.function.Supplier;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_1935;

public enum  ModToolMaterial implements class_1832{
    //Mining level, durability, mining speed, attack damage, enchantability
    //The last value is the repair ingredient
    SOUL(5, 650, 5.5f, 4.0f, 26,
            () -> class_1856.method_8091(new class_1935[]{ModItems.NETHERIEM_INGOT.get()})),
    /**
     * Shares mining level, enchantability and repair item with SOUL, and has lower mining speed
     * but more durability (1000 against 650) and damage (6.0 against 4.0).
     */
    DRAGON(5, 1000, 4.2f, 6.0f, 26,
        () -> class_1856.method_8091(new class_1935[]{ModItems.NETHERIEM_INGOT.get()}));

    private final int mininglevel;
    private final int itemDurability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantablity;
    private final Supplier<class_1856> repairingredent;

    // Required Constructor
    ModToolMaterial(int mininglevel, int itemDurability, float miningSpeed, float attackDamage, int enchantablity,
                    Supplier<class_1856> repairingredent) {
        this.mininglevel = mininglevel;
        this.itemDurability = itemDurability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantablity = enchantablity;
        this.repairingredent = repairingredent;
    }
    // These overrides are used to determine the various properties of your material
    @Override
    public int method_8025() {
        return itemDurability;
    }

    @Override
    public float method_8027() {
        return miningSpeed;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }

    @Override
    public int method_8024() {
        return mininglevel;
    }

    @Override
    public int method_8026() {
        return enchantablity;
    }

    @Override
    public class_1856 method_8023() {
        return repairingredent.get();
    }

}
