// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.raid.Raider;

/** Targets a raider to heal, during a raid, once its cooldown has run out. */
public class NearestHealableRaiderTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private int cooldown = 0;

    public NearestHealableRaiderTargetGoal(Raider raider, Class<T> targetType, boolean mustSee, @Nullable Predicate<LivingEntity> selector) {
        super(raider, targetType, 500, mustSee, false, selector);
    }

    public int m_26093_() {
        return cooldown;
    }

    public void m_26094_() {
        --cooldown;
    }

    @Override
    public boolean m_8036_() {
        return cooldown <= 0 && ((Raider) f_26135_).m_37886_() && super.m_8036_();
    }

    @Override
    public void m_8056_() {
        cooldown = 200;
        super.m_8056_();
    }
}
