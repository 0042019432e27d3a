/*
 * Beneficial effect that, on each tick for players, rebuilds two fixed-UUID modifiers: flat attack
 * damage and a capped movement speed bonus, both scaled by rows of max health. removeModifiers
 * runs before each add so only one copy of each modifier is present, and the removal hook strips
 * both when the effect ends.
 */
package net.renritra.realmcoremod.effects.status;

import java.util.UUID;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_4081;
import net.minecraft.class_5131;
import net.minecraft.class_5134;

public class TheBlessingEffect extends class_1291 {

    /**
     * Fixed ids let removeModifiers find the modifiers added on earlier ticks; changing one would
     * stop it from finding modifiers added under the old id.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("e2c5b6d7-7c64-4b87-8ec8-6171e3a9d03c");
    private static final UUID SPEED_MODIFIER_ID = UUID.fromString("a6b7c8d9-8e90-4b9b-b6c8-7d9e8f90b1d2");
    public TheBlessingEffect() {
        super(class_4081.field_18271, 0xFFD700);
    }
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (entity instanceof class_1657) {
            class_1657 player = (class_1657) entity;
            // The strength scales with the player's rows of max health, not the effect amplifier
            int healthRows = (int) (player.method_6063() / 20.0f);
            // Example: 60 max health gives 3 rows and amplifier 2, so +4 attack damage and a 0.10
            // speed bonus before the cap; below 40 max health the amplifier is 0.
            amplifier = Math.max(0, healthRows - 1);

            removeModifiers(player);

            // At amplifier 0 this still adds a modifier, with value 0.
            player.method_5996(class_5134.field_23721).method_26835(
                    new class_1322(ATTACK_DAMAGE_MODIFIER_ID, "Blessing attack boost", 2 * amplifier, class_1322.class_1323.field_6328)
            );

            // Reads the base value of movement speed, so the cap below does not account for other
            // modifiers.
            double currentSpeed = player.method_5996(class_5134.field_23719).method_6201();
            double speedBoost = 0.05 * amplifier;
            // Caps base plus bonus at 0.20: with a base of 0.10 and amplifier 3 the 0.15 bonus is
            // cut to 0.10.
            if (currentSpeed + speedBoost > 0.20) {
                speedBoost = 0.20 - currentSpeed;
            }
            // A base already at or above 0.20 leaves a zero or negative bonus, and nothing is
            // added.
            if (speedBoost > 0) {
                player.method_5996(class_5134.field_23719).method_26835(
                        new class_1322(SPEED_MODIFIER_ID, "Blessing speed boost", speedBoost, class_1322.class_1323.field_6328)
                );
            }
        }
    }

    @Override
    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        if (entity instanceof class_1657) {
            class_1657 player = (class_1657) entity;
            removeModifiers(player);
        }
    }

    private void removeModifiers(class_1657 player) {
        // Each removal is done only when the modifier is present, which covers the first tick and
        // amplifier-0 cases.
        if (player.method_5996(class_5134.field_23721).method_6199(ATTACK_DAMAGE_MODIFIER_ID) != null) {
            player.method_5996(class_5134.field_23721).method_6200(ATTACK_DAMAGE_MODIFIER_ID);
        }
        if (player.method_5996(class_5134.field_23719).method_6199(SPEED_MODIFIER_ID) != null) {
            player.method_5996(class_5134.field_23719).method_6200(SPEED_MODIFIER_ID);
        }
    }
}
