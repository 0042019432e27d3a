/*
 * Plain armor item with no behaviour of its own; material, type and settings pass straight to the
 * superclass.
 */
package net.renritra.realmcoremod.item.armormat.armoritem;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

public class KelosArmor extends class_1738 {
    public KelosArmor(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }
}
