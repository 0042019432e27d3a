/*
 * Evoker fangs whose spike, bite and removal timing runs in this class's own tick instead of the
 * parent's. On the server, a warmup counter counts down. Once it drops below zero, the fangs
 * broadcast entity event 4 once, bite living entities in their box when the counter reaches -8,
 * and remove themselves after lifeTicks passes below zero. Clients start their own lifeTicks
 * countdown when event 4 arrives, and that countdown drives a particle burst and the animation
 * progress. The owner is kept both as a reference and as a UUID, so it can be saved and looked up
 * again on the server.
 */
package net.renritra.realmcoremod.entitys.custom;

import java.util.UUID;

import javax.annotation.Nullable;

import net.renritra.realmcoremod.moretest.entity.ModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.level.Level;

public class CorruptedEvokerFangs extends EvokerFangs    {
    /**
     * Used by m_36936_: the progress runs over this many ticks once lifeTicks is above
     * LIFE_OFFSET.
     */
    public static final int ATTACK_DURATION = 20;
    public static final int LIFE_OFFSET = 2;
    /**
     * This is the client lifeTicks value at which the particle burst fires, eight decrements after
     * the countdown starts from 22.
     */
    public static final int ATTACK_TRIGGER_TICKS = 14;
    /**
     * Server-only countdown that keeps going negative after it starts the attack, so -8 marks the
     * bite tick.
     */
    private int warmupDelayTicks;
    private boolean sentSpikeEvent;
    /**
     * Starts at 22 on both sides once the attack starts. On the server the fangs are removed when
     * it passes below zero; on the client it drives the particles and m_36936_.
     */
    private int lifeTicks = 22;
    private boolean clientSideAttackStarted;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public CorruptedEvokerFangs(EntityType<? extends CorruptedEvokerFangs> pEntityType, Level pLevel) {
            super(pEntityType, pLevel);
        }

    /**
     * pYRot arrives in radians and is converted to degrees before it is applied; for example, π/2
     * becomes 90.
     */
    public CorruptedEvokerFangs(Level pLevel, double pX, double pY, double pZ, float pYRot, int pWarmupDelay, LivingEntity pOwner) {
         this(ModEntities.CORRUPTED_ENVOKER_FANG.get(), pLevel);
        this.warmupDelayTicks = pWarmupDelay;
        this.m_36938_(pOwner);
        this.m_146922_(pYRot * (180F / (float)Math.PI));
         this.m_6034_(pX, pY, pZ);
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Sets the id of the entity that spawned this fangs entity. If present, this entity will be granted kill credit for
     * kills made by the fangs entity.
     */
    public void m_36938_(@Nullable LivingEntity pOwner) {
        this.owner = pOwner;
        // The UUID is what gets saved, so the owner can be found again after a reload when only
        // the UUID is known.
        this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
    }

    @Nullable
    @Override
    public LivingEntity m_19749_() {
        // Lazy lookup that runs only on a server level and only while the UUID is known but the
        // reference is not. A found entity is cached; one that isn't a LivingEntity leaves owner
        // null.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        // Only the warmup and the owner UUID are restored; the owner reference is resolved later
        // by m_19749_, and lifeTicks starts over at 22.
        this.warmupDelayTicks = pCompound.m_128451_("Warmup");
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }

    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        pCompound.m_128405_("Warmup", this.warmupDelayTicks);
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }

    }

    @Override
    public void m_8119_() {
        // Only the entity's base tick: the parent's own tick would spike, bite and remove these
        // fangs on its own warmup of 0, before this one's.
        this.m_6075_();
        // Clients never count warmup; they wait for event 4 from the server before counting
        // lifeTicks.
        if (this.m_9236_().f_46443_) {
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
                if (this.lifeTicks == ATTACK_TRIGGER_TICKS) {
                    for(int i = 0; i < 12; ++i) {
                        double x = this.m_20185_() + (this.f_19796_.m_188500_() * 2.0 - 1.0) * this.m_20205_() * 0.5;
                        double y = this.m_20186_() + 0.05 + this.f_19796_.m_188500_();
                        double z = this.m_20189_() + (this.f_19796_.m_188500_() * 2.0 - 1.0) * this.m_20205_() * 0.5;
                        double xSpeed = (this.f_19796_.m_188500_() * 2.0 - 1.0) * 0.3;
                        double ySpeed = 0.3 + this.f_19796_.m_188500_() * 0.3;
                        double zSpeed = (this.f_19796_.m_188500_() * 2.0 - 1.0) * 0.3;
                        this.m_9236_().m_7106_(ParticleTypes.f_123797_, x, y + 1.0, z, xSpeed, ySpeed, zSpeed);
                    }
                }
            }
        } else if (--this.warmupDelayTicks < 0) {
            // The first tick below zero leaves warmup at -1, so -8 comes seven ticks later. The
            // search box is widened by 0.2 sideways only, not vertically.
            if (this.warmupDelayTicks == -8) {
                for(LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2, 0.0, 0.2))) {
                    this.m_36944_(target);
                }
            }

            // The flag makes event 4 go out a single time, so clients start their countdown and
            // sound only once.
            if (!this.sentSpikeEvent) {
                this.m_9236_().m_7605_(this, (byte)4);
                this.sentSpikeEvent = true;
            }

            // After warmup, lifeTicks goes from 22 down to -1, so the fangs are removed 23 server
            // ticks after warmup runs out.
            if (--this.lifeTicks < 0) {
                this.m_146870_();
            }
        }

    }

    private void m_36944_(LivingEntity pTarget) {
        LivingEntity livingentity = this.m_19749_();
        // Dead or invulnerable targets and the owner itself take no damage.
        if (pTarget.m_6084_() && !pTarget.m_20147_() && pTarget != livingentity) {
            if (livingentity == null) {
                // Example: a target with 20 max health takes 6 + 5 = 11.
                float additionalDamage = pTarget.m_21233_() * 0.25F;
                pTarget.m_6469_(this.m_269291_().m_269425_(), 6.0F + additionalDamage);
            } else {
                // Allies of the owner are spared; ownerless fangs skip this check.
                if (livingentity.m_7307_(pTarget)) {
                    return;
                }
                float additionalDamage = pTarget.m_21233_() * 0.25F;
                pTarget.m_6469_(this.m_269291_().m_269104_(this, livingentity), 6.0F + additionalDamage);
            }

        }
    }

    @Override
    public void m_7822_(byte pId) {
        // Matches the byte broadcast when warmup first runs out. The parent would play the same
        // sound for it again, so it gets only the other bytes.
        if (pId == 4) {
            this.clientSideAttackStarted = true;
            if (!this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11865_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.2F + 0.85F, false);
            }
        } else {
            super.m_7822_(pId);
        }

    }

    @Override
    public float m_36936_(float pPartialTicks) {
        if (!this.clientSideAttackStarted) {
            return 0.0F;
        } else {
            int i = this.lifeTicks - LIFE_OFFSET;
            // Example: right after event 4, lifeTicks 22 gives i = 20 and a progress of about 0.
            // lifeTicks 12 gives 0.5, and from lifeTicks 2 down the progress stays at 1.
            return i <= 0 ? 1.0F : 1.0F - (i - pPartialTicks) / ATTACK_DURATION;
        }
    }
}
