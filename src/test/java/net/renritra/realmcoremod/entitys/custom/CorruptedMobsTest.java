/*
 * Checks the corrupted envoker, iron golem, evoker fangs and shulker by booting a dev server,
 * spawning entities into its level and stepping server ticks while asserting attributes, health,
 * ownership, targets and sounds. boot() runs before each test and sets the server, level and
 * player fields that every helper reads, so no helper can be used before it. newFangs shares the
 * seen set across calls within a test, so each call returns only the fangs that appeared since the
 * previous call. run builds on newFangs to sort each tick's new fangs into spell fangs and grid
 * fangs. Most checks pin exact tick counts and distances, so changing a mob's timers or ranges
 * moves them.
 */
package net.renritra.realmcoremod.entitys.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;
import net.renritra.realmcoremod.item.effects.ModEffects;
import net.renritra.realmcoremod.moretest.entity.ModEntities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CorruptedMobsTest {
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    /**
     * Holds every fang newFangs has already returned; seen.add returns false for a repeat, which
     * keeps a fang out of later calls. Nothing is ever removed from it within a test.
     */
    final Set<Entity> seen = new HashSet<>();

    @BeforeEach
    void boot() throws Exception {
        server = Main.boot("Dev", null).m_91092_();
        level = server.m_129783_();
        player = Main.joinWorld(server, "Alex");
        spawn(EntityType.f_20520_, -6, 6);
        spawn(EntityType.f_20558_, -6, -6);
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            server.tick();
        }
    }

    /**
     * The position is set before the entity is added to the level, always at height 0; a caller
     * that needs another height, such as the shulker bullet test, moves the entity afterwards.
     */
    private <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, 0, z);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * The filter has a side effect: a fang passes only on its first appearance. The result keeps
     * the order of level.getEntities(), which the line test relies on when it indexes fangs by
     * their distance from the envoker.
     */
    private List<CorruptedEvokerFangs> newFangs() {
        return level.getEntities().stream().filter(entity -> entity instanceof CorruptedEvokerFangs && seen.add(entity)).map(CorruptedEvokerFangs.class::cast).toList();
    }

    /**
     * Reads each attribute with m_21133_ in the order given, so the expected lists in the tests
     * line up by position.
     */
    private static List<Double> values(LivingEntity entity, Attribute... attributes) {
        return List.of(attributes).stream().map(entity::m_21133_).toList();
    }

    /**
     * Distance over the two coordinates read by m_20185_ and m_20189_, leaving out the third; for
     * example, entities 3 apart on one and 4 apart on the other are 5.0 apart.
     */
    private static double flat(Entity a, Entity b) {
        return Math.hypot(a.m_20185_() - b.m_20185_(), a.m_20189_() - b.m_20189_());
    }

    /**
     * True if any record in level.sounds holds this same SoundEvent instance, compared by
     * reference.
     */
    private boolean heard(SoundEvent sound) {
        return level.sounds.stream().anyMatch(record -> record.sound() == sound);
    }

    @Test
    void envokerSummonsGolemsThenBitesThePlayerWithALineOfFangs() {
        // The block placed under the player lifts the player to height 4, which is why one fang
        // later has to sit at 4.0 rather than 0.0.
        level.m_46597_(new BlockPos(0, 3, 0), Blocks.f_50069_);
        player.m_6034_(0.5, 4, 0.5);
        // The envoker at (8.5, 4.5) and the player at (0.5, 0.5) are hypot(8, 4) ≈ 8.94 apart,
        // within the 20-block span of a 16-fang line spaced 1.25 apart.
        CorruptedEnvoker envoker = spawn(ModEntities.CORRUPTED_ENVOKER.get(), 8.5, 4.5);
        // This golem is spawned by the test, not by the envoker, so it must keep a null owner; it
        // is still counted among the three golems below.
        CorruptedIronGolem wild = spawn(ModEntities.CORRUPTED_IRON_GOLEM.get(), 12, 12);
        assertEquals(List.of(800.0, 0.8, 100.0, 25.0, 25.0), values(envoker, Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22277_, Attributes.f_22284_, Attributes.f_22285_));
        List<CorruptedEvokerFangs> line = List.of();
        // Steps at most 200 ticks and stops on the first tick that produced new fangs, so the
        // golem checks below run right after the first line is cast.
        for (int i = 0; i < 200 && line.isEmpty(); i++) {
            server.tick();
            line = newFangs();
        }
        List<CorruptedIronGolem> golems = level.m_45976_(CorruptedIronGolem.class, envoker.m_20191_().m_82400_(16));
        // Three golems means the wild one plus two summoned by the envoker, all within 16 of the
        // envoker's box.
        assertEquals(3, golems.size());
        assertNull(wild.getOwner());
        // Every summoned golem must name the envoker as owner and report the player from m_5448_.
        golems.stream().filter(golem -> golem != wild).forEach(golem -> assertEquals(List.of(envoker, player), List.of(golem.getOwner(), golem.m_5448_())));
        assertEquals(16, line.size());
        for (int n = 0; n < 16; n++) {
            // The n-th fang lies 1.25 * (n + 1) from the envoker, so the first is at 1.25 and the
            // sixteenth at 20.0.
            assertEquals(1.25 * (n + 1), flat(envoker, line.get(n)), 1e-6);
            // Only a fang within 0.3 of the player rests on the placed block at 4.0. With the
            // distances above, a line aimed at the player puts the seventh fang at 8.75, about
            // 0.19 short of the player at 8.94.
            assertEquals(flat(player, line.get(n)) < 0.3 ? 4.0 : 0.0, line.get(n).m_20186_());
        }
        // The player's m_5706_ on the first fang must leave PERCENTAGE_DAMAGE on the player; the
        // next line takes the effect off again before the 30 ticks run.
        player.m_5706_(line.get(0));
        assertTrue(player.m_21023_(ModEffects.PERCENTAGE_DAMAGE.get()));
        player.m_21195_(ModEffects.PERCENTAGE_DAMAGE.get());
        tick(30);
        // The last damage must come from a fang cast by the envoker. It is credited to the envoker
        // both through the source's m_7639_ and through the player's m_21188_, and the type id is
        // indirect_magic.
        DamageSource bite = player.m_21225_();
        assertEquals(List.of(9.0F, "indirect_magic", envoker, envoker), List.of(player.m_21223_(), bite.m_269415_().f_268677_(), bite.m_7639_(), player.m_21188_()));
        assertTrue(bite.m_7640_() instanceof CorruptedEvokerFangs);
    }

    /** Ticks with followers kept at offsets from the envoker; collects spell fangs' distances and grids' [time, count]. */
    private List<long[]> run(CorruptedEnvoker envoker, int ticks, List<List<Double>> spells, Object... followers) {
        List<long[]> grids = new ArrayList<>();
        for (int i = 0; i < ticks; i++) {
            // followers is a flat list of triples (entity, offset, offset). Before every tick,
            // each follower is moved to the envoker's position plus its offsets at height 0, so it
            // stays at a fixed place next to the caster even if the caster moves; for example,
            // target, 1.0, 1.0 keeps the sheep at hypot(1, 1) ≈ 1.41.
            for (int f = 0; f < followers.length; f += 3) {
                ((Entity) followers[f]).m_6034_(envoker.m_20185_() + (double) followers[f + 1], 0, envoker.m_20189_() + (double) followers[f + 2]);
            }
            server.tick();
            List<CorruptedEvokerFangs> fangs = newFangs();
            // A fang with a nonzero m_146908_ value counts as a spell fang; the rest of this
            // tick's new fangs count as grid fangs.
            List<CorruptedEvokerFangs> spell = fangs.stream().filter(fang -> fang.m_146908_() != 0.0F).toList();
            // Every new fang, spell or grid, must report the envoker from m_19749_.
            fangs.forEach(fang -> assertEquals(envoker, fang.m_19749_()));
            if (!spell.isEmpty()) {
                // Adds one entry per tick that produced spell fangs, holding each fang's distance
                // from the envoker, so spells.get(0) is the first cast.
                spells.add(spell.stream().map(fang -> flat(envoker, fang)).toList());
            }
            if (fangs.size() > spell.size()) {
                // Records [m_46467_ value, grid fang count] for each tick that produced grid
                // fangs; the tests subtract the first values to get the spacing between grids.
                grids.add(new long[]{level.m_46467_(), fangs.size() - spell.size()});
            }
        }
        return grids;
    }

    /**
     * Used by both grid tests, each with the caster at (200.5, 200.5), far from the boot mobs and
     * the player.
     */
    private CorruptedEnvoker casterAt(double x, double z, Sheep target) {
        CorruptedEnvoker envoker = spawn(ModEntities.CORRUPTED_ENVOKER.get(), x, z);
        target.m_20331_(true);
        envoker.m_6710_(target);
        return envoker;
    }

    @Test
    void nearTargetGetsRingsAndTheWideGridEvery300TicksSparingOwnerAndAlly() {
        // The target sits 1 off on each axis (≈ 1.41 away), the ally 1.5 away on one axis and the
        // creeper 1.5 away on the other; run holds all three in place.
        Sheep target = spawn(EntityType.f_20520_, 201.5, 201.5);
        CorruptedEnvoker envoker = casterAt(200.5, 200.5, target);
        CorruptedEnvoker ally = spawn(ModEntities.CORRUPTED_ENVOKER.get(), 200.5, 199);
        LivingEntity creeper = spawn(EntityType.f_20558_, 199, 200.5);
        List<List<Double>> spells = new ArrayList<>();
        // 950 ticks leave room for three grids 300 ticks apart, since the third comes 600 ticks
        // after the first.
        List<long[]> grids = run(envoker, 950, spells, target, 1.0, 1.0, ally, 0.0, -1.5, creeper, -1.5, 0.0);
        // Each grid has 26 fangs and starts exactly 300 ticks after the one before it.
        assertEquals(List.of(26L, 26L, 26L, 300L, 300L), List.of(grids.get(0)[1], grids.get(1)[1], grids.get(2)[1], grids.get(1)[0] - grids.get(0)[0], grids.get(2)[0] - grids.get(1)[0]));
        assertEquals(3, grids.size());
        assertEquals(13, spells.get(0).size());
        // The first spell has 13 fangs in two rings: 5 at about 1.5 and 8 at about 2.5 from the
        // envoker.
        assertEquals(5, spells.get(0).stream().filter(distance -> Math.abs(distance - 1.5) < 0.1).count());
        assertEquals(8, spells.get(0).stream().filter(distance -> Math.abs(distance - 2.5) < 0.1).count());
        // The ally stands at the inner ring's own distance, yet it and the caster stay at full 800
        // health. The creeper at the same distance dies, killed by a fang and credited to the
        // envoker.
        assertEquals(List.of(800.0F, 800.0F, false, envoker), List.of(envoker.m_21223_(), ally.m_21223_(), creeper.m_6084_(), creeper.m_21188_()));
        assertTrue(creeper.m_21225_().m_7640_() instanceof CorruptedEvokerFangs);
    }

    @Test
    void farTargetGetsALineAndTheSmallGridEvery600Ticks() {
        // The target offset (6, 3) puts it hypot(6, 3) ≈ 6.71 away, against ≈ 1.41 in the near
        // test.
        Sheep target = spawn(EntityType.f_20520_, 206.5, 203.5);
        CorruptedEnvoker envoker = casterAt(200.5, 200.5, target);
        List<List<Double>> spells = new ArrayList<>();
        List<long[]> grids = run(envoker, 1250, spells, target, 6.0, 3.0);
        // Over 1250 ticks this gives two grids of 10 fangs, 600 ticks apart, and a first spell of
        // 16 fangs in a line.
        assertEquals(List.of(2, 10L, 10L, 600L, 16), List.of(grids.size(), grids.get(0)[1], grids.get(1)[1], grids.get(1)[0] - grids.get(0)[0], spells.get(0).size()));
    }

    @Test
    void wololoTurnsOnlyABlueSheepPurple() {
        CorruptedEnvoker envoker = spawn(ModEntities.CORRUPTED_ENVOKER.get(), 200.5, 200.5);
        // A sheep that is already purple must not start the spell: 200 ticks pass without the
        // f_11869_ sound.
        Sheep purple = spawn(EntityType.f_20520_, 205, 200);
        purple.m_29855_(DyeColor.PURPLE);
        tick(200);
        assertFalse(heard(SoundEvents.f_11869_));
        // The blue sheep, 4 from the envoker, must become the m_32662_ value within 20 ticks, with
        // f_11869_ heard.
        Sheep blue = spawn(EntityType.f_20520_, envoker.m_20185_() - 4, envoker.m_20189_());
        blue.m_29855_(DyeColor.BLUE);
        for (int i = 0; i < 20 && envoker.m_32662_() == null; i++) {
            server.tick();
        }
        assertEquals(List.of(blue, true), List.of(envoker.m_32662_(), heard(SoundEvents.f_11869_)));
        // After 60 more ticks m_32662_ is back to null and f_11862_ has been heard. The blue sheep
        // is now purple and the purple one is unchanged.
        tick(60);
        assertNull(envoker.m_32662_());
        assertEquals(List.of(true, DyeColor.PURPLE, DyeColor.PURPLE), List.of(heard(SoundEvents.f_11862_), blue.m_29874_(), purple.m_29874_()));
    }

    @Test
    void fangsBiteEachLivingThingInTheirBoxOnceThenVanish() {
        // The sheep at 0.5 lies inside the box of the fangs at the origin and the one at 3 lies
        // outside it; the player is also bitten, so the player stands within the box too.
        LivingEntity sheep = spawn(EntityType.f_20520_, 0.5, 0);
        LivingEntity farSheep = spawn(EntityType.f_20520_, 3, 0);
        CorruptedEvokerFangs fangs = spawn(ModEntities.CORRUPTED_ENVOKER_FANG.get(), 0, 0);
        // Nothing is bitten for the first 7 ticks and the bite lands on tick 8. The player drops
        // from 20 to 9, the near sheep to 0, and the far sheep stays at 8. With no caster set, the
        // type id is magic.
        tick(7);
        assertEquals(20.0F, player.m_21223_());
        server.tick();
        assertEquals(List.of(9.0F, 0.0F, 8.0F, "magic"), List.of(player.m_21223_(), sheep.m_21223_(), farSheep.m_21223_(), player.m_21225_().m_269415_().f_268677_()));
        // After 14 more ticks (22 in all) there is no second bite and the fangs are still present;
        // the 23rd tick removes them.
        tick(14);
        assertEquals(9.0F, player.m_21223_());
        assertTrue(level.getEntities().contains(fangs));
        server.tick();
        assertFalse(level.getEntities().contains(fangs));
    }

    @Test
    void fangsWithAWarmupBiteOnlyOnceItEnds() {
        // The 20 passed to the constructor delays the bite by that many ticks: nothing happens in
        // 27 ticks, and health reaches 9.0 on tick 28, 20 ticks later than the 8 above.
        level.m_7967_(new CorruptedEvokerFangs(level, 0, 0, 0, 0, 20, null));
        tick(27);
        assertEquals(20.0F, player.m_21223_());
        server.tick();
        assertEquals(9.0F, player.m_21223_());
    }

    @Test
    void golemHuntsThePlayerAndStrikesHim() {
        CorruptedIronGolem golem = spawn(ModEntities.CORRUPTED_IRON_GOLEM.get(), 8, 0);
        // Seven attribute values in argument order; 15.0 is the fourth, read from f_22281_.
        assertEquals(List.of(400.0, 0.27, 1.0, 15.0, 100.0, 20.0, 20.0), values(golem, Attributes.f_22276_, Attributes.f_22279_,
                Attributes.f_22278_, Attributes.f_22281_, Attributes.f_22277_, Attributes.f_22284_, Attributes.f_22285_));
        // Ticks until the player has any last damage source, for at most 100 ticks.
        for (int i = 0; i < 100 && player.m_21225_() == null; i++) {
            server.tick();
        }
        assertEquals(player, golem.m_5448_());
        assertEquals(List.of("mob", golem), List.of(player.m_21225_().m_269415_().f_268677_(), player.m_21225_().m_7639_()));
        // The single hit must take at least 15.5 health, leaving 4.5 or less.
        assertTrue(player.m_21223_() <= 20.0F - 15.5F);
        // The f_82480_ component of the player's m_20184_ must be 0.4 after the hit.
        assertEquals(0.4, player.m_20184_().f_82480_, 1e-6);
    }

    @Test
    void envokerTakesAnEighthAndGolemAThirdButNothingFromTheirKinExplosionsOrFalls() {
        CorruptedEnvoker envoker = spawn(ModEntities.CORRUPTED_ENVOKER.get(), 50, 0);
        CorruptedIronGolem golem = spawn(ModEntities.CORRUPTED_IRON_GOLEM.get(), 50, 3);
        DamageSources sources = level.m_269111_();
        // None of these four sources may hurt either mob: m_269036_(null, null), m_268989_(), a
        // third golem, and a corrupted witch. m_6469_ returns false each time.
        for (DamageSource source : List.of(sources.m_269036_(null, null), sources.m_268989_(),
                sources.m_269333_(spawn(ModEntities.CORRUPTED_IRON_GOLEM.get(), 52, 0)), sources.m_269333_(spawn(ModEntities.CORRUPTED_WITCH.get(), 48, 0)))) {
            assertFalse(envoker.m_6469_(source, 80));
            assertFalse(golem.m_6469_(source, 30));
        }
        // A golem also takes nothing from the envoker.
        assertFalse(golem.m_6469_(sources.m_269333_(envoker), 30));
        // Player hits do land, but scaled down: 80 on the envoker costs 10 (an eighth) and 30 on
        // the golem costs 10 (a third).
        assertTrue(envoker.m_6469_(sources.m_269075_(player), 80));
        assertTrue(golem.m_6469_(sources.m_269075_(player), 30));
        // The m_269425_ source also reaches the golem at a third, so 3 costs 1. The golem ends at
        // 400 − 10 − 1 = 389 and the envoker at 800 − 10 = 790.
        assertTrue(golem.m_6469_(sources.m_269425_(), 3));
        assertEquals(List.of(790.0F, 389.0F), List.of(envoker.m_21223_(), golem.m_21223_()));
    }

    @Test
    void golemStripsHarmfulEffectsAndEndsAfterItsLife() {
        CorruptedIronGolem golem = spawn(ModEntities.CORRUPTED_IRON_GOLEM.get(), 60, 0);
        // Two 2000-tick effects are added; one tick later the f_19597_ one is gone and the
        // f_19596_ one stays.
        golem.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2000));
        golem.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2000));
        server.tick();
        assertEquals(List.of(false, true), List.of(golem.m_21023_(MobEffects.f_19597_), golem.m_21023_(MobEffects.f_19596_)));
        // The golem is still present after 1000 ticks in all and gone on tick 1001.
        tick(999);
        assertTrue(level.getEntities().contains(golem));
        server.tick();
        assertFalse(level.getEntities().contains(golem));
    }

    @Test
    void shulkerAndBulletSpawnFromTheirTypes() {
        CorruptedShulker shulker = spawn(ModEntities.CORRUPTED_SHULKER.get(), 5, 5);
        CorruptedShulkerBullet bullet = spawn(ModEntities.CORRUPTED_SHULKER_BUlLET.get(), -5, 5);
        // The bullet is moved to height 3 after spawning. After 20 ticks both entities must still
        // be in the level, and the shulker's attributes and its 300 health are read only after
        // those ticks.
        bullet.m_6034_(-5, 3, 5);
        tick(20);
        assertEquals(List.of(300.0, 100.0, 20.0, 20.0), values(shulker, Attributes.f_22276_, Attributes.f_22277_, Attributes.f_22284_, Attributes.f_22285_));
        assertEquals(300.0F, shulker.m_21223_());
        assertTrue(level.getEntities().containsAll(List.of(shulker, bullet)));
    }
}
