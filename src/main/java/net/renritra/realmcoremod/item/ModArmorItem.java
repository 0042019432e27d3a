/*
 * Armor that stores one potion effect in its stack data and grants it while the wearer has a full
 * set of such armor on. Using a piece with a potion in the off hand writes the potion's first
 * effect under StoredEffect through setStoredEffect. The tick handler reads each worn piece back
 * through getStoredEffect, then either keeps those effects topped up or removes them, depending on
 * hasFullSuitOfModArmorOn. The tooltip reads the same entry.
 */
package net.renritra.realmcoremod.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1812;
import net.minecraft.class_1836;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class ModArmorItem extends class_1738 {
    public ModArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    /**
     * Runs each tick for a stack of this item held by an entity. Only server-side player ticks
     * touch effects, and the superclass tick still runs for every entity.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.method_8608() && entity instanceof class_1657 player) {
            // Any four ModArmorItem pieces count, whatever their material. With several pieces
            // worn this runs once per piece each tick, and each run reaches the same result.
            if (hasFullSuitOfModArmorOn(player)) {
                applyStoredEffects(player);
            } else {
                clearStoredEffects(player);
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    /**
     * Each worn piece adds at most one effect, so two pieces that store the same type just refresh
     * the same effect.
     */
    private void applyStoredEffects(class_1657 player) {
        for (class_1799 armorPiece : getArmorPieces(player)) {
            class_1293 storedEffect = getStoredEffect(armorPiece);
            if (storedEffect != null) {
                class_1293 currentEffect = player.method_6112(storedEffect.method_5579());
                // The effect is re-added only when it is absent or down to its last tick, so a
                // running effect isn't restarted every tick. An effect of the same type from any
                // other source, even at another amplifier, is left alone until it runs down.
                if (currentEffect == null || currentEffect.method_5584() <= 1) {
                    // The stored duration is dropped and only type and amplifier are kept. For
                    // example, a stored effect with amplifier 1 becomes 200 ticks at amplifier 1.
                    player.method_6092(new class_1293(storedEffect.method_5579(), 200, storedEffect.method_5578()));
                }
            }
        }
    }

    /**
     * Removes the whole effect of each stored type, whatever gave it. A potion of the same kind
     * drunk separately is also cleared while the set is incomplete.
     */
    private void clearStoredEffects(class_1657 player) {
        for (class_1799 armorPiece : getArmorPieces(player)) {
            class_1293 storedEffect = getStoredEffect(armorPiece);
            if (storedEffect != null) {
                player.method_6016(storedEffect.method_5579());
            }
        }
    }

    @Nullable
    private class_1293 getStoredEffect(class_1799 stack) {
        // method_7948 gives the stack a data tag if it had none, so even reading attaches one.
        class_2487 nbt = stack.method_7948();
        // Null when there is no StoredEffect entry of the checked tag type; all three callers
        // null-check the result.
        if (nbt.method_10573("StoredEffect", 10)) {
            return class_1293.method_5583(nbt.method_10562("StoredEffect"));
        }
        return null;
    }

    /**
     * Any earlier StoredEffect is overwritten, so a piece holds one effect at a time. The effect
     * is written into a fresh compound, which is then put under the key.
     */
    private void setStoredEffect(class_1799 stack, class_1293 effect) {
        class_2487 nbt = stack.method_7948();
        class_2487 effectNbt = new class_2487();
        effect.method_5582(effectNbt);
        nbt.method_10566("StoredEffect", effectNbt);
    }

    /**
     * Slots 0 to 3 are read as boots, leggings, chestplate and helmet. An empty slot fails the
     * instanceof check, so any gap means no full set.
     */
    private boolean hasFullSuitOfModArmorOn(class_1657 player) {
        class_1799 boots = player.method_31548().method_7372(0);
        class_1799 leggings = player.method_31548().method_7372(1);
        class_1799 chestplate = player.method_31548().method_7372(2);
        class_1799 helmet = player.method_31548().method_7372(3);

        return isModArmorItem(boots) && isModArmorItem(leggings) && isModArmorItem(chestplate) && isModArmorItem(helmet);
    }

    private boolean isModArmorItem(class_1799 stack) {
        return stack.method_7909() instanceof ModArmorItem;
    }

    /**
     * Same four slots in the same order as hasFullSuitOfModArmorOn, gathered into a fixed list
     * that is only iterated.
     */
    private List<class_1799> getArmorPieces(class_1657 player) {
        return List.of(
                player.method_31548().method_7372(0),
                player.method_31548().method_7372(1),
                player.method_31548().method_7372(2),
                player.method_31548().method_7372(3)
        );
    }

    /**
     * Using armor in one hand with a potion in the off hand stores the potion's first effect on
     * the armor; any other use equips the armor as usual.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // This is the stack in whichever hand was used, while the potion must sit in the off hand.
        class_1799 mainHandStack = user.method_5998(hand);
        class_1799 offHandStack = user.method_6079();

        // Both checks must pass; otherwise the superclass's normal use action runs.
        if (mainHandStack.method_7909() instanceof ModArmorItem && offHandStack.method_7909() instanceof class_1812) {
            List<class_1293> potionEffects = class_1844.method_8067(offHandStack);
            // Only the potion's first effect is kept. A potion with no effects stores nothing but
            // is still used up below.
            if (!potionEffects.isEmpty()) {
                setStoredEffect(mainHandStack, potionEffects.get(0));
            }

            // Creative players keep the potion; others lose one from the off-hand stack.
            if (!user.method_7337()) {
                offHandStack.method_7934(1);
            }

            // Success is returned with the armor stack itself, so the piece stays in hand with its
            // new effect rather than being equipped.
            return class_1271.method_29237(mainHandStack, world.method_8608());
        }

        return super.method_7836(world, user, hand);
    }

    /**
     * Superclass lines come first, then a gray header and a blue line with the effect's translated
     * name and level.
     */
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        class_1293 storedEffect = getStoredEffect(stack);
        if (storedEffect != null) {
            tooltip.add(class_2561.method_43471("item.bluesmod.armoritem.effect").method_27692(class_124.field_1080));
            String effectName = class_2561.method_43471(storedEffect.method_5586()).getString();
            // The level text comes from the key potion.potency.N, where N is the amplifier; for
            // example, amplifier 2 gives potion.potency.2. A space separates it from the name.
            String amplifier = " " + class_2561.method_43471("potion.potency." + storedEffect.method_5578()).getString();
            tooltip.add(class_2561.method_43470(effectName + amplifier).method_27692(class_124.field_1078));
        }
    }
}
