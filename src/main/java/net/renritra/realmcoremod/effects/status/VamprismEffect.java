/*
 * Harmful effect that damages any living entity on every tick while its block position has any
 * block light or sky light.
 */
package net.renritra.realmcoremod.effects.status;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_4081;

public class VamprismEffect extends class_1291 {

    public VamprismEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        class_1937 world = entity.method_37908();
        int blockLight = world.method_8314(class_1944.field_9282, entity.method_24515());
        int skyLight = world.method_8314(class_1944.field_9284, entity.method_24515());

        // Only full darkness, with both levels at 0, spares the entity; amplifier 0 deals 1 per
        // tick and amplifier 1 deals 2.
        if (blockLight > 0 || skyLight > 0) {
            entity.method_5643(entity.method_48923().method_48813(), 1.0f + amplifier);
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Returning true makes the light check and damage run every tick.
        return true;
    }
}
