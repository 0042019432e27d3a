/*
 * Doubles damage to this entity when the source's method_5529 entity is a player holding a
 * DarkestBladeItem and this entity's method_6032 is at most half its method_6063. The head
 * injection calls damage again with the doubled amount, returns that result, and cancels the
 * original call.
 */
package net.renritra.realmcoremod.mixin;

import net.renritra.realmcoremod.item.custom.DarkestBladeItem;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class PlayerTrackerMixin {

    // Set while the doubled damage is being applied, so the re-entrant call is not doubled again
    @Unique
    private boolean doublingDamage;

    @Shadow
    public abstract float method_6032();

    @Shadow
    public abstract float method_6063();

    @Shadow
    public abstract boolean method_5643(class_1282 source, float amount);

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (!doublingDamage && source.method_5529() instanceof class_1657 player) {
            class_1799 weapon = player.method_6047();
            // With method_6063 at 20 the cutoff is 10, so 10 qualifies and 10.5 does not.
            if (weapon.method_7909() instanceof DarkestBladeItem && this.method_6032() <= this.method_6063() * 0.5) {
                float newAmount = amount * 2.0F; // Doble daño
                doublingDamage = true;
                try {
                    // Setting a return value on this cancellable injection skips the rest of the
                    // original method.
                    cir.setReturnValue(this.method_5643(source, newAmount));
                } finally {
                    // Resetting in finally keeps a throwing nested call from leaving later damage
                    // undoubled.
                    doublingDamage = false;
                }
            }
        }
    }
}
