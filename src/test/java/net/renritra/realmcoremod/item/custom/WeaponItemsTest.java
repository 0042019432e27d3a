/*
 * Exercises the mod's weapon items on a dev server booted in each test through Main.boot, with one
 * joined player named Alex and mobs spawned at a chosen full health. Each test drives hits,
 * right-clicks and server ticks, then checks health, position, effects, tooltip lines and chat
 * messages. Every helper reads the server, level and player fields, so start must run first in
 * each test. The two oppressor-blade tests pass a temporary game directory so that disable can
 * write a datapack config; the other tests pass null.
 */
package net.renritra.realmcoremod.item.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.renritra.realmcoremod.item.ModItems;
import net.renritra.realmcoremod.item.effects.ModEffects;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WeaponItemsTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private static final InteractionHand OFF = InteractionHand.OFF_HAND;

    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer p;

    /**
     * Fills server, level and p together, and every other helper reads them, so calling a helper
     * before start leaves them null. A null gameDir is used whenever no config file is written.
     */
    private void start(Path gameDir) throws Exception {
        server = Main.boot("Dev", gameDir).m_91092_();
        level = server.m_129783_();
        p = Main.joinWorld(server, "Alex");
    }

    /**
     * Builds a new stack for the main hand and returns that same object, which the tests later
     * pass to tooltip to read the state the item keeps on it.
     */
    private ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        p.m_21008_(MAIN, stack);
        return stack;
    }

    /**
     * Sets the max-health attribute as well as current health, so a mob of any type starts full at
     * the given value and damage reads as a plain difference. Mobs sit at y 0 on the given x and
     * z.
     */
    private LivingEntity mob(EntityType<? extends LivingEntity> type, double x, double z, float health) {
        LivingEntity mob = type.m_20615_(level);
        mob.m_6034_(x, 0, z);
        mob.m_21051_(Attributes.f_22276_).m_22100_(health);
        mob.m_21153_(health);
        level.m_7967_(mob);
        return mob;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    private String lastMessage() {
        // Reads only the newest chat line, and throws if the player has received no message yet.
        return p.getMessages().get(p.getMessages().size() - 1).getString();
    }

    private List<String> tooltip(ItemStack stack) {
        // Skips the first returned line, so the result holds only the lines after it. An empty
        // list means the item adds nothing, as for an unmarked blade.
        return stack.m_41651_(p, TooltipFlag.f_256752_).stream().skip(1).map(line -> line.getString()).toList();
    }

    private static ItemStack splash(MobEffectInstance effect) {
        // Attaches exactly the one given effect to a new stack through PotionUtils.
        return PotionUtils.m_43552_(new ItemStack(Items.f_42736_), List.of(effect));
    }

    /** Right-clicks and returns the potion of the one ThrownPotion that the click threw, or null. */
    private MobEffect throwOnce() {
        // The snapshot is taken before the click so that only entities the click created are
        // counted, not potions already in flight from earlier throws.
        List<Entity> before = new ArrayList<>(level.getEntities());
        p.useItem(MAIN);
        List<ThrownPotion> thrown = level.getEntities().stream().filter(e -> e instanceof ThrownPotion && !before.contains(e)).map(ThrownPotion.class::cast).toList();
        // One click may throw at most one potion. Zero means the shoot was empty or still waiting
        // out its delay.
        assertTrue(thrown.size() <= 1);
        // Reads only the first effect on the thrown entity's stack, which the tests compare
        // against one expected effect.
        return thrown.isEmpty() ? null : PotionUtils.m_43547_(thrown.get(0).m_7846_()).get(0).m_19544_();
    }

    @Test
    void darkestBladeMarksAHitTargetAndTeleportsBehindIt() throws Exception {
        start(null);
        ItemStack blade = hold(ModItems.DARKEST_BLADE.get());
        LivingEntity witch = mob(EntityType.f_20495_, 5, 0, 100);
        // The witch stands at x 5 and is turned by the value set here. The later teleport puts the
        // player at x 7, z 0, two blocks past the witch, facing back along negative x.
        witch.m_146922_(90);
        assertEquals(List.of(), tooltip(blade));

        p.m_5706_(witch);
        // One hit on a full-health witch costs 19, written as 10 plus 9. The hit also marks the
        // witch, which shows as a single tooltip line naming it.
        assertEquals(100 - 10 - 9, witch.m_21223_());
        assertEquals(List.of("Marked: " + witch.m_7755_().getString()), tooltip(blade));

        p.useItem(MAIN);
        assertEquals(7, p.m_20185_(), 1e-6);
        assertEquals(0, p.m_20189_(), 1e-6);
        assertEquals(-1, p.m_20154_().f_82479_, 1e-6);
        // The teleport uses up the mark, so the tooltip is empty again.
        assertEquals(List.of(), tooltip(blade));
    }

    @Test
    void darkestBladeDoublesAtHalfHealthAndAnswersRechargeFadeAndLostMarks() throws Exception {
        start(null);
        ItemStack blade = hold(ModItems.DARKEST_BLADE.get());
        LivingEntity witch = mob(EntityType.f_20495_, 5, 0, 100);
        LivingEntity sheep = mob(EntityType.f_20520_, 0, 5, 100);
        witch.m_21153_(60);
        p.m_5706_(witch);
        // At 60 of 100 health the second part of the hit is 18, twice the 9 seen on a full witch,
        // so the hit takes 28.
        assertEquals(60 - 10 - 18, witch.m_21223_());
        // Hitting the sheep replaces the witch's mark, so the teleport that follows goes to the
        // sheep, asserted as a value of 4 from m_20280_.
        p.m_5706_(sheep);
        p.useItem(MAIN);
        assertEquals(4, p.m_20280_(sheep), 1e-6);

        // 2399 ticks after that teleport the blade refuses with a message and leaves x unchanged.
        // One more tick, 2400 in all, lets the next teleport reach the newly marked witch.
        tick(2399);
        p.m_5706_(witch);
        double x = p.m_20185_();
        p.useItem(MAIN);
        assertEquals("The blade is still recharging.", lastMessage());
        assertEquals(x, p.m_20185_());
        tick(1);
        p.useItem(MAIN);
        assertEquals(4, p.m_20280_(witch), 1e-6);

        // A new blade stack starts unmarked. A mark left for 1200 ticks has faded by the time of
        // use, and the tooltip clears too.
        blade = hold(ModItems.DARKEST_BLADE.get());
        p.m_5706_(sheep);
        tick(1200);
        p.useItem(MAIN);
        assertEquals("The mark has faded.", lastMessage());
        assertEquals(List.of(), tooltip(blade));

        // Two lost-mark cases give the same message: a witch taken away by m_146870_, and a sheep
        // added to the level returned for Level.f_46429_. The message count grows by exactly two,
        // one per use, and neither use moves the player.
        int messages = p.getMessages().size();
        x = p.m_20185_();
        p.m_5706_(witch);
        witch.m_146870_();
        p.useItem(MAIN);
        assertEquals("The marked entity is no longer in this world.", lastMessage());
        p.m_5706_(sheep);
        server.m_129880_(Level.f_46429_).m_7967_(sheep);
        server.tick();
        p.useItem(MAIN);
        assertEquals("The marked entity is no longer in this world.", lastMessage());
        assertEquals(messages + 2, p.getMessages().size());
        assertEquals(x, p.m_20185_());
    }

    @Test
    void resonatorLengthensHarmfulEffectsAndRaisesThemEveryTwentiethHit() throws Exception {
        start(null);
        hold(ModItems.ALCHEMIST_RESON.get());
        // The sheep has 1000 health, reset after every hit, so 40 hits never kill it.
        LivingEntity sheep = mob(EntityType.f_20520_, 1, 0, 1000);
        // Two effects the resonator treats as harmful are set up, f_19614_ for 200 ticks at 0 and
        // f_19613_ for 100 ticks at 3, plus one it leaves alone, f_19596_.
        sheep.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        sheep.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 3));
        sheep.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0));
        for (int hit = 1; hit <= 40; hit++) {
            p.m_5706_(sheep);
            sheep.m_21153_(1000);
            // Each hit adds 100 ticks to each harmful effect. This is checked after hits 1 and 19,
            // while both amplifiers are still at their starting values.
            if (hit == 1 || hit == 19) {
                assertEquals(200 + 100 * hit, sheep.m_21124_(MobEffects.f_19614_).m_19557_());
                assertEquals(100 + 100 * hit, sheep.m_21124_(MobEffects.f_19613_).m_19557_());
                assertEquals(0, sheep.m_21124_(MobEffects.f_19614_).m_19564_());
                assertEquals(3, sheep.m_21124_(MobEffects.f_19613_).m_19564_());
            }
        }
        // After 40 hits f_19614_ has gained 4000 ticks and risen from amplifier 0 to 2, one step
        // per twentieth hit, while f_19613_ ends at 4 from 3. f_19596_ keeps its 200 ticks at 0.
        assertEquals(200 + 4000, sheep.m_21124_(MobEffects.f_19614_).m_19557_());
        assertEquals(2, sheep.m_21124_(MobEffects.f_19614_).m_19564_());
        assertEquals(4, sheep.m_21124_(MobEffects.f_19613_).m_19564_());
        assertEquals(200, sheep.m_21124_(MobEffects.f_19596_).m_19557_());
        assertEquals(0, sheep.m_21124_(MobEffects.f_19596_).m_19564_());
    }

    @Test
    void splashShootLoadsPotionsAndThrowsTheLastOneWhereItLands() throws Exception {
        start(null);
        // Advances 100 ticks, the same as tier one's delay, before any throw.
        tick(100);
        ItemStack shoot = hold(ModItems.SPLASHSHOOT_TIRE_ONE.get());
        LivingEntity sheep = mob(EntityType.f_20520_, 1, 0, 8);
        // While the flag set by m_20260_ is true, use loads the off-hand potion into the shoot and
        // empties that hand. Two loads show as 2 of 20.
        p.m_20260_(true);
        p.m_21008_(OFF, splash(new MobEffectInstance(MobEffects.f_19614_, 400)));
        p.useItem(MAIN);
        assertTrue(p.m_21120_(OFF).m_41619_());
        p.m_21008_(OFF, PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43612_));
        p.useItem(MAIN);
        assertEquals(List.of("Capacity: 2/20"), tooltip(shoot));

        p.m_20260_(false);
        // With the flag cleared and pitch set to 90, use throws instead and takes the potion
        // loaded last. Five ticks later the sheep one block away has that effect but not the first
        // one.
        p.m_146926_(90);
        assertEquals(MobEffects.f_19596_, throwOnce());
        assertEquals(List.of("Capacity: 1/20"), tooltip(shoot));
        tick(5);
        assertTrue(sheep.m_21023_(MobEffects.f_19596_));
        assertFalse(sheep.m_21023_(MobEffects.f_19614_));
        // 95 more ticks make 100 since the first throw, tier one's delay, so the earlier potion
        // now goes and the store is empty.
        tick(95);
        assertEquals(MobEffects.f_19614_, throwOnce());
        tick(5);
        assertTrue(sheep.m_21023_(MobEffects.f_19614_));
        assertEquals(List.of("Capacity: 0/20"), tooltip(shoot));
    }

    @Test
    void splashShootTiersHoldTheirCapacityAndThrowLastInFirstOutNoFasterThanTheirDelay() throws Exception {
        start(null);
        tick(100);
        p.m_146926_(90);
        // Each row holds item, capacity and delay: 20 with 100 ticks, 40 with 60, and 60 with 20.
        Object[][] tiers = {{ModItems.SPLASHSHOOT_TIRE_ONE.get(), 20, 100}, {ModItems.SPLASHSHOOT_TIRE_TWO.get(), 40, 60},
                {ModItems.SPLASHSHOOT_TIRE_THREE.get(), 60, 20}};
        for (Object[] tier : tiers) {
            ItemStack shoot = hold((Item) tier[0]);
            int capacity = (int) tier[1];
            int delay = (int) tier[2];
            p.m_20260_(false);
            assertNull(throwOnce());
            p.m_20260_(true);
            // A stack of Items.f_42589_ is not loaded, so the hand keeps its one item.
            p.m_21008_(OFF, new ItemStack(Items.f_42589_));
            p.useItem(MAIN);
            assertEquals(1, p.m_21120_(OFF).m_41613_());
            // The loop offers capacity plus one stacks of two alternating kinds. Each capacity is
            // even, so the last stack accepted, at i = capacity - 1, is the odd kind carrying
            // f_19596_. The extra stack at i = capacity is refused and stays in the hand.
            for (int i = 0; i <= capacity; i++) {
                p.m_21008_(OFF, i % 2 == 0 ? splash(new MobEffectInstance(MobEffects.f_19614_, 400))
                        : PotionUtils.m_43549_(new ItemStack(Items.f_42739_), Potions.f_43612_));
                p.useItem(MAIN);
            }
            assertEquals(1, p.m_21120_(OFF).m_41613_());
            assertEquals(List.of("Capacity: " + capacity + "/" + capacity), tooltip(shoot));

            p.m_20260_(false);
            // Throws come out last in, first out. The first gives f_19596_, and the next, allowed
            // only after exactly delay ticks, gives f_19614_ from the stack loaded before it.
            assertEquals(MobEffects.f_19596_, throwOnce());
            tick(delay - 1);
            assertNull(throwOnce());
            tick(1);
            assertEquals(MobEffects.f_19614_, throwOnce());
            assertEquals(List.of("Capacity: " + (capacity - 2) + "/" + capacity), tooltip(shoot));
            // Waits out the delay before the next tier is put in the hand.
            tick(delay);
        }
    }

    @Test
    void alchemistDaggerAddsOnePlusOnePerBeneficialEffectOfTheAttacker() throws Exception {
        start(null);
        hold(ModItems.ALCHEMIST_DAGGER.get());
        LivingEntity first = mob(EntityType.f_20495_, 1, 0, 100);
        LivingEntity second = mob(EntityType.f_20520_, 0, 1, 100);
        // With one effect on the attacker a hit costs 4 plus 1. With three effects, f_19614_,
        // f_19596_ and the mod's REGENERATIVE, it costs 4 plus 3.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600));
        p.m_5706_(first);
        assertEquals(100 - 4 - 1, first.m_21223_());
        p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600));
        p.m_7292_(new MobEffectInstance(ModEffects.REGENERATIVE.get(), 600));
        p.m_5706_(second);
        assertEquals(100 - 4 - 3, second.m_21223_());
    }

    private void disable(Path gameDir, String json) throws Exception {
        // Writes the JSON as a datapack file under the world directory, then reloads resources so
        // the blade reads it. gameDir must be the directory passed to start, because resolve
        // cannot be called on null.
        Path file = gameDir.resolve("world/datapacks/cfg/data/realmcoremod/effectconfig/disabled_potion_effects.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
        server.reloadResources();
    }

    @Test
    void oppressorBladeGivesOneRandomAllowedHarmfulEffectOncePerTargetEveryFiveSeconds(@TempDir Path gameDir) throws Exception {
        start(gameDir);
        Set<MobEffect> allowed = Set.of(MobEffects.f_19614_, MobEffects.f_19613_);
        // Disables every effect for which m_19486_ is false except the two in allowed, leaving
        // those two as the only candidates.
        String disabled = ForgeRegistries.MOB_EFFECTS.getValues().stream().filter(e -> !e.m_19486_() && !allowed.contains(e))
                .map(e -> "\"" + ForgeRegistries.MOB_EFFECTS.getKey(e) + "\"").collect(Collectors.joining(","));
        disable(gameDir, "{\"disabledpotioneffects\": [" + disabled + "]}");
        hold(ModItems.ALCHEMIST_TRUTHSLAYER.get());
        Set<MobEffect> seen = new HashSet<>();
        List<LivingEntity> targets = new ArrayList<>();
        // Twenty new targets, alternating witch and sheep along z, each take exactly one effect of
        // 600 ticks. Across them, both allowed effects must turn up.
        for (int i = 0; i < 20; i++) {
            LivingEntity target = mob(i % 2 == 0 ? EntityType.f_20495_ : EntityType.f_20520_, 1, i, 100);
            p.m_5706_(target);
            assertEquals(1, target.m_21220_().size());
            MobEffectInstance effect = target.m_21220_().iterator().next();
            assertEquals(600, effect.m_19557_());
            seen.add(effect.m_19544_());
            targets.add(target);
        }
        assertEquals(allowed, seen);

        LivingEntity first = targets.get(0);
        // Once the first target's effect is removed, a second hit within five seconds gives
        // nothing. After a five-second real-time sleep, not server ticks, the next hit applies one
        // again.
        first.m_21195_(first.m_21220_().iterator().next().m_19544_());
        p.m_5706_(first);
        assertTrue(first.m_21220_().isEmpty());
        Thread.sleep(5000);
        p.m_5706_(first);
        assertEquals(1, first.m_21220_().size());
    }

    @Test
    void oppressorBladeAnswersWhenNothingIsAllowedOrTheConfigIsBroken(@TempDir Path gameDir) throws Exception {
        start(gameDir);
        hold(ModItems.ALCHEMIST_TRUTHSLAYER.get());
        // Disabling all of them leaves no candidate, so the hit sends a message and applies no
        // effect.
        String all = ForgeRegistries.MOB_EFFECTS.getValues().stream().filter(e -> !e.m_19486_())
                .map(e -> "\"" + ForgeRegistries.MOB_EFFECTS.getKey(e) + "\"").collect(Collectors.joining(","));
        disable(gameDir, "{\"disabledpotioneffects\": [" + all + "]}");
        LivingEntity witch = mob(EntityType.f_20495_, 1, 0, 100);
        p.m_5706_(witch);
        assertEquals("No allowed negative effects available!", lastMessage());
        assertTrue(witch.m_21220_().isEmpty());

        // The JSON is cut off. The hit first reports the read failure and then the same no-effects
        // message, so a file that cannot be read leaves nothing allowed.
        disable(gameDir, "{\"disabledpotioneffects\": ");
        LivingEntity sheep = mob(EntityType.f_20520_, 0, 1, 100);
        int messages = p.getMessages().size();
        p.m_5706_(sheep);
        assertEquals("Failed to read JSON file!", p.getMessages().get(messages).getString());
        assertEquals("No allowed negative effects available!", lastMessage());
        assertTrue(sheep.m_21220_().isEmpty());
    }

    @Test
    void magmaKatanaGuardsItsHolderAndBlastsEveryoneNearby() throws Exception {
        start(null);
        ItemStack katana = new ItemStack(ModItems.MAGMA_KATANA.get());
        // The katana is placed in slot 1. f_19607_ appears only after f_35977_ is set to 1 and a
        // tick runs, and it is gone within 10 ticks once f_35977_ is set back to 0.
        p.m_150109_().m_6836_(1, katana);
        server.tick();
        assertFalse(p.m_21023_(MobEffects.f_19607_));
        p.m_150109_().f_35977_ = 1;
        server.tick();
        assertTrue(p.m_21023_(MobEffects.f_19607_));

        // The sheep 3 blocks along positive x and the witch 4 blocks along negative z each lose 20
        // and are pushed away from the player along those axes. The sheep 7 blocks away is
        // untouched, and the player keeps 20 health.
        LivingEntity sheep = mob(EntityType.f_20520_, 3, 0, 100);
        LivingEntity witch = mob(EntityType.f_20495_, 0, -4, 100);
        LivingEntity far = mob(EntityType.f_20520_, 7, 0, 100);
        p.useItem(MAIN);
        assertEquals(80, sheep.m_21223_());
        assertEquals(80, witch.m_21223_());
        assertEquals(100, far.m_21223_());
        assertEquals(20, p.m_21223_());
        assertTrue(sheep.m_20184_().f_82479_ > 0);
        assertTrue(witch.m_20184_().f_82481_ < 0);

        sheep.m_21153_(100);
        // A use 599 ticks after the blast does nothing, and at 600 it works again. The sheep is
        // moved back to x 3 first because the blast pushed it away.
        tick(599);
        p.useItem(MAIN);
        assertEquals(100, sheep.m_21223_());
        tick(1);
        sheep.m_6034_(3, 0, 0);
        p.useItem(MAIN);
        assertEquals(80, sheep.m_21223_());

        // A hit sets the witch on fire and gives it FLAMABLE for 200 ticks.
        p.m_5706_(witch);
        assertTrue(witch.m_6060_());
        assertEquals(200, witch.m_21124_(ModEffects.FLAMABLE.get()).m_19557_());

        p.m_150109_().f_35977_ = 0;
        tick(10);
        assertFalse(p.m_21023_(MobEffects.f_19607_));
    }
}
