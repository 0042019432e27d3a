/*
 * Shulker bullet subtype with no behaviour of its own; as a separate entity type it is drawn with
 * the coruptedspark texture.
 */
package net.renritra.realmcoremod.entitys.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.level.Level;

public class CorruptedShulkerBullet extends ShulkerBullet {

    public CorruptedShulkerBullet(EntityType<? extends ShulkerBullet> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
}
