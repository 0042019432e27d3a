/*
 * A harmful effect whose category and color come from ModEffects; its m_6742_ is empty and its
 * m_6584_ answers true for every duration, so this class changes nothing on its own while the
 * effect is carried.
 */
package net.renritra.realmcoremod.item.effects.status;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FireWeakEffect extends MobEffect {

    public FireWeakEffect(MobEffectCategory category, int color) {
        super(category, color);

    }
    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {

    }
    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

}
