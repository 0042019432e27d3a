/*
 * A hostile witch variant whose server-side tick runs a periodic routine that strips its own
 * non-beneficial effects, drinks potions on itself, and plays occasional sounds and particles,
 * while its ranged attack throws potions chosen by a tiered rule. Incoming damage is quartered,
 * some sources and fellow corrupted mobs are ignored, and every tenth landed player hit applies an
 * effect to nearby players and then tries a random teleport. Drinking state and the hit counter
 * live in synced entity data, while cooldown and drinking timers are plain fields. m_8107_ drives
 * the two goal fields that m_8099_ creates, so it depends on m_8099_ having run first.
 */
package net.renritra.realmcoremod.entitys.custom;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.renritra.realmcoremod.item.effects.ModEffects;
import net.renritra.realmcoremod.item.effects.potions.ModPotions;
import net.renritra.realmcoremod.moretest.entity.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableWitchTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestHealableRaiderTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class CorruptedWitch  extends Witch{
    /**
     * Synced flag read by isCharging and written by setCharging.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_CHARGING = SynchedEntityData.m_135353_(CorruptedWitch.class, EntityDataSerializers.f_135035_);
    private int explosionPower = 1;
    private static final int ATTACK_COOLDOWN = 600; // 30 seconds
    private static final int ATTACK_DELAY = 100;

    public boolean isCharging()
    {
        return this.f_19804_.m_135370_(DATA_IS_CHARGING);
    }

    public void setCharging(boolean pCharging)
    {
        this.f_19804_.m_135381_(DATA_IS_CHARGING, pCharging);
    }
    /**
     * Starts full, so the first special attack waits for 600 server ticks of countdown and fires
     * on the 601st, after which it is reset to 600 again.
     */
    private int attackCooldown = ATTACK_COOLDOWN;
    private int attackDelayCountdown = 0;
    private List<Player> playersToAffect;
    /**
     * Each entry lasts 600 ticks; an amplifier of 1 or 2 means effect level II or III.
     */
    private static final List<MobEffectInstance> NEGATIVE_EFFECTS = Arrays.asList(
            new MobEffectInstance(MobEffects.f_19613_, 600, 1),
            new MobEffectInstance(MobEffects.f_19615_, 600, 2),
            new MobEffectInstance(MobEffects.f_19597_, 600, 1),
            new MobEffectInstance(MobEffects.f_19614_, 600, 2),
            new MobEffectInstance(MobEffects.f_19610_, 600, 2)
    );
    private static final UUID SPEED_MODIFIER_DRINKING_UUID = UUID.fromString("5CD17E52-A79A-43D3-A529-90FDE04B181E");
    /**
     * Adds -0.25 to the f_22279_ attribute, whose base in m_34155_ is 0.25, so with no other
     * modifiers the value drops to 0.0 while drinking; the fixed UUID lets m_8107_ remove exactly
     * this modifier.
     */
    private static final AttributeModifier SPEED_MODIFIER_DRINKING = new AttributeModifier(SPEED_MODIFIER_DRINKING_UUID, "Drinking speed penalty", -0.25D, AttributeModifier.Operation.ADDITION);
    private static final EntityDataAccessor<Boolean> DATA_USING_ITEM = SynchedEntityData.m_135353_(CorruptedWitch.class, EntityDataSerializers.f_135035_);
    /**
     * Ticks left before the current drink finishes; loaded from the held item's use duration when
     * drinking starts.
     */
    private int usingTime;
    private boolean firstSoundPlayed;
    /**
     * Counts player hits that landed; m_6469_ resets it to 0 once it reaches 10.
     */
    private static final EntityDataAccessor<Integer> TIMES_HIT = SynchedEntityData.m_135353_(CorruptedWitch.class, EntityDataSerializers.f_135028_);

    public CorruptedWitch(EntityType<? extends CorruptedWitch> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Kept as fields because m_8107_ updates and toggles these goals every tick.
     */
    private NearestHealableRaiderTargetGoal<Raider> healRaidersGoal;
    private NearestAttackableWitchTargetGoal<Player> attackPlayersGoal;


    @Override
    protected void m_8099_() {
        // The parent's goals are registered first, then these are added; lower numbers mean higher
        // priority within each selector.
        super.m_8099_();
        // A raider qualifies only if it is non-null, this witch's m_37886_ returns true, and the
        // raider's type is not EntityType.f_20495_.
        this.healRaidersGoal = new NearestHealableRaiderTargetGoal<>(this, Raider.class, true, (target) -> {
            return target != null && this.m_37886_() && target.m_6095_() != EntityType.f_20495_;
        });
        this.attackPlayersGoal = new NearestAttackableWitchTargetGoal<>(this, Player.class, 10, true, false, null);
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // The ranged goal is what calls m_6504_, at most every 60 ticks and within 10 blocks.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 60, 10.0F));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class));
        this.f_21346_.m_25352_(2, this.healRaidersGoal);
        this.f_21346_.m_25352_(3, this.attackPlayersGoal);
    }

    @Override
    protected void m_8097_() {

        // Every accessor read through m_20088_ needs a default registered here; TIMES_HIT starts
        // at 0 and DATA_USING_ITEM at false.
        super.m_8097_();
        m_20088_().m_135372_(DATA_USING_ITEM, false);
        m_20088_().m_135372_(TIMES_HIT, 0);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12548_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12552_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12550_;
    }

    public void m_34163_(boolean pUsingItem) {
        this.m_20088_().m_135381_(DATA_USING_ITEM, pUsingItem);
    }

    public boolean m_34161_() {
        return this.m_20088_().m_135370_(DATA_USING_ITEM);
    }

    public static AttributeSupplier.Builder m_34155_() {
        // Starts from the base monster attributes and overrides five values, including the 0.25
        // for f_22279_ that SPEED_MODIFIER_DRINKING offsets.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 800.0D).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22277_, 100.5).m_22268_(Attributes.f_22285_, 15.0).m_22268_(Attributes.f_22284_, 15.0);
    }

    public void m_8107_()
    {
        // All behaviour below is server-side and only for a live entity, but super.m_8107_ at the
        // end still runs on both sides.
        if (!this.m_9236_().f_46443_ && this.m_6084_())
        {
            if (this.attackCooldown > 0) {
                // firstSoundPlayed is set after the first sound and never reset, so this sound plays
                // only once per entity instance.
                if (!firstSoundPlayed){
                    this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11868_, SoundSource.HOSTILE, 1.0F, 1.0F);
                    firstSoundPlayed=true;
                }
                this.attackCooldown--;
            } else {
                this.performSpecialAttack();

                this.attackCooldown = ATTACK_COOLDOWN;
            }
            // Nothing ever sets attackDelayCountdown above 0, so this block does not run.
            if (this.attackDelayCountdown > 0) {
                this.attackDelayCountdown--;
                if (this.attackDelayCountdown == 0 && this.playersToAffect != null) {

                    this.playersToAffect = null;
                }
            }
            // The heal goal's m_26094_ is called once per tick, and its m_26093_ value then
            // decides whether the player goal is switched on: true at zero or below, false
            // otherwise.
            this.healRaidersGoal.m_26094_();
            if (this.healRaidersGoal.m_26093_() <= 0) {
                this.attackPlayersGoal.m_26083_(true);
            } else {
                this.attackPlayersGoal.m_26083_(false);
            }
            if (this.m_34161_()) {
                // The check uses the value before decrementing, so with usingTime 32 the checks
                // see 32 down to 1 over 32 ticks, and the drink ends on the 33rd tick.
                if (this.usingTime-- <= 0) {
                    this.m_34163_(false);
                    // The held stack is captured before the slot is emptied so its effects can
                    // still be read.
                    ItemStack heldItem = this.m_21205_();
                    this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                    if (heldItem.m_150930_(Items.f_42589_)) {
                        List<MobEffectInstance> list = PotionUtils.m_43547_(heldItem);
                        if (list != null) {
                            for (MobEffectInstance effect : list) {
                                // Each effect is copied into a new instance before being applied
                                // to this witch.
                                this.m_7292_(new MobEffectInstance(effect));
                            }
                        }
                    }

                    this.m_21051_(Attributes.f_22279_).m_22130_(SPEED_MODIFIER_DRINKING);
                }
            } else {
                // The first matching branch wins, and each branch draws its own random number, so
                // a later potion is tried only when every earlier condition fails.
                Potion potion = null;
                if (this.f_19796_.m_188501_() < 0.15F && this.m_204029_(FluidTags.f_13131_) && !this.m_21023_(MobEffects.f_19608_)) {
                    potion = Potions.f_43621_;
                } else if (this.f_19796_.m_188501_() < 0.15F && (this.m_6060_() || this.m_21225_() != null && this.m_21225_().m_269533_(DamageTypeTags.f_268745_)) && !this.m_21023_(MobEffects.f_19607_)) {
                    potion = Potions.f_43610_;
                } else if (this.f_19796_.m_188501_() < 0.05F && this.m_21223_() < this.m_21233_()) {
                    potion = Potions.f_43587_;
                } else if (this.f_19796_.m_188501_() < 0.5F && this.m_5448_() != null && !this.m_21023_(MobEffects.f_19596_) && this.m_5448_().m_20280_(this) > 121.0D) {
                    potion = Potions.f_43612_;
                }

                if (potion != null) {
                    this.m_8061_(EquipmentSlot.MAINHAND, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion));
                    // usingTime comes from the freshly equipped potion stack, so drinking lasts as
                    // long as that item's use duration.
                    this.usingTime = this.m_21205_().m_41779_();
                    this.m_34163_(true);
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12551_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                    }

                    AttributeInstance speedAttribute = this.m_21051_(Attributes.f_22279_);
                    // Removing first keeps the modifier from being applied twice, since both calls
                    // use the same UUID.
                    speedAttribute.m_22130_(SPEED_MODIFIER_DRINKING);
                    speedAttribute.m_22118_(SPEED_MODIFIER_DRINKING);
                }
            }

            if (this.f_19796_.m_188501_() < 7.5E-4F) {
                // Roughly a 0.075% chance each tick to send event byte 15, which m_7822_ turns
                // into particles.
                this.m_9236_().m_7605_(this, (byte)15);
            }
        }

        super.m_8107_();
    }

    private void performSpecialAttack() {
        getNonBeneficialEffects(this);
        // Only the clearing call changes state; it removes every effect on this witch whose type
        // fails m_19486_.
        clearNonBeneficialEffects(this);


    }
    private List<MobEffectInstance> getNonBeneficialEffects(LivingEntity entity) {
        return entity.m_21220_().stream()
                .filter(effect -> !effect.m_19544_().m_19486_())
                .collect(Collectors.toList());
    }

    private void clearNonBeneficialEffects(LivingEntity entity) {
        // Collecting into a list before forEach means effects are removed after the stream over
        // the live effect collection finishes, so the stream does not read that collection while
        // it is being modified.
        entity.m_21220_().stream()
                .filter(effect -> !effect.m_19544_().m_19486_())
                .map(MobEffectInstance::m_19544_)
                .toList().forEach(entity::m_21195_);
    }

    public SoundEvent m_7930_() {
        return SoundEvents.f_12549_;
    }

    @Override
    public void m_7822_(byte pId)
    {
        if (pId == 15)
        {
            // The bound m_188503_(35) + 10 is redrawn on every loop check, so the particle count
            // is not a single draw between 10 and 44.
            for (int i = 0; i < this.f_19796_.m_188503_(35) + 10; ++i)
            {
                // Each particle is scattered by a gaussian offset scaled by 0.13, starting 0.5
                // above f_82292_ of the bounding box.
                this.m_9236_().m_7106_(ParticleTypes.f_123771_, this.m_20185_() + this.f_19796_.m_188583_() * 0.13F, this.m_20191_().f_82292_ + 0.5D + this.f_19796_.m_188583_() * 0.13F, this.m_20189_() + this.f_19796_.m_188583_() * 0.13F, 0.0D, 0.0D, 0.0D);
            }
        }
        else
        {
            super.m_7822_(pId);
        }
    }

    @Override
    protected float m_6515_(DamageSource pSource, float pDamage) {
        // The parent's reduction runs first; then damage caused by this witch is zeroed, and
        // tagged sources keep 45%, so 10 becomes 4.5.
        pDamage = super.m_6515_(pSource, pDamage);
        if (pSource.m_7639_() == this) {
            pDamage = 0.0F;
        }

        if (pSource.m_269533_(DamageTypeTags.f_268731_)) {
            pDamage *= 0.45F;
        }

        return pDamage;
    }

    @Override
    public void m_6504_(LivingEntity pTarget, float pDistanceFactor)
    {
        // No throw happens while the witch is drinking.
        if (!this.m_34161_())
        {
            Vec3 targetVelocity = pTarget.m_20184_();
            // The target's horizontal velocity is added to its position to lead the throw; dy aims
            // 1.1 below the target's m_20188_ height.
            double dx = pTarget.m_20185_() + targetVelocity.f_82479_ - this.m_20185_();
            double dy = pTarget.m_20188_() - 1.1F - this.m_20186_();
            double dz = pTarget.m_20189_() + targetVelocity.f_82481_ - this.m_20189_();
            double distance = Math.sqrt(dx * dx + dz * dz);
            // This is the fallback potion, used when none of the branches below apply.
            Potion potion = ModPotions.PERCENTAGE_DAMAGE_POTION.get();

            // Branches are tried in order and the first match sets the potion; a raider target
            // gets f_43623_ at 4.0 health or less and f_43587_ above it, and then the target is
            // cleared.
            if (pTarget instanceof Raider)
            {
                if (pTarget.m_21223_() <= 4.0F)
                {
                    potion = Potions.f_43623_;
                }
                else
                {
                    potion = Potions.f_43587_;
                }

                this.m_6710_(null);
            }
            else if (distance >= 8.0D && !pTarget.m_21023_(ModEffects.GRAVITIZED.get()))
            {
                potion = ModPotions.STRONG_GRAVITIZE_POTION.get();
            }
            else if (pTarget.m_21223_() >= 8.0F && !pTarget.m_21023_(ModEffects.FRAILING.get()))
            {
                potion = ModPotions.STRONG_FRAILING_POTION.get();
            }
            else if (distance <= 3.0D && !pTarget.m_21023_(ModEffects.MOBIFIY.get()) && this.f_19796_.m_188501_() < 0.25F)
            {
                potion = ModPotions.DIMENSIONAL_POISON_POTION.get();
            }

            ThrownPotion thrownpotion = new ThrownPotion(this.m_9236_(), this);
            thrownpotion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
            // Subtracting -20 adds 20 to the projectile's current m_146909_ value.
            thrownpotion.m_146926_(thrownpotion.m_146909_() - -20.0F);
            // The vertical aim is raised by one fifth of the horizontal distance; for example, a
            // target 10 blocks away adds 2.0 to dy.
            thrownpotion.m_6686_(dx, dy + distance * 0.2D, dz, 0.75F, 8.0F);

            if (!this.m_20067_())
            {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12553_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
            }

            // The projectile is added to the level only after its item, angle and velocity are
            // set.
            this.m_9236_().m_7967_(thrownpotion);
        }
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Computed up front but used only in the super call, so a 12-point hit reaches the parent
        // as 3.
        float damageAmount = pAmount / 4.0F;

        if (pSource.m_269533_(DamageTypeTags.f_268415_)) {
            return false;
        }


        if (pSource.m_269533_(DamageTypeTags.f_268524_)) {
            return false;
        }


        // These three checks compare the entity type of m_7639_ and run only when it is non-null,
        // so hits from the three listed corrupted mobs do nothing.
        if (pSource.m_7639_() != null && pSource.m_7639_().m_6095_().equals(ModEntities.CORRUPTED_IRON_GOLEM.get())) {
            return false;
        }

        if (pSource.m_7639_() != null && pSource.m_7639_().m_6095_().equals(ModEntities.CORRUPTED_ENVOKER.get())) {
            return false;
        }
        if (pSource.m_7639_() != null && pSource.m_7639_().m_6095_().equals(ModEntities.CORRUPTED_WITCH.get())) {
            return false;
        }

        // The early returns above keep explosions, falls and hits from the corrupted golem, envoker
        // and witch from reaching the parent, so they do no damage.
        boolean result = super.m_6469_(pSource, damageAmount);

        // Only hits the parent accepted and whose m_7639_ is a Player are counted.
        if (result && pSource.m_7639_() instanceof Player) {
            int timesHit = m_20088_().m_135370_(TIMES_HIT);
            // Pre-increment keeps the local value equal to the stored one, so the tenth counted
            // hit reads 10 and triggers the burst.
            m_20088_().m_135381_(TIMES_HIT, ++timesHit);

            if (timesHit >= 10) {
                // Apply an effect to all players within 15 blocks
                List<Player> players = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(15.0D));
                for (Player player : players) {
                    // Each player in range gets 200 ticks of the effect at amplifier 1.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 1));
                }
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123771_, this.m_20185_() + this.f_19796_.m_188583_() * 0.13F, this.m_20191_().f_82292_ + 0.5D + this.f_19796_.m_188583_() * 0.13F, this.m_20189_() + this.f_19796_.m_188583_() * 0.13F, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                // The teleport result is ignored, so the counter resets to 0 even when no position
                // was found.
                teleportRandomly();

                m_20088_().m_135381_(TIMES_HIT, 0);
            }
        }

        return result;
    }

    private boolean teleportRandomly() {
        if (!this.m_9236_().m_5776_() && this.m_6084_()) {
            // x and z move by up to 32 blocks each way; for example, a draw of 0.75 gives (0.75 -
            // 0.5) * 64 = +16.
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            // The vertical offset is m_188503_(64) minus 32, applied to the current y.
            double y = this.m_20186_() + (this.f_19796_.m_188503_(64) - 32);
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            return this.teleport(x, y, z);
        } else {
            return false;
        }
    }

    private boolean teleport(double pX, double pY, double pZ) {
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos(pX, pY, pZ);

        // Walks down from the requested point until a block passes m_280555_ or the scan reaches
        // m_141937_.
        while(mutableBlockPos.m_123342_() > this.m_9236_().m_141937_() && !this.m_9236_().m_8055_(mutableBlockPos).m_280555_()) {
            mutableBlockPos.m_122173_(Direction.DOWN);
        }

        BlockState blockstate = this.m_9236_().m_8055_(mutableBlockPos);
        boolean solid = blockstate.m_280555_();
        boolean isLiquid = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
        // The found block must pass m_280555_ and hold no fluid with that tag; the downward scan
        // only decides whether to go, and the event still gets the requested pX, pY, pZ.
        if (solid && !isLiquid) {
            // The teleport event may cancel the move or alter it, so the target coordinates are
            // read back from the event.
            EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, pX, pY, pZ);
            if (event.isCanceled()) {
                return false;
            }

            Vec3 origin = this.m_20182_();
            boolean teleported = this.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);

            if (teleported) {
                // The game event is raised at the position held before the move.
                this.m_9236_().m_214171_(GameEvent.f_238175_, origin, GameEvent.Context.m_223717_(this));

                if (!this.m_20067_()) {
                    // Play sounds at the original location
                    this.m_9236_().m_6263_(null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(), 1.0F, 1.0F);
                    // A second copy of the sound is played at the new position.
                    this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                }
            }

            return teleported;
        } else {
            return false;
        }
    }

    @Override
    public boolean m_7301_(MobEffectInstance pPotioneffect) {
        // Only effects whose type passes m_19486_ can be applied; together with
        // performSpecialAttack this witch holds only that kind.
        return pPotioneffect.m_19544_().m_19486_();
    }
    protected float m_6431_(Pose pPose, EntityDimensions pSize)
    {
        // The same 1.62 is returned for every pose and size.
        return 1.62F;
    }

    @Override
    public void m_7895_(int pWave, boolean pUnusedFalse)
    {
    }

    @Override
    public boolean m_7490_()
    {
        // Always false, whatever the entity's state.
        return false;
    }
}
