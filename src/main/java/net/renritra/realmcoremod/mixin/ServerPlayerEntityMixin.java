/*
 * Each tick, damages a player under THORNS once they have moved far enough from lastPos. lastPos
 * is set on the first tick with the effect, moved only after a qualifying move, and cleared when
 * the effect ends.
 */
package net.renritra.realmcoremod.mixin;

import net.renritra.realmcoremod.effects.ModEffects;
import net.minecraft.class_1293;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {

    private class_243 lastPos;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo info) {
        class_3222 player = (class_3222) (Object) this;
        if (player.method_6059(ModEffects.THORNS)) {
            if (lastPos != null) {
                class_243 currentPos = player.method_19538();
                if (currentPos.method_1025(lastPos) >= 1.0) {
                    // Aplicar daño si se movió y tiene el efecto de espinas
                    class_1293 effectInstance = player.method_6112(ModEffects.THORNS);
                    if (effectInstance != null) {
                        int amplifier = effectInstance.method_5578();
                        // Amplifier 0 gives 1.0 damage; amplifier 2 gives 3.0.
                        float damageAmount = 1.0F * (amplifier + 1); // Aplica 1 punto de daño por nivel de amplificador
                        player.method_5643(player.method_48923().method_48830(), damageAmount);
                    }
                    // Updating only here lets small steps add up until they cross the threshold.
                    lastPos = currentPos;
                }
            } else {
                lastPos = player.method_19538();
            }
        } else {
            // Clearing it makes a new THORNS effect start from the player's position at that time.
            lastPos = null;
        }
    }
}
