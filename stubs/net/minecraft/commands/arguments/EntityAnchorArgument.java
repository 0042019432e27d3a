// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;

        /** The point of the entity this anchor names. */
        public Vec3 m_90377_(Entity entity) {
            return this == FEET ? entity.m_20182_() : entity.m_146892_();
        }
    }
}
