// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

/** An illager that casts one spell at a time; the cast lasts its casting time. */
public abstract class SpellcasterIllager extends AbstractIllager {
    protected int f_33719_;

    protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level) {
        super(type, level);
    }

    public boolean m_33736_() {
        return f_33719_ > 0;
    }

    protected int m_33738_() {
        return f_33719_;
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        if (f_33719_ > 0) {
            --f_33719_;
        }
    }

    protected abstract SoundEvent m_7894_();

    public enum IllagerSpell {
        NONE, SUMMON_VEX, FANGS, WOLOLO, DISAPPEAR, BLINDNESS
    }

    /** Keeps the caster still and facing its target while a spell is being cast. */
    protected static class SpellcasterCastingSpellGoal extends Goal {
        private final SpellcasterIllager caster;

        public SpellcasterCastingSpellGoal(SpellcasterIllager caster) {
            this.caster = caster;
        }

        @Override
        public boolean m_8036_() {
            return caster.m_33738_() > 0;
        }

        @Override
        public void m_8056_() {
            caster.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            if (caster.m_5448_() != null) {
                caster.m_21563_().m_24960_(caster.m_5448_(), caster.m_8085_(), caster.m_8132_());
            }
        }
    }

    /**
     * Casts a spell at the target: it warms up for m_8069_ ticks, then m_8130_ performs it; the
     * next cast waits m_8067_ ticks from the start of this one.
     */
    protected abstract static class SpellcasterUseSpellGoal extends Goal {
        private final SpellcasterIllager caster;
        protected int f_33774_;
        protected int f_33775_;

        protected SpellcasterUseSpellGoal(SpellcasterIllager caster) {
            this.caster = caster;
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = caster.m_5448_();
            if (target == null || !target.m_6084_()) {
                return false;
            }
            return !caster.m_33736_() && caster.f_19797_ >= f_33775_;
        }

        @Override
        public boolean m_8045_() {
            LivingEntity target = caster.m_5448_();
            return target != null && target.m_6084_() && f_33774_ > 0;
        }

        /**
         * Unlike Minecraft, the spell from m_7269_ is never set on the caster; this stub keeps no
         * current spell.
         */
        @Override
        public void m_8056_() {
            f_33774_ = m_8069_();
            caster.f_33719_ = m_8089_();
            f_33775_ = caster.f_19797_ + m_8067_();
            SoundEvent sound = m_7030_();
            if (sound != null) {
                caster.m_5496_(sound, 1.0F, 1.0F);
            }
        }

        @Override
        public void m_8037_() {
            --f_33774_;
            if (f_33774_ == 0) {
                m_8130_();
                caster.m_5496_(caster.m_7894_(), 1.0F, 1.0F);
            }
        }

        protected abstract void m_8130_();

        protected int m_8069_() {
            return 20;
        }

        protected abstract int m_8089_();

        protected abstract int m_8067_();

        @Nullable
        protected abstract SoundEvent m_7030_();

        protected abstract IllagerSpell m_7269_();
    }
}
