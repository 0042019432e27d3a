// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head to the entity it was told to look at, on the next tick. */
public class LookControl {
    private final Mob mob;
    @Nullable
    private Entity lookAt;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
        // Both limits are ignored; the real control turns the head gradually.
        this.lookAt = entity;
    }

    public void m_8128_() {
        if (lookAt != null) {
            mob.m_7618_(EntityAnchorArgument.Anchor.EYES, lookAt.m_146892_());
            lookAt = null;
        }
    }
}
