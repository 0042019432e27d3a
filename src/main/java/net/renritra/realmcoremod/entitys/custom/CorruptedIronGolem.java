/*
 * Hostile golem-like mob that can be tied to an owner mob. When an owner is set, the golem copies
 * the owner's target on each AI step and ignores damage the owner deals. It also ignores damage
 * from the corrupted evoker, golem and witch entity types. Its hits deal half its attack attribute
 * plus a random part, plus 40% of the target's max health, and it takes a third of any damage it
 * doesn't ignore. It removes itself after a fixed tick budget and strips non-beneficial effects
 * each step. A synced flag byte marks player-created golems, and attack and flower changes on the
 * server reach clients through entity events 4, 11 and 34.
 */
package net.renritra.realmcoremod.entitys.custom;

import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.renritra.realmcoremod.moretest.entity.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class CorruptedIronGolem extends Monster implements TraceableEntity {
    @Nullable
    Mob owner;
    /**
     * Reduced by two per m_8107_ call, so 2000 lasts about 1000 calls before the golem is removed.
     */
    private int lifeTicks = 2000;
    @Nullable
    private BlockPos boundOrigin;
    private boolean hasLimitedLife;
    private int limitedLifeTicks;
    /**
     * Synced flag byte; bit 0 (value 1) is the player-created flag.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(CorruptedIronGolem.class, EntityDataSerializers.f_135027_);
    private int attackAnimationTick;
    private int offerFlowerTick;
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    @Nullable private UUID persistentAngerTarget;

    public CorruptedIronGolem(EntityType<? extends CorruptedIronGolem> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_274367_(1.0F);
    }

    protected void m_8099_() {
        // The target selector tries player targeting at priority 1 before the owner-target goal at
        // 2; lower numbers win when goals compete.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(3, new MoveTowardsTargetGoal(this, 0.9, 32.0F));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Despite its name, this goal steers the golem toward its current target's eyes rather
        // than choosing a target.
        this.f_21346_.m_25352_(2, new CorruptedIronGolem.CorruptedIronCopyOwnerTargetGoal(this));
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
    }


    public static AttributeSupplier.Builder  createAttributes()
    {
        // Attributes.f_22281_ set to 15 is the value getAttackDamage reads for each hit.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_,400)
                .m_22268_(Attributes.f_22279_,0.27)
                .m_22268_(Attributes.f_22278_,1.0)
                .m_22268_(Attributes.f_22281_, 15)
                .m_22268_(Attributes.f_22277_,100)
                .m_22268_(Attributes.f_22284_,20)
                .m_22268_(Attributes.f_22285_,20);
    }

    @Nullable
    public Mob getOwner() {
        return this.owner;
    }

    public void setOwner(Mob pOwner) {
        this.owner = pOwner;
    }
    /**
     * Records a limited-life value that is saved and restored under the LifeTicks key.
     */
    public void setLimitedLife(int pLimitedLifeTicks) {
        this.hasLimitedLife = true;
        this.limitedLifeTicks = pLimitedLifeTicks;
    }
    @Nullable
    public BlockPos getBoundOrigin() {
        return this.boundOrigin;
    }

    public void setBoundOrigin(@Nullable BlockPos pBoundOrigin) {
        this.boundOrigin = pBoundOrigin;
    }
    /**
     * Returns the value it is given unchanged, whatever the parent passes in.
     */
    protected int m_7302_(int pAir) {
        return pAir;
    }


    protected void m_7324_(Entity pEntity) {
        // On contact with an Enemy other than a Creeper, there is a 1 in 20 chance that entity
        // becomes the target.
        if (pEntity instanceof Enemy && !(pEntity instanceof Creeper) && this.m_217043_().m_188503_(20) == 0) {
            this.m_6710_((LivingEntity)pEntity);
        }

        super.m_7324_(pEntity);
    }

    public void m_8107_() {
        super.m_8107_();
        this.lifeTicks--;
        this.lifeTicks -- ;
        // m_146870_ runs once the counter passes below zero; the rest of this call still runs
        // afterwards.
        if (lifeTicks < 0) {
            this.m_146870_();
        }
        this.clearNonBeneficialEffects(this);
        if (this.attackAnimationTick > 0) {
            --this.attackAnimationTick;
        }

        if (this.offerFlowerTick > 0) {
            --this.offerFlowerTick;
        }

        // With an owner, the owner's current target is copied on each call; a null target from the
        // owner clears the golem's own target too.
        if (owner != null) {
            this.m_6710_(owner.m_5448_());
        }
    }

    public boolean m_5843_() {
        // True only when the m_165925_ value is above the tiny 2.5000003E-7 threshold, and then on
        // a 1 in 5 roll.
        return this.m_20184_().m_165925_() > 2.5000003E-7F && this.f_19796_.m_188503_(5) == 0;
    }

    public boolean m_6549_(EntityType<?> pType) {
        // Player-created golems refuse type f_20532_, and type f_20558_ is refused for all golems.
        if (this.isPlayerCreated() && pType == EntityType.f_20532_) {
            return false;
        } else {
            return pType == EntityType.f_20558_ ? false : super.m_6549_(pType);
        }
    }

    private void clearNonBeneficialEffects(LivingEntity entity) {
        entity.m_21220_().stream()
                .filter(effect -> !effect.m_19544_().m_19486_())
                .map(MobEffectInstance::m_19544_)
                .toList().forEach(entity::m_21195_);
    }
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // The bound origin is written as three separate ints and only when it is set.
        if (this.boundOrigin != null) {
            pCompound.m_128405_("BoundX", this.boundOrigin.m_123341_());
            pCompound.m_128405_("BoundY", this.boundOrigin.m_123342_());
            pCompound.m_128405_("BoundZ", this.boundOrigin.m_123343_());
        }

        if (this.hasLimitedLife) {
            pCompound.m_128405_("LifeTicks", this.limitedLifeTicks);
        }
        pCompound.m_128379_("PlayerCreated", this.isPlayerCreated());
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Only BoundX is checked; BoundY and BoundZ are read alongside it.
        if (pCompound.m_128441_("BoundX")) {
            this.boundOrigin = new BlockPos(pCompound.m_128451_("BoundX"), pCompound.m_128451_("BoundY"), pCompound.m_128451_("BoundZ"));
        }

        // A present LifeTicks key turns limited life back on with the saved value.
        if (pCompound.m_128441_("LifeTicks")) {
            this.setLimitedLife(pCompound.m_128451_("LifeTicks"));
        }
        // A missing key reads as false, so older saves load as not player-created.
        this.setPlayerCreated(pCompound.m_128471_("PlayerCreated"));
    }

    public void startPersistentAngerTimer() {
        // Draws a random duration from PERSISTENT_ANGER_TIME using the entity's own random source.
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void setRemainingPersistentAngerTime(int pTime) {
        this.remainingPersistentAngerTime = pTime;
    }

    public int getRemainingPersistentAngerTime() {
        return this.remainingPersistentAngerTime;
    }

    public void setPersistentAngerTarget(@Nullable UUID pTarget) {
        this.persistentAngerTarget = pTarget;
    }

    @Nullable
    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }
    private float getAttackDamage() {
        return (float)this.m_21133_(Attributes.f_22281_);
    }

    public boolean m_7327_(Entity pEntity) {
        // Starts the 10-tick swing on the server and sends event 4 so clients start it too.
        this.attackAnimationTick = 10;
        this.m_9236_().m_7605_(this, (byte)4);
        float attackDamage = this.getAttackDamage();
        // With 15 attack damage this is 7.5 plus a random int from 0 to 14, so 7.5 to 21.5. A
        // value below 1 is used as it is.
        float damage = (int)attackDamage > 0 ? attackDamage / 2.0F + this.f_19796_.m_188503_((int)attackDamage) : attackDamage;

        // Add 40% of the target's max health as extra damage
        float additionalDamage = 0.0F;
        if (pEntity instanceof LivingEntity target) {
            // Example: a target with 20 max health adds 8, making 15.5 to 29.5 before any
            // reduction the target applies.
            additionalDamage = target.m_21233_() * 0.4F;
            damage += additionalDamage;
        }

        boolean hurt = pEntity.m_6469_(this.m_269291_().m_269333_(this), damage);
        if (hurt) {
            // Check for the target's knockback resistance
            double knockbackResistance = (pEntity instanceof LivingEntity) ? ((LivingEntity) pEntity).m_21133_(Attributes.f_22278_) : 0.0;
            // Calculate the knockback factor based on the targets resistance
            double knockbackFactor = Math.max(0, 1.0 - knockbackResistance);
            // Apply upward knockback
            pEntity.m_20256_(pEntity.m_20184_().m_82520_(0.0, 0.4F * knockbackFactor, 0.0));
            m_19970_(this, pEntity);
        }

        this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
        return hurt;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {

        // Attacks by the owner are ignored entirely and report no hurt.
        if (pSource.m_7639_() != null && pSource.m_7639_().equals(this.owner)) {
            return false;
        }

        // If the damage came from a Corrupted Envoker
        if (pSource.m_7639_() != null && pSource.m_7639_().m_6095_() == ModEntities.CORRUPTED_ENVOKER.get()) {
            return false;
        }
        // If the damage came from a Corrupted iron golem
        if (pSource.m_7639_() != null && pSource.m_7639_().m_6095_() == ModEntities.CORRUPTED_IRON_GOLEM.get()) {
            return false;
        }
        // If the damage came from a Corrupted witch
        if (pSource.m_7639_() != null && pSource.m_7639_().m_6095_() == ModEntities.CORRUPTED_WITCH.get()) {
            return false;
        }
       // If the source's damage type is in the exclusion tag, return false
        if (pSource.m_269533_(DamageTypeTags.f_268415_)) {
            return false;
        }

        // If the source's damage type is in the exclusion tag, return false
        if (pSource.m_269533_(DamageTypeTags.f_268524_)) {
            return false;
        }

        // Take only a third of the damage from all other sources
        float reducedDamage = pAmount / 3.0F;
        // The crack level is taken before and after the damage, so the crack sound plays only when
        // the damage moves health into a new level.
        IronGolem.Crackiness crackiness = this.getCrackiness();
        boolean hurt = super.m_6469_(pSource, reducedDamage);
        if (hurt && this.getCrackiness() != crackiness) {
            this.m_5496_(SoundEvents.f_12058_, 1.0F, 1.0F);
        }

        return hurt;
    }

    public IronGolem.Crackiness getCrackiness() {
        // Example: 300 of 400 health gives a fraction of 0.75.
        return IronGolem.Crackiness.m_28901_(this.m_21223_() / this.m_21233_());
    }

    public void m_7822_(byte pId) {
        // Client-side handling of the bytes broadcast by m_7327_ and offerFlower; other bytes go
        // to the parent.
        if (pId == 4) {
            this.attackAnimationTick = 10;
            this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
        } else if (pId == 11) {
            // 400 matches the value offerFlower sets on the server; m_8107_ counts it down.
            this.offerFlowerTick = 400;
        } else if (pId == 34) {
            this.offerFlowerTick = 0;
        } else {
            super.m_7822_(pId);
        }

    }

    public int getAttackAnimationTick() {
        return this.attackAnimationTick;
    }

    public void offerFlower(boolean pOfferingFlower) {
        // The field is set locally and the matching byte, 11 or 34, is broadcast so clients mirror
        // the change.
        if (pOfferingFlower) {
            this.offerFlowerTick = 400;
            this.m_9236_().m_7605_(this, (byte)11);
        } else {
            this.offerFlowerTick = 0;
            this.m_9236_().m_7605_(this, (byte)34);
        }

    }



    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12008_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    protected InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Only Items.f_42416_ is accepted; any other item returns PASS.
        if (!itemstack.m_150930_(Items.f_42416_)) {
            return InteractionResult.PASS;
        } else {
            float healthBefore = this.m_21223_();
            // Heals 25; if health doesn't change, for example because it is already full, nothing
            // is used up.
            this.m_5634_(25.0F);
            if (this.m_21223_() == healthBefore) {
                return InteractionResult.PASS;
            } else {
                float pitch = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
                this.m_5496_(SoundEvents.f_12009_, 1.0F, pitch);
                // One item is used up unless the player's f_35937_ ability flag is set.
                if (!pPlayer.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                // m_19078_ picks the result from which side this runs on.
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
    }

    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        this.m_5496_(SoundEvents.f_12010_, 1.0F, 1.0F);
    }

    public boolean isPlayerCreated() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setPlayerCreated(boolean pPlayerCreated) {
        byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pPlayerCreated) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(flags | 1));
        } else {
            // -2 masks out only bit 0; for example, flags 3 become 2.
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(flags & -2));
        }

    }

    public void m_6667_(DamageSource pCause) {
        super.m_6667_(pCause);
    }

    public Vec3 m_7939_() {
        return new Vec3(0.0, 0.875F * this.m_20192_(), this.m_20205_() * 0.4F);
    }

    @Nullable
    public Entity m_19749_() {
        // Satisfies TraceableEntity by returning the owner mob, which may be null.
        return this.getOwner();
    }
        class CorruptedIronCopyOwnerTargetGoal extends TargetGoal {
            private final TargetingConditions copyOwnerTargeting;

            public CorruptedIronCopyOwnerTargetGoal(PathfinderMob pMob) {
                super(pMob, false);
                this.copyOwnerTargeting = TargetingConditions.m_148353_().m_148355_().m_26893_();
            }

            public boolean m_8036_() {
                LivingEntity target = CorruptedIronGolem.this.m_5448_();
                // Needs a living target while the move control reports no pending destination.
                if (target != null && target.m_6084_() && !CorruptedIronGolem.this.m_21566_().m_24995_()) {
                    // m_186073_ adjusts the 1-in-7 chance, and the goal then also needs m_20280_
                    // to the target above 4.0.
                    if (CorruptedIronGolem.this.f_19796_.m_188503_(this.m_186073_(7)) == 0) {
                            return CorruptedIronGolem.this.m_20280_(target) > 4.0;
                    }
                }
                return false;
            }

            public void m_8056_() {
                LivingEntity target = CorruptedIronGolem.this.m_5448_();
                if (target != null) {
                    Vec3 eyePos = target.m_146892_();
                    // Hands the target's eye position to the move control at speed 1.0.
                    CorruptedIronGolem.this.f_21342_.m_6849_(eyePos.f_82479_, eyePos.f_82480_, eyePos.f_82481_, 1.0F);
                }

            }
        }

    public static enum Crackiness {
        NONE(1.0F),
        LOW(0.75F),
        MEDIUM(0.5F),
        HIGH(0.25F);

        /**
         * Sorted by ascending fraction: HIGH, MEDIUM, LOW, then NONE.
         */
        private static final List<CorruptedIronGolem.Crackiness> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((crackiness) -> crackiness.fraction)).collect(ImmutableList.toImmutableList());
        private final float fraction;

        private Crackiness(float pFraction) {
            this.fraction = pFraction;
        }

        public static CorruptedIronGolem.Crackiness byFraction(float pFraction) {
            for(CorruptedIronGolem.Crackiness crackiness : BY_DAMAGE) {
                // Returns the first level whose fraction exceeds the given one; for example, 0.6
                // gives LOW and 0.1 gives HIGH. A fraction of 1.0 or more falls through to NONE.
                if (pFraction < crackiness.fraction) {
                    return crackiness;
                }
            }

            return NONE;
        }
    }
}
