// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

/** Position, motion, rotation, fire and identity of anything in a level. */
public abstract class Entity implements CommandSource {
    protected final RandomSource f_19796_;
    public int f_19797_;
    public int f_19802_;
    public boolean f_19864_;
    protected final SynchedEntityData f_19804_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public float f_19859_;
    public float f_19860_;
    public float f_19789_;
    private final EntityType<?> type;
    private Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private UUID uuid;
    protected boolean onGround;
    private int remainingFireTicks;
    private boolean removed;
    private boolean invulnerable;
    @Nullable
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19796_ = RandomSource.m_216335_(level.m_213780_().m_188503_(Integer.MAX_VALUE));
        this.uuid = new UUID(f_19796_.m_188503_(Integer.MAX_VALUE) * 31L + System.nanoTime(), f_19796_.m_188503_(Integer.MAX_VALUE));
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public Level m_9236_() {
        return level;
    }

    /** Moves this entity to another level; the caller adds it there. */
    public void setLevel(Level level) {
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Component m_7755_() {
        return type.m_20676_();
    }

    @Override
    public void m_213846_(Component message) {
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    // --- position and motion

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, xRot);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float m_20205_() {
        return type.m_20680_().f_20377_;
    }

    public float m_20206_() {
        return type.m_20680_().f_20378_;
    }

    public AABB m_20191_() {
        double half = m_20205_() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half);
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    public float m_20192_() {
        return m_6431_(Pose.STANDING, type.m_20680_());
    }

    public double m_20188_() {
        return y + m_20192_();
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    // --- rotation

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /** The unit vector this entity looks along. */
    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    /**
     * partialTicks is ignored, while Minecraft blends the previous and current rotation by it.
     */
    public Vec3 m_20252_(float partialTicks) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor.m_90377_(this);
        double dx = target.f_82479_ - from.f_82479_;
        double dy = target.f_82480_ - from.f_82480_;
        double dz = target.f_82481_ - from.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        m_146926_((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
        m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }

    // --- fire and fluids

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    /**
     * Fire protection does not shorten the time here, as it does for living entities in Minecraft.
     */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    /**
     * Only the fluid in the block at the feet counts, while Minecraft tests the fluid against the
     * whole bounding box.
     */
    public boolean m_20077_() {
        return level.m_8055_(m_20183_()).m_60819_().m_205070_(FluidTags.f_13132_);
    }

    public boolean m_20069_() {
        return level.m_8055_(m_20183_()).m_60819_().m_205070_(FluidTags.f_13131_);
    }

    public boolean m_204029_(TagKey<Fluid> fluid) {
        return level.m_8055_(BlockPos.m_274561_(x, m_20188_(), z)).m_60819_().m_205070_(fluid);
    }

    // --- state

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_213877_() {
        return removed;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean m_20067_() {
        // Always false here; Minecraft reads the silent flag from the entity's synched data.
        return false;
    }

    @Nullable
    public Team m_5647_() {
        // Always null, so m_7307_ never finds allies; Minecraft looks the team up on the level's
        // scoreboard.
        return null;
    }

    public boolean m_7307_(Entity other) {
        Team team = m_5647_();
        return team != null && team == other.m_5647_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_7822_(byte id) {
    }

    protected void m_19970_(net.minecraft.world.entity.LivingEntity attacker, Entity target) {
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    // --- ticking

    /** One tick; an entity with no tick of its own runs only its base tick. */
    public void m_8119_() {
        m_6075_();
    }

    /** The base tick: keeps the previous position and rotation, burns, then moves by the motion. */
    public void m_6075_() {
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
        if (m_20077_()) {
            m_20254_(15);
            m_6469_(m_269291_().m_269318_(), 4.0F);
        }
        // Water never puts the fire out here, and the once-a-second burn also lands in lava, which
        // Minecraft skips.
        if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0) {
                m_6469_(m_269291_().m_269387_(), 1.0F);
            }
            --remainingFireTicks;
        }
    }

    /** Moves by the current motion, landing on solid blocks. Returns the fall that ended, or 0. */
    protected float move() {
        double newY = y + deltaMovement.f_82480_;
        float landedFall = 0;
        // Only the block under the destination is tested, so walls and ceilings never stop the
        // motion as Minecraft's collision-based move does.
        BlockPos below = BlockPos.m_274561_(x + deltaMovement.f_82479_, Math.floor(newY - 1.0E-4), z + deltaMovement.f_82481_);
        if (deltaMovement.f_82480_ <= 0 && level.m_8055_(below).m_280555_()) {
            newY = below.m_123342_() + 1;
            landedFall = onGround ? 0 : f_19789_;
            onGround = true;
            f_19789_ = 0;
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        } else {
            onGround = false;
            if (deltaMovement.f_82480_ < 0) {
                f_19789_ -= (float) deltaMovement.f_82480_;
            }
        }
        m_6034_(x + deltaMovement.f_82479_, newY, z + deltaMovement.f_82481_);
        return landedFall;
    }

    protected void m_7324_(Entity other) {
        double dx = other.x - x;
        double dz = other.z - z;
        double distance = Math.max(Math.sqrt(dx * dx + dz * dz), 0.01);
        // Only the other entity is pushed; Minecraft's push also moves this entity the opposite
        // way.
        other.m_5997_(dx / distance * 0.05, 0, dz / distance * 0.05);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "', x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
