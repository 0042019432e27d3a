/*
 * Boots a dev server and checks three things by registry id: the mod's creative tab lists its 25
 * items in a fixed order, its icon is wither dust, and the ingredients tab's list is exactly
 * wither dust.
 */
package net.renritra.realmcoremod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModCreativeModTabsTest {

    static List<String> ids(CreativeModeTab tab) {
        // Maps each stack of the tab's m_260957_ list to its item's registry id as text, keeping
        // list order, so the comparison below fails on a reordering as well as on a missing or
        // extra item.
        return tab.m_260957_().stream().map(ItemStack::m_41720_).map(item -> ForgeRegistries.ITEMS.getKey(item).toString()).toList();
    }

    @Test
    void theModTabListsItsItemsAndTheIngredientsTabGainsWitherDust() throws Exception {
        Main.boot("Dev", null);
        CreativeModeTab tab = ModCreativeModTabs.REALMCOREITEMS_TAB.get();
        List<String> expected = List.of("wither_dust", "netheriem_rod", "netheriem_powder", "netheriem_ingot", "mobium_powder",
                "cactus_powder", "regenerative_powder", "fortune_powder", "true_negative_powder", "netheriem_star", "darkest_blade",
                "resonator_gauntlet", "splash_shoot", "netherite_splash_shoot", "netheriem_splash_shoot", "alchemist_dagger",
                "opressor_blade", "magma_katana", "water_katana", "netheriem_potion_stand", "infinity_potion", "json_reader",
                "json_display", "potion_applier", "random_creative");
        // Each short id gets the realmcoremod: namespace before the whole lists are compared.
        assertEquals(expected.stream().map(id -> "realmcoremod:" + id).toList(), ids(tab));
        assertEquals(ModItems.WITHER_DUST.get(), tab.m_40787_().m_41720_());
        // Compared as a whole list, so any other item there fails the check.
        assertEquals(List.of("realmcoremod:wither_dust"), ids(CreativeModeTabs.INGREDIENTS));
    }
}
