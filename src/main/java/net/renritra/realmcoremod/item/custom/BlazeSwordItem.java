package net.renritra.realmcoremod.item.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;

/**
 * A sword that deals extra damage to targets that are on fire.
 */
public class BlazeSwordItem extends class_1829 {
    /**
     * This map is never read or written here.
     */
    private static final Map<UUID, Float> playerDamageMap = new HashMap<>();

    private static final float EXTRA_DAMAGE = 2.0f;

    public BlazeSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The extra hit runs after the normal hit, so the target's damage cooldown from that hit is
        // cleared first; else the smaller extra hit would be ignored.
        if (target.method_5809() && attacker instanceof class_1657 player) {
            target.field_6008 = 0;
            target.method_5643(attacker.method_48923().method_48802(player), EXTRA_DAMAGE);
        }
        return super.method_7873(stack, target, attacker);
    }

}
