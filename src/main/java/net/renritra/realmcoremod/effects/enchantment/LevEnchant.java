/*
 * Enchantment with a maximum level of 3 that, after its holder damages a living target, gives that
 * target class_1294.field_5902, lasting longer and stronger at higher levels.
 */
package net.renritra.realmcoremod.effects.enchantment;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class LevEnchant extends class_1887 {
    public LevEnchant() {
        super(class_1887.class_1888.field_9090, class_1886.field_9074, new class_1304[]{class_1304.field_6173});
    }

    @Override
    public int method_8182(int level) {
        // Returns 1 for every level.
        return 1;
    }

    @Override
    public int method_8183() {
        // Highest level the enchantment can reach.
        return 3;
    }
    @Override
    public void method_8189(class_1309 user, class_1297 target, int level) {
        // Non-living targets get nothing; level 3 gives 120 ticks at amplifier 2, level 1 gives 40
        // ticks at amplifier 0.
        if (target instanceof class_1309) {
            ((class_1309)target).method_6092(new class_1293(class_1294.field_5902, 40 * level, level - 1));
        }

        super.method_8189(user, target, level);
    }
}
