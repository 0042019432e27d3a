// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** A teleport about to happen; listeners may move the target or cancel it. */
public class EntityTeleportEvent extends EntityEvent {
    private double targetX;
    private double targetY;
    private double targetZ;

    public EntityTeleportEvent(Entity entity, double targetX, double targetY, double targetZ) {
        super(entity);
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
    }

    /**
     * There are no setters here, unlike Forge, where listeners can move the target.
     */
    public double getTargetX() {
        return targetX;
    }

    public double getTargetY() {
        return targetY;
    }

    public double getTargetZ() {
        return targetZ;
    }

    public static class EnderEntity extends EntityTeleportEvent {
        public EnderEntity(LivingEntity entity, double targetX, double targetY, double targetZ) {
            super(entity, targetX, targetY, targetZ);
        }
    }
}
