// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.raid;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/** The stand-in starts no raids, so a raider never has an active one. */
public abstract class Raider extends Monster {
    protected Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
    }

    public boolean m_37886_() {
        return false;
    }

    public boolean m_7490_() {
        return true;
    }

    public abstract void m_7895_(int wave, boolean unused);

    public abstract SoundEvent m_7930_();
}
