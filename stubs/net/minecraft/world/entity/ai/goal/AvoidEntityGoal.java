// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Walks away from the nearest entity of a class that comes within a distance. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDistance;
    private final double walkSpeed;
    @Nullable
    private T toAvoid;

    /**
     * sprintSpeed is ignored; the real goal sprints when within 7 blocks.
     */
    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDistance, double walkSpeed, double sprintSpeed) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDistance = maxDistance;
        this.walkSpeed = walkSpeed;
    }

    @Override
    public boolean m_8036_() {
        toAvoid = mob.m_9236_().m_6443_(avoidClass, mob.m_20191_().m_82377_(maxDistance, 3.0, maxDistance),
                        entity -> entity.m_6084_() && mob.m_20280_(entity) <= maxDistance * maxDistance)
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return toAvoid != null;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        // Walks straight away, where the real goal needs a reachable random spot away.
        Vec3 away = mob.m_20182_().m_82546_(toAvoid.m_20182_()).m_82541_().m_82490_(maxDistance);
        mob.m_21573_().m_26519_(mob.m_20185_() + away.f_82479_, mob.m_20186_(), mob.m_20189_() + away.f_82481_, walkSpeed);
    }
}
