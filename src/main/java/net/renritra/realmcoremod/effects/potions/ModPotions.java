package net.renritra.realmcoremod.effects.potions;

import net.renritra.realmcoremod.effects.ModEffects;
import net.renritra.realmcoremod.item.ModItems;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModPotions {
    public static class_1842 VAMPRISM_POTION;
    public static class_1842 GRAVITIZE_POTION;
    public static class_1842 THORNS_POTION;
    public static class_1842 FLAMABLE_POTION;
    public static class_1842 LEVATION_POTION;

    /**
     * Varargs, so one potion can carry several effect instances; returns the registered potion for
     * storing in a field.
     */
    public static class_1842 registerPotion(String name, class_1293... effects) {
        return class_2378.method_10230(class_7923.field_41179,
                new class_2960("realmcoremod", name),
                new class_1842(effects));
    }

    /**
     * Registers each potion and right after it adds a brewing recipe turning a base potion plus an
     * ingredient into it. The fields stay null until this runs. Order matters: the gravitize
     * recipe uses LEVATION_POTION as its base, so that potion must be registered earlier in this
     * method.
     */
    public static void registerPotions() {
        // Looks up a built-in effect by raw id; the arguments are 300 ticks, amplifier 0, then the
        // two true flags, used the same way in every potion below.
        LEVATION_POTION = registerPotion("levation_potion",
                new class_1293(class_1291.method_5569(25), 300, 0, true, true)
                );
        class_1845.method_8074(class_1847.field_8964, class_1802.field_8815, LEVATION_POTION);
        
        VAMPRISM_POTION = registerPotion("mobism_potion",
                new class_1293(ModEffects.MOBIFIY, 500, 0, true, true)
        );
        class_1845.method_8074(class_1847.field_8973, ModItems.MOBIUM_POWDER.get(), VAMPRISM_POTION);

        GRAVITIZE_POTION = registerPotion("gravitize_potion",
                new class_1293(ModEffects.GRAVITIZED, 600, 0, true, true)
        );


        // NETHERIEM_POWDER is also the flamable_potion ingredient; the two recipes are told apart
        // only by their base potion.
        class_1845.method_8074(LEVATION_POTION, ModItems.NETHERIEM_POWDER.get(), GRAVITIZE_POTION);

        THORNS_POTION = registerPotion("thorns_potion",
                new class_1293(ModEffects.THORNS, 500, 0, true, true)
        );
        class_1845.method_8074(class_1847.field_8973, ModItems.CACTUS_POWDER.get(), THORNS_POTION);

        FLAMABLE_POTION = registerPotion("flamable_potion",
                new class_1293(ModEffects.FLAMABLE, 500, 0, true, true)
        );
        // Durations above are in ticks: 500 ticks is 25 seconds and 600 is 30 seconds at 20 ticks
        // per second.
        class_1845.method_8074(class_1847.field_8969, ModItems.NETHERIEM_POWDER.get(), FLAMABLE_POTION);
    }

}
