/*
 * Defines a hostile spellcasting mob built on the vanilla Evoker, with its own goal set, alliance
 * rules and damage handling. Its goal registration wires five inner spell goals into the behaviour
 * selector by priority: a fang attack, a golem summon, a sheep recolouring spell, and two timed
 * fang bursts placed around the current target. The recolouring spell and the look-at casting goal
 * share one piece of state, the stored sheep in wololoTarget, which the first sets and clears and
 * the second reads. Incoming damage passes through an override that ignores some sources and
 * divides the rest by eight before the inherited handling runs.
 */
package net.renritra.realmcoremod.entitys.custom;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.renritra.realmcoremod.item.effects.ModEffects;
import net.renritra.realmcoremod.moretest.entity.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.event.ForgeEventFactory;

public class CorruptedEnvoker extends Evoker {
    /**
     * Sheep chosen by EvokerWololoSpellGoal when it starts. It is cleared when that goal stops,
     * and EvokerCastingSpellGoal looks at it only while there is no attack target.
     */
    @Nullable
    private Sheep wololoTarget;
    private long lastFangSummonTime = 0;
    private final Set<LivingEntity> hitEntities = new HashSet<>();

    public CorruptedEnvoker(EntityType<? extends Evoker> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 600;
    }

    /**
     * Registers behaviour goals on f_21345_ and targeting goals on f_21346_ after the inherited
     * set. A lower number wins when goals compete, so casting (1) and fleeing players (2) outrank
     * every spell.
     */
    protected void m_8099_() {
        super.m_8099_();

        // Базовые цели
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new CorruptedEnvoker.EvokerCastingSpellGoal());
        // Flees players within 8 blocks, so the mob keeps its distance while its spells do the
        // fighting.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal(this, Player.class, 8.0F, 0.6, 1.0));
        this.f_21345_.m_25352_(4, new CorruptedEnvoker.EvokerSummonSpellGoal());
        this.f_21345_.m_25352_(5, new CorruptedEnvoker.EvokerAttackSpellGoal());
        this.f_21345_.m_25352_(6, new CorruptedEnvoker.EvokerWololoSpellGoal());
        this.f_21345_.m_25352_(7, new CorruptedEnvoker.SummonFangsGoal());
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));

        // Целевые цели
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        // Added to the behaviour selector at priority 3, not to the target selector. It therefore
        // outranks the summon, attack and fang goals numbered 4 to 7.
        this.f_21345_.m_25352_(3, new SummonFangsGoalFar());
        // Picks the nearest player as the attack target. Most spell goals below need such a target
        // to start.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true)
                .m_26146_(300));

    }
    /**
     * Starts from the Monster.m_33035_ builder and overrides five attribute values. The same
     * attribute key set twice would keep the later value.
     */
    public static AttributeSupplier.Builder m_32657_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.8)
                .m_22268_(Attributes.f_22277_, 100.0)
                .m_22268_(Attributes.f_22276_, 800.0)
                .m_22268_(Attributes.f_22284_, 25.0)
                .m_22268_(Attributes.f_22285_, 25.0);
    }
    protected void m_8097_() {
        super.m_8097_();
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
    }
    public SoundEvent m_7930_() {
        return SoundEvents.f_11863_;
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
    }

    protected void m_8024_() {
        super.m_8024_();
    }

    /**
     * Alliance test, checked in order. Null is never allied, itself always is, and anything the
     * parent accepts is accepted. A Vex is judged by its owner. A living entity whose mob type is
     * MobType.f_21643_ counts as allied only when neither side has a team.
     */
    public boolean m_7307_(Entity pEntity) {
        if (pEntity == null) {
            return false;
        } else if (pEntity == this) {
            return true;
        } else if (super.m_7307_(pEntity)) {
            return true;
        } else if (pEntity instanceof Vex) {
            // Recurses on the Vex owner. An owner of null ends at the first branch and returns
            // false.
            return this.m_7307_(((Vex)pEntity).m_19749_());
        } else if (pEntity instanceof LivingEntity && ((LivingEntity)pEntity).m_6336_() == MobType.f_21643_) {
            return this.m_5647_() == null && pEntity.m_5647_() == null;
        } else {
            return false;
        }
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_11861_;
    }
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11864_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11866_;
    }

    /**
     * Package-private setter and getter used by the inner goals, the only writers of wololoTarget.
     */
    void m_32634_(@Nullable Sheep pWololoTarget) {
        this.wololoTarget = pWololoTarget;
    }

    @Nullable
    Sheep m_32662_() {
        return this.wololoTarget;
    }
    protected SoundEvent m_7894_() {
        return SoundEvents.f_11862_;
    }

    public void m_7895_(int pWave, boolean pUnusedFalse) {
    }

    // Внутренние классы Goals
    class EvokerAttackSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
        EvokerAttackSpellGoal() {
            super(CorruptedEnvoker.this);
        }

        protected int m_8089_() {
            return 40;
        }

        protected int m_8067_() {
            return 100;
        }

        protected void m_8130_() {
            // The pattern depends on how near the target is. Values under 9.0 give two rings
            // around the caster. Otherwise a straight line of fangs runs toward the target along
            // the angle yRot.
            LivingEntity livingentity = CorruptedEnvoker.this.m_5448_();
            // Fangs may be placed from the lower of the two feet heights up to one block above the
            // higher. createSpellEntity uses this span as its vertical search range.
            double minY = Math.min(livingentity.m_20186_(), CorruptedEnvoker.this.m_20186_());
            double maxY = Math.max(livingentity.m_20186_(), CorruptedEnvoker.this.m_20186_()) + 1.0;
            // Horizontal angle from caster to target, from atan2 of the z and x differences. Each
            // fang position is then caster position plus cos and sin of an angle times a radius.
            float yRot = (float)Mth.m_14136_(livingentity.m_20189_() - CorruptedEnvoker.this.m_20189_(), livingentity.m_20185_() - CorruptedEnvoker.this.m_20185_());
            // Compares squared distance, so 9.0 means the target is within 3 blocks.
            if (CorruptedEnvoker.this.m_20280_(livingentity) < 9.0) {
                for(int i = 0; i < 5; ++i) {
                    // Inner ring: 5 fangs 1.5 blocks out, spaced 0.4π (72°) apart starting at the
                    // target direction, all with warmup 0.
                    float fangYRot = yRot + i * (float)Math.PI * 0.4F;
                    this.createSpellEntity(CorruptedEnvoker.this.m_20185_() + Mth.m_14089_(fangYRot) * 1.5, CorruptedEnvoker.this.m_20189_() + Mth.m_14031_(fangYRot) * 1.5, minY, maxY, fangYRot, 0);
                }

                for(int i = 0; i < 8; ++i) {
                    // Outer ring: 8 fangs 2.5 blocks out, spaced π/4 (45°) apart and shifted by
                    // 1.2566371 (0.4π), each with warmup 3 so they rise after the inner ring.
                    float fangYRot = yRot + i * (float)Math.PI * 2.0F / 8.0F + 1.2566371F;
                    this.createSpellEntity(CorruptedEnvoker.this.m_20185_() + Mth.m_14089_(fangYRot) * 2.5, CorruptedEnvoker.this.m_20189_() + Mth.m_14031_(fangYRot) * 2.5, minY, maxY, fangYRot, 3);
                }
            } else {
                for(int i = 0; i < 16; ++i) {
                    // Line of 16 fangs at 1.25, 2.5 … 20.0 blocks. Warmup equals the index, so the
                    // line travels outward; i = 3 lands 5.0 blocks out with delay 3.
                    double distance = 1.25 * (i + 1);
                    this.createSpellEntity(CorruptedEnvoker.this.m_20185_() + Mth.m_14089_(yRot) * distance, CorruptedEnvoker.this.m_20189_() + Mth.m_14031_(yRot) * distance, minY, maxY, yRot, i);
                }
            }
        }

        /**
         * Walks down from pMaxY looking for a spot whose lower neighbour reports a solid upward
         * face. The search stops once y drops below floor(pMinY) - 1. Example: feet at y 64 and 70
         * give a search from y 71 down to y 63. If no floor is found, no fang is spawned.
         */
        private void createSpellEntity(double pX, double pZ, double pMinY, double pMaxY, float pYRot, int pWarmupDelay) {
            BlockPos blockpos = BlockPos.m_274561_(pX, pMaxY, pZ);
            boolean foundFloor = false;
            double yOffset = 0.0;

            do {
                BlockPos belowPos = blockpos.m_7495_();
                BlockState belowState = CorruptedEnvoker.this.m_9236_().m_8055_(belowPos);
                // The block below must have a solid top face, so fangs are never placed over air,
                // fluids or partial blocks.
                if (belowState.m_60783_(CorruptedEnvoker.this.m_9236_(), belowPos, Direction.UP)) {
                    // When the chosen position itself is not empty, the top of its collision shape
                    // is added as yOffset. This lifts the fang onto things like slabs; an empty
                    // shape leaves the offset at 0.
                    if (!CorruptedEnvoker.this.m_9236_().m_46859_(blockpos)) {
                        BlockState blockstate = CorruptedEnvoker.this.m_9236_().m_8055_(blockpos);
                        VoxelShape voxelshape = blockstate.m_60812_(CorruptedEnvoker.this.m_9236_(), blockpos);
                        if (!voxelshape.m_83281_()) {
                            yOffset = voxelshape.m_83297_(Direction.Axis.Y);
                        }
                    }

                    foundFloor = true;
                    break;
                }

                // Only reached when no floor was found at this height; moves one block down and
                // retests.
                blockpos = blockpos.m_7495_();
            } while(blockpos.m_123342_() >= Mth.m_14107_(pMinY) - 1);

            if (foundFloor) {
                // Создаем кастомные клыки с обработкой урона
                CorruptedEvokerFangs fangs = new CorruptedEvokerFangs(CorruptedEnvoker.this.m_9236_(), pX, blockpos.m_123342_() + yOffset, pZ, pYRot, pWarmupDelay, CorruptedEnvoker.this) {
                    // Fangs from this spell react to being hit rather than dealing extra damage.
                    // The inherited handler still runs first.
                    public boolean m_6469_(DamageSource pSource, float pAmount) {
                        super.m_6469_(pSource, pAmount);

                        // Если урон вызван игроком или другим существом, применяем процентный урон
                        if (pSource.m_7639_() instanceof LivingEntity livingEntity) {
                            // Накладываем эффект процентного урона на атакующего
                            MobEffectInstance percentileDamageEffect = new MobEffectInstance(ModEffects.PERCENTAGE_DAMAGE.get(), 20, 4);
                            // Duration 20 and amplifier 4, so the effect is applied at level 5.
                            livingEntity.m_7292_(percentileDamageEffect);
                        }

                        // Reports the hit as not taken to the caller, whatever the inherited
                        // handler returned.
                        return false;
                    }
                };

                // Добавляем кастомные клыки в мир
                CorruptedEnvoker.this.m_9236_().m_7967_(fangs);
            }
        }

        protected SoundEvent m_7030_() {
            return SoundEvents.f_11867_;
        }

        protected SpellcasterIllager.IllagerSpell m_7269_() {
            return SpellcasterIllager.IllagerSpell.FANGS;
        }
    }
    class EvokerCastingSpellGoal extends SpellcasterIllager.SpellcasterCastingSpellGoal {
        EvokerCastingSpellGoal() {
            super(CorruptedEnvoker.this);
        }

        /**
         * Turns the head toward the attack target if there is one, otherwise toward the stored
         * sheep. With neither, the look control is left untouched.
         */
        public void m_8037_() {
            if (CorruptedEnvoker.this.m_5448_() != null) {
                CorruptedEnvoker.this.m_21563_().m_24960_(CorruptedEnvoker.this.m_5448_(), CorruptedEnvoker.this.m_8085_(), CorruptedEnvoker.this.m_8132_());
            } else if (CorruptedEnvoker.this.m_32662_() != null) {
                CorruptedEnvoker.this.m_21563_().m_24960_(CorruptedEnvoker.this.m_32662_(), CorruptedEnvoker.this.m_8085_(), CorruptedEnvoker.this.m_8132_());
            }
        }
    }
    class EvokerSummonSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
        /**
         * Range 16 matches the 16-block box inflation used for both golem counts below.
         */
        private final TargetingConditions golemCountTargeting = TargetingConditions.m_148353_().m_26883_(16.0).m_148355_().m_26893_();

        EvokerSummonSpellGoal() {
            super(CorruptedEnvoker.this);
        }

        /**
         * Besides the inherited checks, this gates on nearby CorruptedIronGolems: a roll of 1 to 8
         * must exceed their count.
         */
        public boolean m_8036_() {
            if (!super.m_8036_()) {
                return false;
            } else {
                int nearbyGolems = CorruptedEnvoker.this.m_9236_().m_45971_(CorruptedIronGolem.class, this.golemCountTargeting, CorruptedEnvoker.this, CorruptedEnvoker.this.m_20191_().m_82400_(16.0)).size();
                // Example: with 2 golems nearby, rolls 3 to 8 pass, a 6-in-8 chance. With 8 or
                // more golems it never passes.
                return CorruptedEnvoker.this.f_19796_.m_188503_(8) + 1 > nearbyGolems;
            }
        }

        protected int m_8089_() {
            return 100;
        }

        protected int m_8067_() {
            return 340;
        }

        protected void m_8130_() {
            // Cast needed to call the spawn setup and add entities through ServerLevel.
            ServerLevel serverlevel = (ServerLevel)CorruptedEnvoker.this.m_9236_();

            int currentGolemCount = CorruptedEnvoker.this.m_9236_().m_45971_(
                    CorruptedIronGolem.class,
                    this.golemCountTargeting,
                    CorruptedEnvoker.this,
                    CorruptedEnvoker.this.m_20191_().m_82400_(16.0)
            ).size();

            // Tops the group back up to three. With 1 golem counted, 2 are spawned; with 3 or
            // more, none are. Golems outside the 16-block box are not counted, so more can exist
            // overall.
            if (currentGolemCount < 3) {
                int golemsToSpawn = 3 - currentGolemCount;
                for(int i = 0; i < golemsToSpawn; ++i) {
                    // Each golem lands at a random x and z offset from -2 to 2 around the caster,
                    // one block up. Two may share a spot.
                    BlockPos blockpos = CorruptedEnvoker.this.m_20183_().m_7918_(-2 + CorruptedEnvoker.this.f_19796_.m_188503_(5), 1, -2 + CorruptedEnvoker.this.f_19796_.m_188503_(5));
                    CorruptedIronGolem corruptedIronGolem = ModEntities.CORRUPTED_IRON_GOLEM.get().m_20615_(serverlevel);
                    corruptedIronGolem.m_20035_(blockpos, 0.0F, 0.0F);
                    // Runs spawn setup with MOB_SUMMONED before the golem is added to the level.
                    corruptedIronGolem.m_6518_(serverlevel, serverlevel.m_6436_(blockpos), MobSpawnType.MOB_SUMMONED, null, null);
                    // Links the golem to this caster before it joins the level.
                    corruptedIronGolem.setOwner(CorruptedEnvoker.this);
                    serverlevel.m_7967_(corruptedIronGolem);
                }
            }
        }

        protected SoundEvent m_7030_() {
            return SoundEvents.f_11868_;
        }

        protected SpellcasterIllager.IllagerSpell m_7269_() {
            return SpellcasterIllager.IllagerSpell.SUMMON_VEX;
        }
    }
    /**
     * Recolours a nearby blue sheep purple when the mob is idle. It publishes the chosen sheep
     * through m_32634_ so EvokerCastingSpellGoal can face it while casting.
     */
    public class EvokerWololoSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
        /**
         * Only sheep match the search below, so the cast to Sheep in this predicate holds.
         */
        private final TargetingConditions wololoTargeting = TargetingConditions.m_148353_().m_26883_(16.0).m_26888_((entity) -> {
            return ((Sheep)entity).m_29874_() == DyeColor.BLUE;
        });

        public EvokerWololoSpellGoal() {
            super(CorruptedEnvoker.this);
        }

        /**
         * Only starts with no attack target, m_33736_ false, the tick counter past f_33775_, and
         * the mob-griefing event allowing it. It then picks a random matching sheep.
         */
        public boolean m_8036_() {
            if (CorruptedEnvoker.this.m_5448_() != null) {
                return false;
            } else if (CorruptedEnvoker.this.m_33736_()) {
                return false;
            } else if (CorruptedEnvoker.this.f_19797_ < this.f_33775_) {
                return false;
            } else if (!ForgeEventFactory.getMobGriefingEvent(CorruptedEnvoker.this.m_9236_(), CorruptedEnvoker.this)) {
                return false;
            } else {
                // The search box is inflated 16 blocks horizontally and 4 vertically.
                List<Sheep> list = CorruptedEnvoker.this.m_9236_().m_45971_(Sheep.class, this.wololoTargeting, CorruptedEnvoker.this, CorruptedEnvoker.this.m_20191_().m_82377_(16.0, 4.0, 16.0));
                if (list.isEmpty()) {
                    return false;
                } else {
                    // The random index lies in [0, size), and the list is known to be non-empty
                    // here.
                    CorruptedEnvoker.this.m_32634_(list.get(CorruptedEnvoker.this.f_19796_.m_188503_(list.size())));
                    return true;
                }
            }
        }

        public boolean m_8045_() {
            // Continues only while a sheep is stored and the inherited countdown f_33774_ is still
            // positive.
            return CorruptedEnvoker.this.m_32662_() != null && this.f_33774_ > 0;
        }

        public void m_8041_() {
            super.m_8041_();
            // Clearing the sheep on stop lets the casting goal fall back to looking at nothing.
            CorruptedEnvoker.this.m_32634_(null);
        }

        protected void m_8130_() {
            Sheep sheep = CorruptedEnvoker.this.m_32662_();
            // The sheep may have died or been removed since it was chosen, so it is recoloured
            // only if still alive.
            if (sheep != null && sheep.m_6084_()) {
                sheep.m_29855_(DyeColor.PURPLE);
            }

        }

        protected int m_8069_() {
            return 40;
        }

        protected int m_8089_() {
            return 60;
        }

        protected int m_8067_() {
            return 140;
        }

        protected SoundEvent m_7030_() {
            return SoundEvents.f_11869_;
        }

        protected SpellcasterIllager.IllagerSpell m_7269_() {
            return SpellcasterIllager.IllagerSpell.WOLOLO;
        }
    }

    // Измененный урон: иммунитет к части типов урона и к союзникам, остальной урон 12.5%
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Two damage type tags and any damage whose causing entity is a CorruptedIronGolem or
        // CorruptedWitch return false without calling the parent, so nothing is applied. The
        // m_7639_ null checks let damage without a causing entity fall through to the reduced
        // case.
        if (pSource.m_269533_(DamageTypeTags.f_268415_)) {
            return false;
        } else if (pSource.m_269533_(DamageTypeTags.f_268524_)) {
            return false;
        } else if (pSource.m_7639_() != null && pSource.m_7639_().m_6095_().equals(ModEntities.CORRUPTED_IRON_GOLEM.get())) {
            return false;
        } else if (pSource.m_7639_() != null && pSource.m_7639_().m_6095_().equals(ModEntities.CORRUPTED_WITCH.get())) {
            return false;
        } else {
            // Уменьшенный урон (1/8) для других источников
            float damageAmount = pAmount / 8.0f;
            // Example: a 40-point hit reaches the parent handler as 5 points.
            return super.m_6469_(pSource, damageAmount);
        }
    }
    /**
     * Opens a timed burst of fangs around a target that is not right next to the caster. It is
     * blocked under squared distance 5 (about 2.24 blocks) and allowed again once 600 level-time
     * ticks have passed since its last start.
     */
    class SummonFangsGoal extends SpellcasterIllager.SpellcasterCastingSpellGoal {

        /**
         * Starts at 0, so the first use needs level time of at least 600. It is set only in
         * m_8056_.
         */
        private long lastExecutionTime;

        SummonFangsGoal() {
            super(CorruptedEnvoker.this);
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = CorruptedEnvoker.this.m_5448_();
            if (target == null) return false;

            // Не использовать если цель слишком близко (квадрат расстояния < 5)
            if (CorruptedEnvoker.this.m_20280_(target) < 5) return false;

            // Проверка времени (30 секунд = 600 тиков)
            return CorruptedEnvoker.this.m_9236_().m_46467_() - lastExecutionTime >= 600;
        }

        @Override
        public void m_8056_() {
            LivingEntity target = CorruptedEnvoker.this.m_5448_();
            if (target != null) {
                // Призываем клыки вокруг цели
                summonFangs(target);
                // The timestamp is taken only when fangs were actually summoned, so a missing
                // target does not reset the cooldown.
                lastExecutionTime = CorruptedEnvoker.this.m_9236_().m_46467_();
            }
        }

        /**
         * Places fangs centred on each block of the 3×3 area at the target's block height, with
         * zero rotation and warmup. It then adds one more at the centre, 10 fangs in total with
         * two on the target's own block.
         */
        private void summonFangs(LivingEntity target) {
            ServerLevel level = (ServerLevel) CorruptedEnvoker.this.m_9236_();
            BlockPos targetPos = target.m_20183_();
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos summonPos = targetPos.m_7918_(x, 0, z);

                    CorruptedEvokerFangs fangs = new CorruptedEvokerFangs(
                            level,
                            summonPos.m_123341_() + 0.5,
                            summonPos.m_123342_(),
                            summonPos.m_123343_() + 0.5,
                            0,
                            0,
                            CorruptedEnvoker.this
                    );

                    level.m_7967_(fangs);
                }
            }

            // Дополнительный центральный вызов
            CorruptedEvokerFangs centerFang = new CorruptedEvokerFangs(
                    level,
                    targetPos.m_123341_() + 0.5,
                    targetPos.m_123342_(),
                    targetPos.m_123343_() + 0.5,
                    0,
                    0,
                    CorruptedEnvoker.this
            );

            level.m_7967_(centerFang);
        }
    }

    /**
     * The close-range counterpart: it runs when squared distance is at most 5, every 300
     * level-time ticks. At exactly 5 both this goal and SummonFangsGoal allow a start, and this
     * one has the higher priority.
     */
    class SummonFangsGoalFar extends SpellcasterIllager.SpellcasterCastingSpellGoal {

        /**
         * Kept apart from SummonFangsGoal's timestamp, so the two cooldowns run independently.
         */
        private long lastExecutionTime;

        SummonFangsGoalFar() {
            super(CorruptedEnvoker.this);
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = CorruptedEnvoker.this.m_5448_();
            if (target == null) return false;

            // Использовать если цель близко (квадрат расстояния <= 5)
            if (CorruptedEnvoker.this.m_20280_(target) <= 5) {
                // Проверка времени (15 секунд = 300 тиков)
                return CorruptedEnvoker.this.m_9236_().m_46467_() - lastExecutionTime >= 300;
            }

            return false;
        }

        @Override
        public void m_8056_() {
            LivingEntity target = CorruptedEnvoker.this.m_5448_();
            if (target != null) {
                // Призываем клыки вокруг цели
                summonFangs(target);
                // Like the other burst, the cooldown restarts only after fangs are placed.
                lastExecutionTime = CorruptedEnvoker.this.m_9236_().m_46467_();
            }
        }

        /**
         * Same placement as SummonFangsGoal over a 5×5 area, 25 fangs plus a second one on the
         * target's block, 26 in total, all at the target's block height with no ground search.
         */
        private void summonFangs(LivingEntity target) {
            ServerLevel level = (ServerLevel) CorruptedEnvoker.this.m_9236_();
            BlockPos targetPos = target.m_20183_();
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    BlockPos summonPos = targetPos.m_7918_(x, 0, z);

                    CorruptedEvokerFangs fangs = new CorruptedEvokerFangs(
                            level,
                            summonPos.m_123341_() + 0.5,
                            summonPos.m_123342_(),
                            summonPos.m_123343_() + 0.5,
                            0,
                            0,
                            CorruptedEnvoker.this
                    );

                    level.m_7967_(fangs);
                }
            }

            // Дополнительный центральный вызов
            CorruptedEvokerFangs centerFang = new CorruptedEvokerFangs(
                    level,
                    targetPos.m_123341_() + 0.5,
                    targetPos.m_123342_(),
                    targetPos.m_123343_() + 0.5,
                    0,
                    0,
                    CorruptedEnvoker.this
            );

            level.m_7967_(centerFang);
        }
    }
}
