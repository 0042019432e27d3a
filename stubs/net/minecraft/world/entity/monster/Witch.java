// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

/** A raider that attacks from range; the stand-in's own witch throws nothing. */
public class Witch extends Raider implements RangedAttackMob {
    public Witch(EntityType<? extends Witch> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_34155_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 26.0).m_22268_(Attributes.f_22279_, 0.25);
    }

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
    }

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_12549_;
    }
}
