/*
 * Hurts any living entity that stands in light, under open sky, outside the night window. Each
 * tick, m_6742_ reads the block and sky light at the entity's position, the value of m_46468_
 * modulo 24000, and whether m_45527_ holds there. It deals 1 + amplifier damage when all the tests
 * pass, and m_6584_ answers true for every duration.
 */
package net.renritra.realmcoremod.item.effects.status;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

public class VamprismEffect extends MobEffect {

    public VamprismEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        Level world = pLivingEntity.m_9236_();
        BlockPos entityPos = pLivingEntity.m_20183_();
        int blockLight = world.m_45517_(LightLayer.BLOCK, entityPos);
        int skyLight = world.m_45517_(LightLayer.SKY, entityPos);
        long timeOfDay = world.m_46468_() % 24000L;
        // Night runs from 13000 to 23000 inclusive: 37000 % 24000 = 13000 counts as night, and
        // 23001 does not.
        boolean isNight = timeOfDay >= 13000L && timeOfDay <= 23000L;
        boolean isExposedToSky = world.m_45527_(entityPos);

        // The light test passes if either layer is above 0; at amplifier 0, each passing tick
        // deals 1.
        if ((blockLight > 0 || skyLight > 0) && !isNight && isExposedToSky) {
            pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269387_(), 1f + pAmplifier);

        }

        }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

}
