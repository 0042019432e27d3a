/*
 * Checks each of the mod's status effects on a new dev server booted before every test. Players
 * and sheep are placed along the x axis, mostly five blocks apart so one subject's lava or roof
 * block sits at its own x. Each is given an effect of chosen duration and amplifier, then ticked
 * or hurt directly. Assertions compare health, attribute values, velocity, fall value and drops
 * against numbers derived from the amplifier. Unless maxHealth changes it, players start at 20 and
 * sheep at 8.
 */
package net.renritra.realmcoremod.item.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EffectsTest {
    MinecraftServer server;
    ServerLevel level;

    @BeforeEach
    void boot() throws Exception {
        server = Main.boot("Dev", null).m_91092_();
        level = server.m_129783_();
    }

    /**
     * The player's name is built from x, so each player in a test needs its own x.
     */
    ServerPlayer player(double x, double y) {
        ServerPlayer p = Main.joinWorld(server, "P" + x);
        p.m_6034_(x, y, 0);
        return p;
    }

    Sheep sheep(double x, double y) {
        Sheep s = EntityType.f_20520_.m_20615_(level);
        s.m_6034_(x, y, 0);
        level.m_7967_(s);
        return s;
    }

    /**
     * Returns the entity so that creating it and giving it an effect fit in one expression. amp is
     * the amplifier, where 0 is the first level.
     */
    static <T extends LivingEntity> T with(T e, RegistryObject<MobEffect> effect, int ticks, int amp) {
        e.m_7292_(new MobEffectInstance(effect.get(), ticks, amp));
        return e;
    }

    /**
     * Reads the value with the effect's changes applied, which the tests compare with the base
     * speeds, 0.1 for players and 0.23 for sheep, scaled by the effect.
     */
    static double value(LivingEntity e, Attribute a) {
        return e.m_21051_(a).m_22135_();
    }

    static void maxHealth(LivingEntity e, double max) {
        // Raises current health to the new max as well, so later losses are read from a full bar.
        e.m_21051_(Attributes.f_22276_).m_22100_(max);
        e.m_21153_((float) max);
    }

    DamageSource magic() {
        return level.m_269111_().m_269425_();
    }

    DamageSource by(ServerPlayer p) {
        // A damage source credited to p, so effects that look at the attacker see that player.
        return level.m_269111_().m_269075_(p);
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
        }
    }

    @Test
    void gravitizedSlowsWhileActiveAndPushesPlayersDownScalingTheirFall() {
        ServerPlayer free = player(0, 20);
        Sheep sheep = with(sheep(-5, 20), ModEffects.GRAVITIZED, 2, 2);
        List<ServerPlayer> ps = List.of(player(5, 20), player(10, 20), player(15, 20));
        for (int amp = 0; amp < 3; amp++) {
            // Amplifiers 0 to 2 cut player speed to 0.08, 0.06 and 0.04 from the 0.1 base. The
            // amplifier-2 sheep gets the same 0.4 factor on its 0.23.
            with(ps.get(amp), ModEffects.GRAVITIZED, 2, amp).f_19789_ = 4;
            assertEquals(0.1 * (0.8 - 0.2 * amp), value(ps.get(amp), Attributes.f_22279_), 1e-9);
        }
        assertEquals(0.23 * 0.4, value(sheep, Attributes.f_22279_), 1e-9);
        free.f_19789_ = 4;
        sheep.f_19789_ = 4;
        // After one tick, push is the extra downward velocity of the amplifier-0 player compared
        // with the unaffected one, and amplifier 2 gets three times it. The sheep moves exactly
        // like the free player, and its fall value grows only by that tick's drop, so neither the
        // push nor the scaling applies to it.
        server.tick();
        double vy = free.m_20184_().f_82480_;
        double push = ps.get(0).m_20184_().f_82480_ - vy;
        assertTrue(push < 0);
        assertEquals(vy, sheep.m_20184_().f_82480_, 1e-9);
        assertEquals(4 - vy, sheep.f_19789_, 1e-5);
        for (int amp = 0; amp < 3; amp++) {
            double pvy = ps.get(amp).m_20184_().f_82480_;
            assertEquals((amp + 1) * push, pvy - vy, 1e-9);
            // Adding velocity to the fall value isolates the scaled part, 4 plus 0.025, 0.1 and
            // 0.225 for amplifiers 0, 1 and 2. That is (0.5 + 0.5·amp)·0.05·(amp + 1).
            assertEquals(4 + (0.5 + 0.5 * amp) * 0.05 * (amp + 1), ps.get(amp).f_19789_ + pvy, 1e-5);
        }
        // A player dropped from y 2 with the effect reaches y 0 within 20 ticks and loses no
        // health.
        ServerPlayer dropping = with(player(20, 2), ModEffects.GRAVITIZED, 40, 0);
        ticks(20);
        assertEquals(20, dropping.m_21223_());
        assertEquals(0, dropping.m_20186_());
        // The two-tick effects ended long ago, so both speeds are back at their bases.
        server.tick();
        assertFalse(ps.get(2).m_21023_(ModEffects.GRAVITIZED.get()));
        assertEquals(0.1, value(ps.get(2), Attributes.f_22279_), 1e-9);
        assertEquals(0.23, value(sheep, Attributes.f_22279_), 1e-9);
    }

    @Test
    void percentageDamageTakesAShareOfMaxHealthEachTick() {
        // Each tick costs (amp + 1) × 5% of max health. One of 20 over three ticks leaves 17. 25%
        // of 40 over one tick leaves 30. 10% of the sheep's 8, that is 0.8, over three ticks
        // leaves 5.6.
        ServerPlayer p = with(player(0, 0), ModEffects.PERCENTAGE_DAMAGE, 3, 0);
        ServerPlayer strong = player(5, 0);
        maxHealth(strong, 40);
        with(strong, ModEffects.PERCENTAGE_DAMAGE, 1, 4);
        Sheep s = with(sheep(10, 0), ModEffects.PERCENTAGE_DAMAGE, 3, 1);
        ticks(5);
        assertEquals(17, p.m_21223_(), 1e-5);
        assertEquals(30, strong.m_21223_(), 1e-5);
        assertEquals(8 - 3 * 0.8, s.m_21223_(), 1e-5);
    }

    @Test
    void flamableAddsToHurtInLava() {
        level.m_46597_(new BlockPos(0, 0, 0), Blocks.f_49991_);
        level.m_46597_(new BlockPos(5, 0, 0), Blocks.f_49991_);
        ServerPlayer plain = player(5, 0);
        ServerPlayer weak = with(player(0, 0), ModEffects.FLAMABLE, 100, 0);
        server.tick();
        // the lava hit (4) and the first burn (1), each 2 more on the flamable one
        assertEquals(15, plain.m_21223_(), 1e-5);
        assertEquals(11, weak.m_21223_(), 1e-5);
    }

    @Test
    void flamableCountsAnyHurtOnlyWhileBurningOrInLava() {
        level.m_46597_(new BlockPos(10, 0, 0), Blocks.f_49991_);
        // x, amplifier (-1: none), on fire, expected damage of a magic hit of 3
        double[][] rows = {{0, 0, 1, 5}, {5, 2, 1, 9}, {10, 1, 0, 7}, {15, 1, 0, 3}, {20, -1, 1, 3}};
        // Amplifier 0 adds 2 and amplifier 2 adds 6 to the hit of 3, so the bonus is 2 per level.
        // Amplifier 1 without fire adds 4 only at x 10, where the lava is, and nothing at x 15.
        // Max health 40 keeps the sheep alive through 9 damage.
        for (double[] row : rows) {
            LivingEntity e = row[0] == 5 ? sheep(5, 0) : player(row[0], 0);
            maxHealth(e, 40);
            if (row[1] >= 0) {
                with(e, ModEffects.FLAMABLE, 100, (int) row[1]);
            }
            if (row[2] > 0) {
                e.m_20254_(5);
            }
            e.m_6469_(magic(), 3);
            assertEquals(40 - row[3], e.m_21223_(), 1e-5, "x " + row[0]);
        }
    }

    @Test
    void blessingRebuildsModifiersFromHealthRowsEachTickCapsSpeedAndEnds() {
        ServerPlayer p = with(player(0, 0), ModEffects.BLESSING, 7, 3);
        Sheep s = with(sheep(5, 0), ModEffects.BLESSING, 7, 0);
        // max health, base speed, attack, speed
        double[][] rows = {{20, 0.1, 1, 0.1}, {39, 0.1, 1, 0.1}, {40, 0.1, 3, 0.15}, {100, 0.1, 9, 0.2}, {60, 0.25, 5, 0.25}, {60, 0.1, 5, 0.2}};
        // Attack gains 2 for each full 20 of max health above 20: 39 gives nothing, 40 gives 3, 60
        // gives 5 and 100 gives 9. Speed gains 0.05 per step but stops at 0.2, so 100 gives 0.2
        // rather than 0.3, and a base already at 0.25 stays at 0.25. Each row changes max health
        // and base before a single tick, so the expected values show the bonuses are rebuilt every
        // tick rather than added up.
        for (double[] row : rows) {
            maxHealth(p, row[0]);
            p.m_21051_(Attributes.f_22279_).m_22100_(row[1]);
            server.tick();
            assertEquals(row[2], value(p, Attributes.f_22281_), 1e-9, "health " + row[0]);
            assertEquals(row[3], value(p, Attributes.f_22279_), 1e-9, "health " + row[0]);
        }
        // The blessed sheep's speed is unchanged, so the boost applies only to players.
        assertEquals(0.23, value(s, Attributes.f_22279_), 1e-9);
        // The seventh tick ends the seven-tick effect, and both attributes return to their bases.
        server.tick();
        assertFalse(p.m_21023_(ModEffects.BLESSING.get()));
        assertEquals(1, value(p, Attributes.f_22281_), 1e-9);
        assertEquals(0.1, value(p, Attributes.f_22279_), 1e-9);
    }

    @Test
    void thornsHurtsPlayersByDistanceMoved() {
        ServerPlayer p = with(player(3, 0), ModEffects.THORNS, 100, 1);
        // The move happens before any tick, so the first tick charges the full four blocks from
        // where the effect was put on.
        p.m_6034_(3, 0, 4);
        Sheep s = with(sheep(10, 0), ModEffects.THORNS, 100, 0);
        s.m_6034_(10, 0, 7);
        server.tick();
        // 4 blocks from where the effect was put on, 2 a block
        assertEquals(12, p.m_21223_(), 1e-5);
        // The last position is kept in persistent data under LastPosZ. A tick with no movement
        // then costs nothing, and a one-block step costs 2.
        assertEquals(4, p.getPersistentData().m_128459_("LastPosZ"));
        server.tick();
        assertEquals(12, p.m_21223_(), 1e-5);
        p.m_6034_(3, 0, 5);
        server.tick();
        assertEquals(10, p.m_21223_(), 1e-5);
        // The sheep moved 7 blocks yet keeps its 8, so only players are hurt.
        assertEquals(8, s.m_21223_(), 1e-5);
    }

    @Test
    void mobificationBurnsInDaylightUnderOpenSky() {
        ServerPlayer p = with(player(0, 0), ModEffects.MOBIFIY, 100, 0);
        Sheep s = with(sheep(5, 0), ModEffects.MOBIFIY, 100, 2);
        // Setting the time one short and ticking once gives a day time of 1000. The player loses
        // 1, and the amplifier-2 sheep loses 3, one per level.
        level.m_8615_(999);
        server.tick();
        assertEquals(19, p.m_21223_(), 1e-5);
        assertEquals(5, s.m_21223_(), 1e-5);
    }

    @Test
    void mobificationSparesTheNightARoofAndFireResistance() {
        // day time seen, roof, fire resistance, damage
        long[][] rows = {{12999, 0, 0, 1}, {13000, 0, 0, 0}, {23000, 0, 0, 0}, {23001, 0, 0, 1}, {25000, 0, 0, 1}, {37000, 0, 0, 0}, {1000, 1, 0, 0}, {1000, 0, 1, 0}};
        // Burning happens at 12999 and from 23001, but not from 13000 to 23000. 25000 and 37000
        // behave like 1000 and 13000, so the check uses the time within a day. A block five above
        // the player or fire resistance prevents it, and each row's player is removed before the
        // next is placed five blocks on.
        int x = 0;
        for (long[] row : rows) {
            ServerPlayer p = with(player(x, 0), ModEffects.MOBIFIY, 100, 0);
            if (row[1] > 0) {
                level.m_46597_(new BlockPos(x, 5, 0), Blocks.f_50069_);
            }
            if (row[2] > 0) {
                p.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 100));
            }
            level.m_8615_(row[0] - 1);
            server.tick();
            assertEquals(20 - row[3], p.m_21223_(), 1e-5, "time " + row[0]);
            p.m_146870_();
            x += 5;
        }
    }

    @Test
    void frailingAddsTenPercentPerLevel() {
        ServerPlayer p = with(player(0, 0), ModEffects.FRAILING, 100, 1);
        Sheep s = with(sheep(5, 0), ModEffects.FRAILING, 100, 4);
        ServerPlayer plain = player(10, 0);
        // Damage grows by 10% per level. Amplifier 1 turns 10 into 12, leaving 8, and amplifier 4
        // turns 4 into 6, leaving the sheep at 2. The plain player takes 10.
        p.m_6469_(magic(), 10);
        s.m_6469_(by(plain), 4);
        plain.m_6469_(magic(), 10);
        assertEquals(8, p.m_21223_(), 1e-5);
        assertEquals(2, s.m_21223_(), 1e-5);
        assertEquals(10, plain.m_21223_(), 1e-5);
    }

    @Test
    void regenerativeAddsTwoPerLevelToEveryHeal() {
        ServerPlayer p = with(player(0, 0), ModEffects.REGENERATIVE, 100, 0);
        Sheep s = with(sheep(5, 0), ModEffects.REGENERATIVE, 100, 1);
        ServerPlayer plain = player(10, 0);
        for (LivingEntity e : List.of(p, s, plain)) {
            e.m_21153_(1);
        }
        // Each heal gains 2 per level: amplifier 0 turns a heal of 1 into 3, and amplifier 1 turns
        // it into 5. The plain player heals just 1.
        p.m_5634_(1);
        s.m_5634_(1);
        plain.m_5634_(1);
        assertEquals(4, p.m_21223_(), 1e-5);
        assertEquals(6, s.m_21223_(), 1e-5);
        assertEquals(2, plain.m_21223_(), 1e-5);
    }

    int killAndCount(Sheep s, DamageSource source, ItemStack held) {
        // Kills the sheep with 100 damage from source while it holds held in the main hand and one
        // Items.f_42589_ stack in the other. It then gathers the dropped stacks within a block of
        // the sheep's x and returns the total count of held's item. The sheep are five apart, so
        // each box sees only its own drops.
        s.m_21008_(InteractionHand.MAIN_HAND, held);
        s.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42589_));
        s.m_6469_(source, 100);
        double x = s.m_20185_();
        List<ItemStack> drops = level.m_6443_(ItemEntity.class, new AABB(x - 1, -1, -1, x + 1, 2, 1), e -> true).stream().map(ItemEntity::m_32055_).toList();
        // the unstackable potion in the other hand drops as it was
        assertEquals(List.of(1), drops.stream().filter(d -> d.m_41720_() == Items.f_42589_).map(ItemStack::m_41613_).toList());
        return drops.stream().filter(d -> d.m_41720_() == held.m_41720_()).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void plunderingNeedsAKillerPlayerWithTheEffect() {
        ServerPlayer p = with(player(0, 0), ModEffects.PLUNDERING, 100, 0);
        ServerPlayer plain = player(-5, 0);
        ServerPlayer rich = with(player(-10, 0), ModEffects.PLUNDERING, 100, 1);
        Sheep killer = sheep(-15, 0);
        List<DamageSource> sources = List.of(by(p), by(plain), magic(),
                level.m_269111_().m_269333_(killer), level.m_269111_().m_269036_(killer, rich));
        // Only the last source, built from the killer sheep and rich at amplifier 1, doubles the
        // four held items to 8. by(p) at amplifier 0, the unaffected player, magic and the sheep
        // alone all leave 4.
        int[] counts = {4, 4, 4, 4, 8};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], killAndCount(sheep(5 * (i + 1), 0), sources.get(i), new ItemStack(Items.f_42403_, 4)), "source " + i);
        }
    }

    @Test
    void dimensionalPoisonHurtsPlayersAtIntervalsHalvedPerLevel() {
        ServerPlayer p = with(player(0, 0), ModEffects.DIMENTIONAL_POISON, 81, 0);
        ServerPlayer q = with(player(5, 0), ModEffects.DIMENTIONAL_POISON, 81, 1);
        ServerPlayer r = with(player(10, 0), ModEffects.DIMENTIONAL_POISON, 5, 6);
        Sheep s = with(sheep(15, 0), ModEffects.DIMENTIONAL_POISON, 81, 2);
        // After one tick the amplifier-1 player is untouched, and after two the amplifier-0 player
        // has lost 0.4. Each hit is 0.4 × (amp + 1). Over 81 ticks amplifier 0 takes 2 hits and
        // amplifier 1 takes 4, and amplifier 6 takes 5 in its 5 ticks, one per tick. The sheep
        // keeps 8, so only players are hurt.
        server.tick();
        assertEquals(20, q.m_21223_(), 1e-5);
        server.tick();
        assertEquals(19.6, p.m_21223_(), 1e-4);
        ticks(79);
        assertEquals(20 - 2 * 0.4, p.m_21223_(), 1e-4);
        assertEquals(20 - 4 * 0.8, q.m_21223_(), 1e-4);
        assertEquals(20 - 5 * 2.8, r.m_21223_(), 1e-4);
        assertEquals(8, s.m_21223_(), 1e-5);
    }
}
