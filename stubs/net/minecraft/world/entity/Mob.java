// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A living entity with goals, a target and simple movement. */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl f_21342_;
    protected LookControl f_21341_;
    protected PathNavigation f_21344_;
    protected int f_21364_;
    @Nullable
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21341_ = new LookControl(this);
        this.f_21344_ = new PathNavigation(this);
        if (!level.f_46443_) {
            this.m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22268_(Attributes.f_22277_, 16.0)
                .m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    protected void m_8099_() {
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public MoveControl m_21566_() {
        return f_21342_;
    }

    public LookControl m_21563_() {
        return f_21341_;
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public int m_8085_() {
        return 40;
    }

    public int m_8132_() {
        return 10;
    }

    public boolean m_6549_(EntityType<?> type) {
        return true;
    }

    /**
     * Returns spawnData unchanged; the real Mob also gives a random follow-range bonus and may set
     * left-handedness.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        return spawnData;
    }

    /** A melee hit on the target with this mob's attack damage. */
    public boolean m_7327_(Entity target) {
        // Deals only attack damage, unlike the real Mob, which adds enchantment bonuses, knockback
        // and fire aspect.
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    protected void m_8024_() {
    }

    /** Target goals, then movement goals, navigation and controls run before the body moves. */
    @Override
    public void m_8107_() {
        // Both selectors run fully every tick; the real Mob selects goals only every other tick.
        if (!m_9236_().f_46443_) {
            f_21346_.m_25373_();
            f_21345_.m_25373_();
            f_21344_.m_7638_();
            m_8024_();
            f_21342_.m_8126_();
            f_21341_.m_8128_();
        }
        super.m_8107_();
    }
}
