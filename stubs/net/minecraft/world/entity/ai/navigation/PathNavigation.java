// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Straight-line navigation: each tick it hands the goal to the mob's move control. */
public class PathNavigation {
    private final Mob mob;
    @Nullable
    private Entity targetEntity;
    private double x;
    private double y;
    private double z;
    private double speed;
    private boolean moving;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always true here: this version steers in a straight line and ignores blocks, where Minecraft
     * first builds a path and returns false when none is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        this.moving = true;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
        this.targetEntity = entity;
        return true;
    }

    public boolean m_26571_() {
        return !moving;
    }

    public void m_26573_() {
        moving = false;
        targetEntity = null;
    }

    public void m_7638_() {
        if (!moving) {
            return;
        }
        if (targetEntity != null) {
            x = targetEntity.m_20185_();
            y = targetEntity.m_20186_();
            z = targetEntity.m_20189_();
        }
        double dx = x - mob.m_20185_();
        double dz = z - mob.m_20189_();
        if (dx * dx + dz * dz < 0.25) {
            moving = false;
            return;
        }
        mob.m_21566_().m_6849_(x, y, z, speed);
    }
}
