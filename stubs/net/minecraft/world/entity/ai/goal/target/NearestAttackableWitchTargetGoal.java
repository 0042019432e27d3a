// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.raid.Raider;

/** Targets like its parent, but only while allowed to attack. */
public class NearestAttackableWitchTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private boolean canAttack = true;

    public NearestAttackableWitchTargetGoal(Raider raider, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(raider, targetType, interval, mustSee, mustReach, selector);
    }

    public void m_26083_(boolean canAttack) {
        this.canAttack = canAttack;
    }

    @Override
    public boolean m_8036_() {
        return canAttack && super.m_8036_();
    }
}
