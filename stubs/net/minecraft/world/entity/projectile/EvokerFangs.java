// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

/** Fangs that stay where they appear, spike, bite what stands in them and go. */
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

    /**
     * On the server, counted from the first tick: event 4 on tick 1, 6 magic damage to all but the
     * owner in the box on tick 8, removal on tick 23.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        if (f_19797_ == 1) {
            m_9236_().m_7605_(this, (byte) 4);
        } else if (f_19797_ == 8) {
            LivingEntity owner = m_19749_();
            for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_())) {
                // Unlike Minecraft, which spares the owner's allies and any dead or invulnerable
                // entity, this skips only the owner.
                if (target != owner) {
                    target.m_6469_(owner == null ? m_269291_().m_269425_() : m_269291_().m_269104_(this, owner), 6.0F);
                }
            }
        } else if (f_19797_ > 22) {
            m_146870_();
        }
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
