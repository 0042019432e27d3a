/*
 * Harmful effect that slows movement through an attribute modifier and, for players only, pushes
 * them downward each tick and adds to their accumulated fall distance so landings hurt more.
 */
package net.renritra.realmcoremod.effects.status;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class Gravitized extends class_1291 {
    public Gravitized(class_4081 category, int color) {
        super(category, color);
        // Multiplies total movement speed by 0.8 at amplifier 0; the fixed UUID identifies this
        // modifier so it can be removed when the effect ends.
        this.method_5566(class_5134.field_23719, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.20, class_1322.class_1323.field_6331);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (entity instanceof class_1657) {
            class_1657 player = (class_1657) entity;
            // Downward push scales with amplifier: 0.05 at amplifier 0, 0.10 at amplifier 1, added
            // every tick on top of normal gravity.
            player.method_5762(0, -0.05 * (amplifier + 1), 0);
            // Each tick's drop counts extra, so the whole fall counts 1.5 times at amplifier 0 and
            // 2 times at amplifier 1.
            player.field_6017 -= (0.5 + 0.5 * amplifier) * Math.min(0, player.method_18798().field_1351);
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
