/*
 * Drives the mod's utility items on a dev server booted into a per-test temporary directory: the
 * water katana's dash, the netheriem potion stand's stores and brewing, the infinity potion's
 * loading and cooldown, the potion applier, and the random creative item. The player holds the
 * item under test in the main hand, while the off hand supplies what gets loaded or stored.
 * sneakUse turns m_20260_ on for one use and back off; tests that need it over several uses set it
 * themselves. Results are read from cooldowns, inventory slots, tooltips, chat messages and
 * entities in the level, with tick counts chosen to pass or fall short of each cooldown.
 */
package net.renritra.realmcoremod.item.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.renritra.realmcoremod.item.ModItems;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilityItemsTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private static final InteractionHand OFF = InteractionHand.OFF_HAND;

    /**
     * JUnit gives each test a fresh directory and the server is booted there, so the datapack test
     * can write under world/ without touching other tests.
     */
    @TempDir
    Path dir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer p;

    @BeforeEach
    void join() throws Exception {
        server = Main.boot("Dev", dir).m_91092_();
        level = server.m_129783_();
        p = Main.joinWorld(server, "Alex");
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
        }
    }

    private Sheep sheep(double x, double z) {
        Sheep sheep = EntityType.f_20520_.m_20615_(level);
        sheep.m_6034_(x, 0, z);
        level.m_7967_(sheep);
        return sheep;
    }

    /**
     * Returns the same stack that was put in the hand, so a test can later read its tooltip or its
     * data.
     */
    private ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        p.m_21008_(MAIN, stack);
        return stack;
    }

    private void off(Item item, int count) {
        p.m_21008_(OFF, new ItemStack(item, count));
    }

    private void use() {
        p.useItem(MAIN);
    }

    private void sneakUse() {
        p.m_20260_(true);
        use();
        p.m_20260_(false);
    }

    /**
     * Returns the text of the newest message; it throws if no message has arrived yet, since the
     * index is then -1.
     */
    private String lastMessage() {
        return p.getMessages().get(p.getMessages().size() - 1).getString();
    }

    /**
     * Returns the tooltip lines as strings; the tests take slices starting at index 1, leaving out
     * the first line.
     */
    private List<String> tooltip(ItemStack stack) {
        return stack.m_41651_(p, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
    }

    /**
     * Sets the base potion on a new stack of the given form, then adds the custom effects, which
     * may be none.
     */
    private static ItemStack potion(Item form, Potion potion, MobEffectInstance... custom) {
        return PotionUtils.m_43552_(PotionUtils.m_43549_(new ItemStack(form), potion), List.of(custom));
    }

    private static String name(MobEffect effect) {
        return effect.m_19482_().getString();
    }

    // water_katana

    @Test
    void waterKatanaDashesThroughWhatIsOnItsWay() {
        Item katana = hold(ModItems.WATER_KATANA.get()).m_41720_();
        Sheep near = sheep(1, 6);
        Sheep far = sheep(-1, 14);
        Sheep aside = sheep(8, 6);
        use();
        // The newest recorded sound must be f_12517_, and the cooldown must be 200 ticks.
        assertEquals(SoundEvents.f_12517_, level.sounds.get(level.sounds.size() - 1).sound());
        assertEquals(200, p.m_36335_().getRemaining(katana));
        // 61 ticks cover the whole dash: the player ends beyond 50 on the axis read by m_20189_,
        // with the other axis still at 0.
        tick(61);
        assertTrue(p.m_20189_() > 50, "dashed three seconds along the look vector (+z): " + p.m_20189_());
        assertEquals(0, p.m_20185_(), 1e-9);
        // Each sheep on the path loses 4 health: near at (1, 6) and far at (-1, 14). Aside at (8,
        // 6), 8 off the path, loses nothing.
        assertEquals(4, near.m_21233_() - near.m_21223_(), 1e-6);
        assertEquals(4, far.m_21233_() - far.m_21223_(), 1e-6);
        assertEquals(aside.m_21233_(), aside.m_21223_());
        // Once the dash ends nothing moves the player: 20 more ticks leave the position unchanged.
        double stopped = p.m_20189_();
        tick(20);
        assertEquals(stopped, p.m_20189_(), 1e-9);
    }

    @Test
    void waterKatanaCoolsDownAndASwingEndsTheDash() {
        Item katana = hold(ModItems.WATER_KATANA.get()).m_41720_();
        // Turning to -90 sends the dash along +x, through the sheep at (4, 0).
        p.m_146922_(-90);
        Sheep target = sheep(4, 0);
        use();
        tick(61);
        double end = p.m_20185_();
        assertTrue(end > 20, "dashed along +x: " + end);
        assertEquals(4, target.m_21233_() - target.m_21223_(), 1e-6);
        // A second use 61 ticks after the first falls inside the 200-tick cooldown, so 40 ticks
        // later the player has not moved.
        use();
        tick(40);
        assertEquals(end, p.m_20185_(), 1e-9);
        // That makes 61 + 40 + 120 = 221 ticks since the first use, past the 200-tick cooldown.
        tick(120);
        assertFalse(p.m_36335_().m_41519_(katana));
        p.m_146922_(90);
        use();
        tick(61);
        assertTrue(p.m_20185_() < end - 20);
        // A new dash hits the same sheep again, for 4 + 4 = 8 health lost.
        assertEquals(8, target.m_21233_() - target.m_21223_(), 1e-6, "a new dash hits again");
        // 200 ticks outlast the cooldown. Three ticks into the next dash the player swings at the
        // target with m_5706_, and over the next 20 ticks moves less than 3 further.
        tick(200);
        use();
        tick(3);
        double swung = p.m_20185_();
        p.m_5706_(target);
        tick(20);
        assertTrue(swung - p.m_20185_() < 3, "the swing stopped the dash");
    }

    @Test
    void waterKatanaDashesOnlyItsUser() {
        // A second player 10 away must stay put while the first player dashes.
        ServerPlayer other = Main.joinWorld(server, "Bob");
        other.m_6034_(0, 0, -10);
        hold(ModItems.WATER_KATANA.get());
        use();
        tick(10);
        assertEquals(-10, other.m_20189_(), 1e-9);
    }

    // netheriem_potion_stand

    @Test
    void potionStandBrewsFromItsStores() {
        ItemStack stand = hold(ModItems.NETHERIEM_STAND.get());
        // A fresh stand has no type and all three stores at 0 of 10.
        assertEquals(List.of("Type: None", "Stored: 0/10", "Netheriem Powder: 0/10", "Water Bottles: 0/10"), tooltip(stand).subList(1, 5));
        p.m_20260_(true);
        // With m_20260_ set, each use stores one item from the off hand, so two uses empty a stack
        // of 2.
        for (Item item : List.of(Items.f_42590_, ModItems.NETHERIEM_POWDER.get(), Items.f_42586_)) {
            off(item, 2);
            use();
            use();
            assertTrue(p.m_21120_(OFF).m_41619_());
        }
        p.m_20260_(false);
        // A plain use with f_42403_ in the off hand brews. It consumes that item, puts an f_42736_
        // potion into inventory slot 1 and starts a 600-tick cooldown. It also takes one from each
        // store (2 → 1) and records the type shown in the tooltip.
        off(Items.f_42403_, 1);
        use();
        ItemStack brewed = p.m_150109_().f_35974_.get(1);
        assertEquals(Items.f_42736_, brewed.m_41720_());
        List<MobEffectInstance> effects = PotionUtils.m_43547_(brewed);
        assertTrue(effects.size() >= 1 && effects.size() <= 3, effects.toString());
        assertTrue(effects.stream().allMatch(e -> e.m_19544_().m_19486_()), effects.toString());
        assertTrue(p.m_21120_(OFF).m_41619_());
        assertEquals(600, p.m_36335_().getRemaining(stand.m_41720_()));
        assertEquals(List.of("Type: Ghast Tear", "Stored: 1/10", "Netheriem Powder: 1/10", "Water Bottles: 1/10"), tooltip(stand).subList(1, 5));
    }

    @Test
    void potionStandStoresTenOfEachAndSaysWhenFull() {
        ItemStack stand = hold(ModItems.NETHERIEM_STAND.get());
        // One f_42586_ goes in first; the tooltip later counts it under Stored together with the
        // f_42592_ items.
        off(Items.f_42586_, 1);
        sneakUse();
        List<String> full = List.of("Glass Bottles", "Netheriem Powder", "Fermented Spider Eyes");
        List<Item> items = List.of(Items.f_42590_, ModItems.NETHERIEM_POWDER.get(), Items.f_42592_);
        for (int i = 0; i < 3; i++) {
            off(items.get(i), 12);
            for (int n = 0; n < 11; n++) {
                sneakUse();
            }
            // Eleven uses on a stack of 12 store ten and leave 2. The third item leaves 3, since
            // only 9 more fit beside the f_42586_ already counted, bringing Stored to 10/10. Each
            // full store answers with a message naming it.
            assertEquals(i == 2 ? 3 : 2, p.m_21120_(OFF).m_41613_());
            assertEquals("Cannot store more " + full.get(i), lastMessage());
        }
        assertEquals(4, p.getMessages().size());
        assertEquals(List.of("Type: Fermented Spider Eye", "Stored: 10/10", "Netheriem Powder: 10/10", "Water Bottles: 10/10"), tooltip(stand).subList(1, 5));
    }

    @Test
    void potionStandAnswersMissingTypeOrIngredients() {
        ItemStack stand = hold(ModItems.NETHERIEM_STAND.get());
        off(Items.f_42593_, 1);
        // With no type stored, a plain use only reports it and leaves the off-hand item in place.
        use();
        assertEquals("No potion type stored", lastMessage());
        assertEquals(1, p.m_21120_(OFF).m_41613_());
        // One f_42592_ and one f_42590_ are stored but no powder. The next brew then reports
        // missing ingredients, makes nothing in slot 1, starts no cooldown and leaves the stores
        // as they were.
        off(Items.f_42592_, 1);
        sneakUse();
        off(Items.f_42590_, 1);
        sneakUse();
        off(Items.f_42593_, 1);
        use();
        assertEquals("Missing ingredients", lastMessage());
        assertTrue(p.m_150109_().f_35974_.get(1).m_41619_());
        assertFalse(p.m_36335_().m_41519_(stand.m_41720_()));
        assertEquals(List.of("Type: Fermented Spider Eye", "Stored: 1/10", "Netheriem Powder: 0/10", "Water Bottles: 1/10"), tooltip(stand).subList(1, 5));
    }

    @Test
    void potionStandBrewsTheFormAndKindPickedFromAllowedEffects() throws Exception {
        // Every registered effect except these four is listed as disabled, so brews can only draw
        // from the four.
        Set<MobEffect> good = Set.of(MobEffects.f_19596_, MobEffects.f_19607_);
        Set<MobEffect> bad = Set.of(MobEffects.f_19597_, MobEffects.f_19614_);
        List<String> disabled = new ArrayList<>();
        for (MobEffect effect : ForgeRegistries.MOB_EFFECTS.getValues()) {
            if (!good.contains(effect) && !bad.contains(effect)) {
                disabled.add("\"" + ForgeRegistries.MOB_EFFECTS.getKey(effect) + "\"");
            }
        }
        // The json goes into a datapack inside the world folder under the temp dir, and
        // reloadResources is called before any brew.
        Path config = dir.resolve("world/datapacks/test/data/realmcoremod/effectconfig/disabled_potion_effects.json");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "{\"disabledpotioneffects\": [" + String.join(",", disabled) + "]}");
        server.reloadResources();

        hold(ModItems.NETHERIEM_STAND.get());
        // Six of each store, one per brew below.
        for (Item item : List.of(Items.f_42590_, ModItems.NETHERIEM_POWDER.get(), Items.f_42586_)) {
            off(item, 6);
            for (int n = 0; n < 6; n++) {
                sneakUse();
            }
        }
        // The pickers cycle through three items and the forms follow the same cycle: brew i goes
        // to slot 1 + i as forms.get(i % 3). For example, i = 4 uses f_42735_ and expects f_42739_
        // in slot 5.
        List<Item> pickers = List.of(Items.f_42403_, Items.f_42735_, Items.f_42593_, Items.f_42403_, Items.f_42735_, Items.f_42593_);
        List<Item> forms = List.of(Items.f_42736_, Items.f_42739_, Items.f_42589_);
        for (int i = 0; i < 6; i++) {
            // Storing one f_42592_ before the fourth brew switches the allowed effects from the
            // good pair to the bad pair for brews 3 to 5.
            if (i == 3) {
                off(Items.f_42592_, 1);
                sneakUse();
            }
            off(pickers.get(i), 1);
            use();
            // 600 ticks wait out the stand's cooldown before the next brew.
            tick(600);
            ItemStack brewed = p.m_150109_().f_35974_.get(1 + i);
            assertEquals(forms.get(i % 3), brewed.m_41720_());
            List<MobEffectInstance> effects = PotionUtils.m_43547_(brewed);
            assertTrue(effects.size() >= 1 && effects.size() <= 3, effects.toString());
            for (MobEffectInstance effect : effects) {
                assertTrue((i < 3 ? good : bad).contains(effect.m_19544_()), effect.toString());
                int duration = effect.m_19557_();
                // Durations must run from 600 to 4200 ticks in whole steps of 20, and amplifiers
                // from 0 to 5.
                assertTrue(duration >= 600 && duration <= 4200 && duration % 20 == 0, effect.toString());
                assertTrue(effect.m_19564_() >= 0 && effect.m_19564_() <= 5, effect.toString());
            }
        }
    }

    @Test
    void potionStandDropsItsBrewWhenTheInventoryIsFull() {
        hold(ModItems.NETHERIEM_STAND.get());
        for (Item item : List.of(Items.f_42590_, ModItems.NETHERIEM_POWDER.get(), Items.f_42586_)) {
            off(item, 1);
            sneakUse();
        }
        // Only empty slots are filled, so existing stacks stay. With every slot taken, the brew
        // must appear as the single ItemEntity in the level.
        p.m_150109_().f_35974_.replaceAll(s -> s.m_41619_() ? new ItemStack(Items.f_42590_, 64) : s);
        off(Items.f_42403_, 1);
        use();
        assertEquals(1, level.getEntities().stream().filter(e -> e instanceof ItemEntity).count());
    }

    // infinity_potion

    @Test
    void infinityPotionLoadsAndGivesItsEffects() {
        ItemStack stack = hold(ModItems.INFINITY_POTION.get());
        Item item = stack.m_41720_();
        // m_41790_ reads false while the potion is empty and true once it is loaded.
        assertFalse(stack.m_41790_());
        // Loading from an f_42589_ potion of f_43611_, plus a custom effect at amplifier 1 for 900
        // ticks, uses up the off-hand stack and starts a 1200-tick cooldown.
        p.m_21008_(OFF, potion(Items.f_42589_, Potions.f_43611_, new MobEffectInstance(MobEffects.f_19605_, 900, 1)));
        sneakUse();
        assertTrue(p.m_21120_(OFF).m_41619_());
        assertTrue(stack.m_41790_());
        assertEquals(1200, p.m_36335_().getRemaining(item));
        // The tooltip shows amplifier + 1 and the time in minutes at 20 ticks a second: 900 ticks
        // is 0:45 and 9600 is 8:00.
        assertEquals(List.of(name(MobEffects.f_19607_) + "  1 (8:00)", name(MobEffects.f_19605_) + "  2 (0:45)"), tooltip(stack).subList(1, 3));
        // After the 1200-tick load cooldown, drinking gives the stored effects and empties the
        // potion. The cooldown becomes 19200, twice the longest effect of 9600.
        tick(1200);
        use();
        assertFalse(stack.m_41790_(), "drinking empties it");
        assertEquals(9600, p.m_21124_(MobEffects.f_19607_).m_19557_());
        assertEquals(1, p.m_21124_(MobEffects.f_19605_).m_19564_());
        assertEquals(19200, p.m_36335_().getRemaining(item));
    }

    @Test
    void infinityPotionCooldownFollowsTheLongestEffect() {
        Item item = hold(ModItems.INFINITY_POTION.get()).m_41720_();
        // Pairs of (custom effect duration, expected cooldown): 900 and 2399 both give 7200, while
        // 2400 gives 4800, twice the duration, just as 9600 gave 19200 above.
        int[][] cases = {{900, 7200}, {2399, 7200}, {2400, 4800}};
        for (int[] c : cases) {
            p.m_21008_(OFF, potion(Items.f_42589_, Potions.f_43587_, new MobEffectInstance(MobEffects.f_19596_, c[0])));
            sneakUse();
            // 1200 ticks pass the load cooldown, and the tick(c[1]) at the end waits out the drink
            // cooldown before the next case.
            tick(1200);
            use();
            assertEquals(c[1], p.m_36335_().getRemaining(item), "longest " + c[0]);
            tick(c[1]);
        }
    }

    @Test
    void infinityPotionLoadsOnlyFromADrinkablePotionInTheMainHand() {
        ItemStack stack = hold(ModItems.INFINITY_POTION.get());
        Item item = stack.m_41720_();
        // A use while empty must change nothing. An f_42736_ potion and an f_43599_ potion are
        // both refused: the off-hand stack keeps its 1, nothing loads, no cooldown starts and the
        // player has no effects.
        use();
        p.m_21008_(OFF, potion(Items.f_42736_, Potions.f_43612_));
        sneakUse();
        p.m_21008_(OFF, potion(Items.f_42589_, Potions.f_43599_));
        sneakUse();
        assertEquals(1, p.m_21120_(OFF).m_41613_());
        assertFalse(stack.m_41790_());
        assertFalse(p.m_36335_().m_41519_(item));
        assertTrue(p.m_21220_().isEmpty());
        // With the roles swapped, potion in the main hand and the infinity potion in the off hand,
        // an off-hand use with m_20260_ set still loads nothing.
        p.m_21008_(MAIN, potion(Items.f_42589_, Potions.f_43612_));
        p.m_21008_(OFF, stack);
        p.m_20260_(true);
        p.useItem(OFF);
        assertFalse(stack.m_41790_());
    }

    // potion_applier

    @Test
    void potionApplierGivesItsEffectsToTheHitTarget() {
        ItemStack applier = hold(ModItems.POTION_APPLIER.get());
        // Only the beneficial custom effect is kept: the f_19614_ one must never reach a target.
        p.m_21008_(OFF, potion(Items.f_42589_, Potions.f_43612_, new MobEffectInstance(MobEffects.f_19605_, 900, 1), new MobEffectInstance(MobEffects.f_19614_, 900)));
        sneakUse();
        assertTrue(p.m_21120_(OFF).m_41619_());
        Sheep first = sheep(0, 3);
        Sheep second = sheep(1, 3);
        // Hitting a sheep with m_5706_ selects it. One tick into a use it has f_19596_, which is
        // not among the custom effects, and f_19605_ at amplifier 1.
        p.m_5706_(first);
        use();
        tick(1);
        assertTrue(first.m_21023_(MobEffects.f_19596_));
        assertEquals(1, first.m_21124_(MobEffects.f_19605_).m_19564_());
        assertFalse(first.m_21023_(MobEffects.f_19614_));
        // Hitting another sheep moves the selection to it. The first sheep got f_19596_ earlier,
        // so its remaining time is shorter.
        p.m_5706_(second);
        tick(5);
        assertTrue(second.m_21023_(MobEffects.f_19605_));
        assertTrue(first.m_21124_(MobEffects.f_19596_).m_19557_() < second.m_21124_(MobEffects.f_19596_).m_19557_());
        // The tooltip names the selected sheep by m_20148_ and lists the effects applied.
        assertEquals(List.of("Selected: " + second.m_20148_(), "Effects Applied:", " - " + name(MobEffects.f_19596_), " - " + name(MobEffects.f_19605_)),
                tooltip(applier).subList(1, 5));
    }

    @Test
    void potionApplierNeedsBeneficialEffectsUseAndSight() {
        ItemStack applier = hold(ModItems.POTION_APPLIER.get());
        // Two refusals: an f_43599_ potion with a harmful custom effect, and an f_42736_ potion.
        // The off-hand stack stays at 1 and the applier has no m_41783_ data.
        p.m_21008_(OFF, potion(Items.f_42589_, Potions.f_43599_, new MobEffectInstance(MobEffects.f_19614_, 900)));
        sneakUse();
        p.m_21008_(OFF, potion(Items.f_42736_, Potions.f_43612_));
        sneakUse();
        assertEquals(1, p.m_21120_(OFF).m_41613_());
        assertNull(applier.m_41783_());
        // After an accepted potion is loaded, the effect reaches the target only when the player
        // is using this applier rather than nothing or another item, and has no wall in between.
        p.m_5810_();
        p.m_21008_(OFF, potion(Items.f_42589_, Potions.f_43612_));
        sneakUse();
        Sheep target = sheep(0, 4);
        p.m_5706_(target);
        tick(5);
        assertFalse(target.m_21023_(MobEffects.f_19596_), "not using an item");
        off(Items.f_42589_, 1);
        p.m_6672_(OFF);
        tick(5);
        assertFalse(target.m_21023_(MobEffects.f_19596_), "using another item");
        p.m_5810_();
        // A 3 by 3 wall at z = 2, spanning x −1..1 and height 0..2, stands between the player and
        // the target at z = 4.
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                level.m_46597_(new BlockPos(x, y, 2), Blocks.f_50069_);
            }
        }
        use();
        tick(5);
        assertFalse(target.m_21023_(MobEffects.f_19596_), "behind a wall");
        // Setting the same cells to f_50016_ removes the wall, and one tick later the effect
        // lands.
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                level.m_46597_(new BlockPos(x, y, 2), Blocks.f_50016_);
            }
        }
        tick(1);
        assertTrue(target.m_21023_(MobEffects.f_19596_));
    }

    // random_creative

    @Test
    void randomCreativeTurnsIntoARegisteredItem() {
        Set<Item> seen = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            // Each round clears every inventory slot to f_41583_, so the single non-empty stack
            // left after the use is the new item.
            p.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
            hold(ModItems.RANDOM_CREATIVE.get());
            use();
            List<ItemStack> held = p.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).toList();
            // There must be exactly one stack, of count 1, with a registry key; over the 5 rounds
            // at least two different items must come up.
            assertEquals(1, held.size());
            assertEquals(1, held.get(0).m_41613_());
            assertNotNull(ForgeRegistries.ITEMS.getKey(held.get(0).m_41720_()));
            seen.add(held.get(0).m_41720_());
        }
        assertTrue(seen.size() > 1, seen.toString());
    }

    @Test
    void randomCreativeDropsItsItemWhenTheInventoryIsFull() {
        // Every slot is filled with 64-stacks, then the main hand gets 64 random creative items.
        // One use takes one (64 → 63), and with no room the result is dropped as one ItemEntity.
        p.m_150109_().f_35974_.replaceAll(s -> new ItemStack(Items.f_42590_, 64));
        hold(ModItems.RANDOM_CREATIVE.get()).m_41764_(64);
        use();
        assertEquals(63, p.m_21120_(MAIN).m_41613_());
        assertEquals(1, level.getEntities().stream().filter(e -> e instanceof ItemEntity).count());
    }
}
