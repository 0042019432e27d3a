// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.projectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Something shot by an owner: it flies by its motion under gravity until it hits. */
public abstract class Projectile extends Entity implements TraceableEntity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    @Override
    public Entity m_19749_() {
        return owner;
    }

    /** Sets the motion along the given direction at the given speed, spread by the inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        // Spread is Gaussian here; Minecraft 1.20.1 uses a triangle distribution and also turns
        // the projectile to face its motion.
        Vec3 direction = new Vec3(x, y, z).m_82541_().m_82520_(
                f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy);
        m_20256_(direction.m_82490_(velocity));
    }

    protected float getGravity() {
        return 0.03F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
        List<LivingEntity> hit = m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82377_(Math.abs(motion.f_82479_), Math.abs(motion.f_82480_), Math.abs(motion.f_82481_)),
                entity -> entity != owner && entity.m_6084_());
        if (!hit.isEmpty()) {
            onHit(hit.get(0));
            return;
        }
        m_20256_(motion.m_82520_(0, -getGravity(), 0).m_82490_(0.99));
        move();
        if (onGround) {
            onHit(null);
        }
    }

    /** Hits an entity, or the ground when null. */
    protected void onHit(@Nullable Entity target) {
        m_146870_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
