/*
 * Harmful effect that, while active, damages an entity on every tick that it is burning or
 * standing in lava.
 */
package net.renritra.realmcoremod.effects.status;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_4081;

public class FireWeakEffect extends class_1291 {
    public FireWeakEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        class_1937 world = entity.method_37908();
        if (entity.method_5809() || entity.method_5771()) {
            // Damage grows with amplifier: amplifier 0 deals 1 per tick, amplifier 2 deals 3.
            int damage = amplifier + 1;
            entity.method_5643(world.method_48963().method_48830(), damage);
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Returning true makes the update above run every tick for the whole duration.
        return true;
    }
}
