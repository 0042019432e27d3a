/*
 * Checks the mod's potions through the Forge registries after a boot. Each potion looked up by id
 * in the realmcoremod namespace must carry exactly one effect instance with the expected values.
 * Each brewing recipe must turn its base potion and ingredient into the expected potion without
 * changing the bottle item. Unmatched bases or ingredients must brew nothing. The helpers potion,
 * bottle and brewsNothing build the stacks that the three tests feed to PotionUtils and
 * BrewingRecipeRegistry.
 */
package net.renritra.realmcoremod.item.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.renritra.realmcoremod.item.ModItems;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PotionsTest {
    /**
     * Every recipe is tried in each of these three items, and its output must keep the same item.
     */
    static final List<Item> BOTTLES = List.of(Items.f_42589_, Items.f_42736_, Items.f_42739_);

    @BeforeEach
    void boot() throws Exception {
        // Runs before every test, so each test starts from a booted game; null is passed where the
        // data-pack tests pass a game directory.
        Main.boot("Dev", null);
    }

    /**
     * Ids must match the registered names exactly as spelled, such as "levation_potion" and
     * "flamable_potion"; the same strings double as assertion messages.
     */
    static Potion potion(String id) {
        return ForgeRegistries.POTIONS.getValue(new ResourceLocation("realmcoremod", id));
    }

    static ItemStack bottle(Item item, Potion potion) {
        // Builds a one-item stack of the given item and attaches the potion through m_43549_,
        // giving a brewing input.
        return PotionUtils.m_43549_(new ItemStack(item), potion);
    }

    static boolean brewsNothing(Potion base, Item ingredient) {
        // Only tries Items.f_42589_ as the bottle; true when the stack from getOutput answers
        // m_41619_ with true.
        return BrewingRecipeRegistry.getOutput(bottle(Items.f_42589_, base), new ItemStack(ingredient)).m_41619_();
    }

    @Test
    void eachPotionCarriesItsEffect() {
        // Each row is a potion id, then the values expected from m_19544_, m_19557_ and m_19564_
        // of its single effect instance; for example gravitize_potion and str_gravitize_potion
        // share GRAVITIZED and 600 and differ only in the last value, 0 against 4.
        Object[][] rows = {
                {"levation_potion", MobEffects.f_19620_, 300, 0}, {"vampirism_potion", ModEffects.MOBIFIY.get(), 500, 0},
                {"gravitize_potion", ModEffects.GRAVITIZED.get(), 600, 0}, {"str_gravitize_potion", ModEffects.GRAVITIZED.get(), 600, 4},
                {"percentage_damage_potion", ModEffects.PERCENTAGE_DAMAGE.get(), 20, 4}, {"thorns_potion", ModEffects.THORNS.get(), 500, 0},
                {"flamable_potion", ModEffects.FLAMABLE.get(), 500, 0}, {"plundering_potion", ModEffects.PLUNDERING.get(), 7000, 2},
                {"regenerative_potion", ModEffects.REGENERATIVE.get(), 500, 0}, {"frailing_potion", ModEffects.FRAILING.get(), 500, 0},
                {"str_frailing_potion", ModEffects.FRAILING.get(), 500, 4}, {"dimensional_poison_potion", ModEffects.DIMENTIONAL_POISON.get(), 600, 2}};
        for (Object[] row : rows) {
            // The potion goes through a stack and is read back with m_43547_, so the attach and
            // read helpers are tested along with the registry entry.
            List<MobEffectInstance> effects = PotionUtils.m_43547_(bottle(Items.f_42589_, potion((String) row[0])));
            assertEquals(1, effects.size(), (String) row[0]);
            MobEffectInstance effect = effects.get(0);
            // Comparing the three values as one list reports all of them together on a mismatch,
            // labelled with the potion id.
            assertEquals(List.of(row[1], row[2], row[3]), List.of(effect.m_19544_(), effect.m_19557_(), effect.m_19564_()), (String) row[0]);
        }
    }

    /**
     * Each row is a base potion, an ingredient and the id of the expected result; it is a method
     * called inside the tests so that the potion("levation_potion") lookup runs after boot.
     */
    static Object[][] recipes() {
        // NETHERIEM_POWDER appears twice: on levation_potion it gives gravitize_potion, on
        // Potions.f_43611_ it gives flamable_potion, so the base decides the result.
        return new Object[][]{
                {Potions.f_43597_, Items.f_42748_, "levation_potion"}, {Potions.f_43583_, ModItems.MOBIUM_POWDER.get(), "vampirism_potion"},
                {potion("levation_potion"), ModItems.NETHERIEM_POWDER.get(), "gravitize_potion"}, {Potions.f_43583_, ModItems.CACTUS_POWDER.get(), "thorns_potion"},
                {Potions.f_43611_, ModItems.NETHERIEM_POWDER.get(), "flamable_potion"}, {Potions.f_43589_, ModItems.REGENERITIVE_POWDER.get(), "regenerative_potion"},
                {Potions.f_43620_, ModItems.NEGATIVE_POWDER.get(), "frailing_potion"}, {Potions.f_43595_, ModItems.FORTUNE_POWDER.get(), "plundering_potion"}};
    }

    @Test
    void eachRecipeBrewsItsPotionInTheSameBottle() {
        for (Object[] row : recipes()) {
            for (Item item : BOTTLES) {
                ItemStack out = BrewingRecipeRegistry.getOutput(bottle(item, (Potion) row[0]), new ItemStack((Item) row[1]));
                // The output must be the same item that went in, not a fixed bottle.
                assertEquals(item, out.m_41720_(), (String) row[2]);
                assertEquals(potion((String) row[2]), PotionUtils.m_43579_(out), (String) row[2]);
            }
        }
    }

    @Test
    void aWrongBaseOrIngredientBrewsNothing() {
        for (Object[] row : recipes()) {
            // No recipe's ingredient brews anything from Potions.f_43599_, and no recipe's base
            // brews anything with Items.f_42403_; these asserts carry no message, so a failure
            // doesn't name its row.
            assertTrue(brewsNothing(Potions.f_43599_, (Item) row[1]));
            assertTrue(brewsNothing((Potion) row[0], Items.f_42403_));
        }
        // Potions.f_43597_ is levation's base and NETHERIEM_POWDER is a real ingredient, but this
        // pairing has no recipe.
        assertTrue(brewsNothing(Potions.f_43597_, ModItems.NETHERIEM_POWDER.get()));
        assertTrue(brewsNothing(Potions.f_43610_, ModItems.NETHERIEM_POWDER.get()));
        // Potions.f_43583_ is the base of two recipes, yet FORTUNE_POWDER only brews from
        // Potions.f_43595_.
        assertTrue(brewsNothing(Potions.f_43583_, ModItems.FORTUNE_POWDER.get()));
    }
}
