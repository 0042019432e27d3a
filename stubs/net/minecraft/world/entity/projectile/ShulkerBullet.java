// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** The stand-in's shulker bullet flies straight, without gravity. */
public class ShulkerBullet extends Projectile {
    public ShulkerBullet(EntityType<? extends ShulkerBullet> type, Level level) {
        super(type, level);
    }

    @Override
    protected float getGravity() {
        // Unlike Minecraft, nothing here steers the bullet toward a target.
        return 0.0F;
    }
}
