// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

/** Fangs that stay where they appear; the stand-in's own fangs bite nothing. */
public class EvokerFangs extends Entity implements TraceableEntity {
    @Nullable
    private LivingEntity owner;

    public EvokerFangs(EntityType<? extends EvokerFangs> type, Level level) {
        super(type, level);
    }

    public void m_36938_(@Nullable LivingEntity owner) {
        this.owner = owner;
    }

    @Nullable
    @Override
    public LivingEntity m_19749_() {
        return owner;
    }

    public float m_36936_(float partialTicks) {
        return 0.0F;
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
