/*
 * Hurts a player in proportion to how far they move while the effect lasts. m_6385_ seeds a
 * position in the player's persistent data under LastPosX, LastPosY and LastPosZ. m_6742_ measures
 * the straight-line distance from that position to where the player is now, deals that distance
 * times (amplifier + 1) as damage, and then moves the stored position forward. m_6584_ answers
 * true for every duration, so the check is never skipped.
 */
package net.renritra.realmcoremod.item.effects.status;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;

public class DamageOnMoveEffect extends MobEffect {

    public DamageOnMoveEffect(MobEffectCategory category, int color) {
        super(MobEffectCategory.HARMFUL, 0xFF0000);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Applies only to players, and only while m_9236_().m_5776_() is false; in every other
        // case nothing is read or written.
        if (!entity.m_9236_().m_5776_() && entity instanceof Player) {
            Player player = (Player) entity;
            double lastPosX = player.getPersistentData().m_128459_("LastPosX");
            double lastPosY = player.getPersistentData().m_128459_("LastPosY");
            double lastPosZ = player.getPersistentData().m_128459_("LastPosZ");

            // Straight-line distance in three dimensions: a step of 0.3 in x and 0.4 in z gives
            // 0.5, which at amplifier 1 deals 1.0.
            double distanceTraveled = Math.sqrt(
                    Math.pow(player.m_20185_() - lastPosX, 2) +
                            Math.pow(player.m_20186_() - lastPosY, 2) +
                            Math.pow(player.m_20189_() - lastPosZ, 2)
            );

            // Standing still gives 0, so no damage is dealt and the stored position stays as it
            // was.
            if (distanceTraveled > 0) {
                double damage = distanceTraveled * (amplifier + 1);
                player.m_6469_(player.m_269291_().m_269425_(), (float) damage);
                // Storing the new position after the damage means the next tick charges only the
                // movement since this one, not the whole path from the start.
                player.getPersistentData().m_128347_("LastPosX", player.m_20185_());
                player.getPersistentData().m_128347_("LastPosY", player.m_20186_());
                player.getPersistentData().m_128347_("LastPosZ", player.m_20189_());
            }
        }
    }

    /**
     * Keeps where the player stands as the effect is put on, so the first tick measures from there.
     */
    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        if (entity instanceof Player) {
            Player player = (Player) entity;
            player.getPersistentData().m_128347_("LastPosX", player.m_20185_());
            player.getPersistentData().m_128347_("LastPosY", player.m_20186_());
            player.getPersistentData().m_128347_("LastPosZ", player.m_20189_());
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
