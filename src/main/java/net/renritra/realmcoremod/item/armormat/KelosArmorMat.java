/*
 * Supplies the fixed stats of one armor material named kelos, each method returning a constant.
 * The two methods that take an armor type ignore it, so every piece of the set gets the same 500
 * and 15.
 */
package net.renritra.realmcoremod.item.armormat;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public class KelosArmorMat implements class_1741 {
    @Override
    public int method_48402(class_1738.class_8051 type) {
        return 500;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return 15;
    }

    @Override
    public int method_7699() {
        return 15;
    }

    @Override
    public class_3414 method_7698() {
        // The plain equip sound; no repair ingredient is defined, so nothing repairs this armor.
        return class_3417.field_14883;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.method_8091();
    }

    @Override
    public String method_7694() {
        return "kelos";
    }

    @Override
    public float method_7700() {
        return 10;
    }

    @Override
    public float method_24355() {
        return 5.0f;
    }

}
