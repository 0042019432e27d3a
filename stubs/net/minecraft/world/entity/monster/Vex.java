// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class Vex extends Monster implements TraceableEntity {
    public Vex(EntityType<? extends Vex> type, Level level) {
        super(type, level);
    }

    /**
     * Null here; Minecraft gives the owner.
     */
    @Nullable
    @Override
    public Mob m_19749_() {
        return null;
    }
}
