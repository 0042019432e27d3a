/*
 * A harmful effect with a fixed category and color that overrides nothing; ModPotions hands it out
 * at amplifiers 0 and 4.
 */
package net.renritra.realmcoremod.item.effects.status;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FrailingEffect extends MobEffect {
    public FrailingEffect(){
        super(MobEffectCategory.HARMFUL, 0x98D982);
    }
}
