// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

/** Who may be chosen: alive, not the chooser, within range, seen unless ignored, and the selector. */
public class TargetingConditions {
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    @Nullable
    private Predicate<LivingEntity> selector;

    public static TargetingConditions m_148353_() {
        return new TargetingConditions();
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_148355_() {
        this.checkLineOfSight = false;
        return this;
    }

    public TargetingConditions m_26893_() {
        return this;
    }

    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public boolean m_26885_(@Nullable LivingEntity source, LivingEntity target) {
        if (source == target || !target.m_6084_() || target.m_20147_()) {
            return false;
        }
        if (selector != null && !selector.test(target)) {
            return false;
        }
        if (source != null) {
            // A plain range test here; Minecraft scales the range by how visible the target is and
            // never lets it fall below 2 blocks.
            if (range > 0 && source.m_20280_(target) > range * range) {
                return false;
            }
            if (checkLineOfSight && !source.m_142582_(target)) {
                return false;
            }
        }
        return true;
    }
}
