// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Walks to the target and strikes it in reach, once every 20 ticks. */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    /**
     * The last argument is ignored; the real goal uses it to chase an unseen target.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = f_25540_.m_5448_();
        // The real goal also needs a path to the target.
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() {
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        f_25540_.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null) {
            return;
        }
        f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
        f_25540_.m_21573_().m_5624_(target, speedModifier);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        double reach = f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_();
        if (ticksUntilNextAttack == 0 && f_25540_.m_20280_(target) <= reach) {
            ticksUntilNextAttack = 20;
            f_25540_.m_7327_(target);
        }
    }
}
