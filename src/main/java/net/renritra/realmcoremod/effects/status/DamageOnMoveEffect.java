/*
 * Harmful red status effect that only sets its category and color and adds no per-tick behaviour.
 */
package net.renritra.realmcoremod.effects.status;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class DamageOnMoveEffect extends class_1291 {
    public DamageOnMoveEffect() {
        super(class_4081.field_18272, 0xFF0000);
    }
}
