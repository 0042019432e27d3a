/*
 * Declares an empty mixin on class_1657 that injects nothing.
 */
package net.renritra.realmcoremod.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

}
