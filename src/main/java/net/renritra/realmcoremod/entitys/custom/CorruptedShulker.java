/*
 * Shulker subtype whose only change is its default attribute set, which createAttributes builds on
 * top of the plain shulker's builder.
 */
package net.renritra.realmcoremod.entitys.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.level.Level;

public class CorruptedShulker extends Shulker {

    public CorruptedShulker(EntityType<? extends Shulker> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Sets four attributes on the inherited builder; ModLoadTest checks that the registered
     * defaults for this type contain the first of them.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        // Like the other corrupted mobs, far tougher than the plain shulker.
        return Shulker.m_33477_().m_22268_(Attributes.f_22276_, 300)
                .m_22268_(Attributes.f_22277_, 100)
                .m_22268_(Attributes.f_22284_, 20)
                .m_22268_(Attributes.f_22285_, 20);
    }
}
