// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class ForgeEventFactory {
    public static EntityTeleportEvent.EnderEntity onEnderTeleport(LivingEntity entity, double targetX, double targetY, double targetZ) {
        EntityTeleportEvent.EnderEntity event = new EntityTeleportEvent.EnderEntity(entity, targetX, targetY, targetZ);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** Whether the entity may change the world: the level's mob griefing rule. */
    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        // Posts no event, unlike Forge, where listeners may override this rule.
        return level.mobGriefing;
    }
}
