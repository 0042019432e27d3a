package net.renritra.realmcoremod.mixin;

import java.util.UUID;

import net.renritra.realmcoremod.effects.ModEffects;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects into the attack method of class_3222, so the bonus damage and speed apply only to that
 * player type and run before the vanilla attack logic.
 */
@Mixin(class_3222.class)
public abstract class AttackMixin {
    private static final UUID SPEED_MODIFIER_ID = UUID.fromString("3f0c9b52-8d1e-4a7b-9c55-2e6f1d8a4b07");

    @Inject(method = "attack", at = @At("HEAD"))
    public void onAttack(class_1297 target, CallbackInfo ci) {
            // The cast works because the mixin is merged into class_3222, which the code treats as
            // a class_1657.
            class_1657 attacker = (class_1657) (Object) this;
        if (attacker.method_6059(ModEffects.BLESSING)) {
            class_1293 effectInstance = attacker.method_6112(ModEffects.BLESSING);
            int amplifier = effectInstance.method_5578();

            // Apply extra damage to the enemy (2 extra damage points per level)
            target.method_5643(target.method_48923().method_48830(), 2 * (amplifier + 1));
            // The bonus hit starts the target's hurt cooldown; clearing it lets the vanilla hit that
            // follows land in full, on top of the bonus.
            target.field_6008 = 0;

            // Increase the player's movement speed (0.05 per level up to a max of 0.2)
            double currentSpeed = attacker.method_5996(class_5134.field_23719).method_6201();
            // Amplifier 0 gives 0.05 and amplifier 1 gives 0.1; the cap lowers this so the base
            // value plus the boost stays at most 0.2.
            double speedBoost = 0.05 * (amplifier + 1);
            if (currentSpeed + speedBoost > 0.2) {
                speedBoost = 0.2 - currentSpeed; // Ensure the speed does not exceed 0.2
            }
            // A base value already at or above 0.2 makes the capped boost zero or negative, so no
            // modifier is added.
            if (speedBoost > 0.0) {
                // The modifier keeps one id, so each qualifying attack replaces the last boost
                // rather than adding another.
                attacker.method_5996(class_5134.field_23719).method_6200(SPEED_MODIFIER_ID);
                attacker.method_5996(class_5134.field_23719)
                        .method_26835(new class_1322(SPEED_MODIFIER_ID, "Blessing speed boost", speedBoost, class_1322.class_1323.field_6328));
            }
        }
    }
}
