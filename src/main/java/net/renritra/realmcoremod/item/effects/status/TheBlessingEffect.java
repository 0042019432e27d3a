/*
 * Scales a player's attack damage and speed with their max health rather than with the effect's
 * amplifier. Each tick, m_6742_ first strips the two modifiers this class owns, found by their
 * fixed UUIDs, and then adds fresh ones computed from the current max health. m_6386_ strips them
 * again, so they do not outlive the effect.
 */
package net.renritra.realmcoremod.item.effects.status;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class TheBlessingEffect extends MobEffect {
    /**
     * Fixed ids let removeModifiers take off exactly these two modifiers, each tick and at the
     * end, while leaving the player's other modifiers in place.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("e2c5b6d7-7c64-4b87-8ec8-6171e3a9d03c");
    private static final UUID SPEED_MODIFIER_ID = UUID.fromString("a6b7c8d9-8e90-4b9b-b6c8-7d9e8f90b1d2");

    public TheBlessingEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player) {
            Player player = (Player) entity;

            // Calculate the number of health rows (each row is 20 health points)
            int healthRows = (int) (player.m_21233_() / 20.0f);

            // Scale the amplifier based on the number of health rows
            int actualAmplifier = Math.max(0, healthRows - 1);

            // Remove existing modifiers to avoid stacking
            removeModifiers(player);

            // Increase attack damage based on the scaled amplifier
            AttributeInstance attackDamageAttribute = player.m_21051_(Attributes.f_22281_);
            // With 80 max health there are 4 rows, actualAmplifier is 3 and attack damage gains 6;
            // below 40 max health the gain is 0, and the amplifier parameter plays no part.
            attackDamageAttribute.m_22118_(new AttributeModifier(ATTACK_DAMAGE_MODIFIER_ID, "Blessing attack boost", 2 * actualAmplifier, Operation.ADDITION));

            // Calculate speed boost ensuring it doesn't exceed maximum speed
            double currentSpeed = player.m_21051_(Attributes.f_22279_).m_22115_();
            // currentSpeed is read after removeModifiers, so this effect's own boost is absent
            // from it; at 4 rows the boost starts at 0.15.
            double speedBoost = 0.05 * actualAmplifier;
            if (currentSpeed + speedBoost > 0.2) { // caps the total speed at 0.2
                // With currentSpeed 0.1, 0.1 + 0.15 is over 0.2, so the boost is cut to 0.1.
                speedBoost = 0.2 - currentSpeed;
            }
            // If currentSpeed is already 0.2 or more, or actualAmplifier is 0, the boost is 0 or
            // less and no speed modifier is added.
            if (speedBoost > 0) {
                AttributeInstance speedAttribute = player.m_21051_(Attributes.f_22279_);
                speedAttribute.m_22118_(new AttributeModifier(SPEED_MODIFIER_ID, "Blessing speed boost", speedBoost, Operation.ADDITION));
            }
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        if (entity instanceof Player) {
            Player player = (Player) entity;
            // This uses the same player check as m_6742_, and the removal runs before the
            // superclass call.
            removeModifiers(player);
        }
        super.m_6386_(entity, attributeMap, amplifier);
    }

    private void removeModifiers(Player player) {
        AttributeInstance attackDamageAttribute = player.m_21051_(Attributes.f_22281_);
        attackDamageAttribute.m_22120_(ATTACK_DAMAGE_MODIFIER_ID);

        AttributeInstance speedAttribute = player.m_21051_(Attributes.f_22279_);
        speedAttribute.m_22120_(SPEED_MODIFIER_ID);
    }
}
