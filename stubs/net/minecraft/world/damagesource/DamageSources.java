// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Makes the damage sources the mod and the stand-in deal, each with its type id. */
public class DamageSources {
    /**
     * Each call builds a new source, whereas Minecraft hands out one cached source per fixed type
     * such as magic or fall.
     */
    private static DamageSource of(String type, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(new DamageType(type), direct, causing);
    }

    public DamageSource m_269425_() {
        return of("magic", null, null);
    }

    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) {
        return of("indirect_magic", direct, causing);
    }

    public DamageSource m_269075_(Player player) {
        return of("player", player, player);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return of("mob", mob, mob);
    }

    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) {
        return of("explosion", direct, causing);
    }

    public DamageSource m_269109_() {
        return of("generic", null, null);
    }

    public DamageSource m_269264_() {
        return of("generic_kill", null, null);
    }

    public DamageSource m_269387_() {
        return of("on_fire", null, null);
    }

    public DamageSource m_269318_() {
        return of("lava", null, null);
    }

    public DamageSource m_268989_() {
        return of("fall", null, null);
    }
}
