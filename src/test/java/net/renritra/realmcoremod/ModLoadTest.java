/*
 * Boots the game once and checks what start-up registered. It covers named items and effects, the
 * number of this mod's potions, and default attributes of the corrupted mobs. It also checks for a
 * renderer for each corrupted type, the creative tab's contents, the brewing recipes and the
 * disabled-effects config.
 */
package net.renritra.realmcoremod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.renritra.realmcoremod.item.ModCreativeModTabs;
import net.renritra.realmcoremod.item.ModItems;
import net.renritra.realmcoremod.jsonstuff.RealmCoreConfig;
import net.renritra.realmcoremod.moretest.entity.ModEntities;
import net.renritra.realmcoremod.util.BetterBrewingRecipe;
import org.junit.jupiter.api.Test;

class ModLoadTest {

    /**
     * Puts a path into the mod's namespace, so the lookups below only match this mod's entries.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation(RealmCoreMod.MODID, path);
    }

    @Test
    void theModLoadsAsAWhole() throws Exception {
        Minecraft minecraft = Main.boot("Dev", null);

        for (String item : List.of("wither_dust", "darkest_blade", "netheriem_potion_stand", "json_reader", "json_display", "potion_applier", "random_creative")) {
            assertTrue(ForgeRegistries.ITEMS.containsKey(id(item)), item);
        }
        for (String effect : List.of("gravitized", "percentage_damage", "flamable", "the_blessing", "thorns", "mobification", "frailing", "regenerative", "plundering", "dimensonal_poison")) {
            assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(id(effect)), effect);
        }
        // Counts only potion keys whose m_135827_ equals the mod id, so vanilla potions never add
        // to the 12.
        assertEquals(12, ForgeRegistries.POTIONS.getKeys().stream().filter(key -> key.m_135827_().equals(RealmCoreMod.MODID)).count());

        List<EntityType<?>> types = List.of(ModEntities.CORRUPTED_WITCH.get(), ModEntities.CORRUPTED_ENVOKER.get(), ModEntities.CORRUPTED_IRON_GOLEM.get(),
                ModEntities.CORRUPTED_ENVOKER_FANG.get(), ModEntities.CORRUPTED_SHULKER_BUlLET.get(), ModEntities.CORRUPTED_SHULKER.get());
        // These three checks pin exact values from the types' attribute builders; changing a
        // number in a builder breaks them.
        assertEquals(800.0, DefaultAttributes.m_22297_(ModEntities.CORRUPTED_WITCH.get()).m_22245_(Attributes.f_22276_));
        assertEquals(400.0, DefaultAttributes.m_22297_(ModEntities.CORRUPTED_IRON_GOLEM.get()).m_22245_(Attributes.f_22276_));
        assertEquals(25.0, DefaultAttributes.m_22297_(ModEntities.CORRUPTED_ENVOKER.get()).m_22245_(Attributes.f_22284_));
        // For the shulker, only the attribute's presence in its defaults is checked, not its
        // value.
        assertTrue(DefaultAttributes.m_22297_(ModEntities.CORRUPTED_SHULKER.get()).m_22258_(Attributes.f_22276_));
        // Each type is instantiated in the server's level and must get a non-null renderer from
        // the dispatcher; the type's name becomes the failure message.
        for (EntityType<?> type : types) {
            assertNotNull(minecraft.getEntityRenderDispatcher().m_114382_(type.m_20615_(minecraft.m_91092_().m_129783_())), type.toString());
        }

        List<ItemStack> tab = ModCreativeModTabs.REALMCOREITEMS_TAB.get().m_260957_();
        // Adding or removing a tab entry changes both the size and the index of RANDOM_CREATIVE,
        // which is expected last at 24.
        assertEquals(25, tab.size());
        assertEquals(ModItems.RANDOM_CREATIVE.get(), tab.get(24).m_41720_());
        // Only BetterBrewingRecipe instances are counted, so other brewing recipes never affect
        // the 8.
        assertEquals(8, BrewingRecipeRegistry.getRecipes().stream().filter(BetterBrewingRecipe.class::isInstance).count());
        assertEquals(Set.of(), RealmCoreConfig.getDisabledPotionEffects());
    }
}
