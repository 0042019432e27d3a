// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class IronGolem extends PathfinderMob {
    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    /** How cracked a golem looks, by the share of health it has left. */
    public enum Crackiness {
        NONE, LOW, MEDIUM, HIGH;

        public static Crackiness m_28901_(float healthFraction) {
            if (healthFraction < 0.25F) {
                return HIGH;
            } else if (healthFraction < 0.5F) {
                return MEDIUM;
            } else if (healthFraction < 0.75F) {
                return LOW;
            }
            return NONE;
        }
    }
}
