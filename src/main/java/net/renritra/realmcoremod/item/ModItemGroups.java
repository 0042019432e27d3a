/*
 * Registers one creative item group, id realmcoremod:dragon, that lists seven of the mod's items
 * with WITHER_DUST as its icon. Registration runs in the static initializer of DRAGON_GROUP when
 * this class is first loaded. registerItemGroups only logs, and calling it is what triggers that
 * load.
 */
package net.renritra.realmcoremod.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.renritra.realmcoremod.RealmCoreMod;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {
    /**
     * The display name is a translation key written as plain text. The icon and entries lambdas
     * don't run here, only when the game later calls them.
     */
    public static final class_1761 DRAGON_GROUP = class_2378.method_10230(class_7923.field_44687,
            new class_2960("realmcoremod","dragon"),
            FabricItemGroup.builder().method_47321(class_2561.method_43471("RealmCore Items"))
                    .method_47320(() -> new class_1799(ModItems.WITHER_DUST.get())).method_47317((displayContext, entries) -> {
                        // Items are listed in the order they are added.
                        entries.method_45421(ModItems.WITHER_DUST.get());
                        entries.method_45421(ModItems.NETHERIEM_ROD.get());
                        entries.method_45421(ModItems.NETHERIEM_POWDER.get());
                        entries.method_45421(ModItems.NETHERIEM_INGOT.get());
                        entries.method_45421(ModItems.CACTUS_POWDER.get());
                        entries.method_45421(ModItems.MOBIUM_POWDER.get());
                        entries.method_45421(ModItems.DARKEST_BLADE.get());
                        }).method_47324());

    public static void registerItemGroups() {
        RealmCoreMod.LOGGER.info("Registering Item Groups for realmcoremod");
    }
}
