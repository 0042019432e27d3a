/*
 * Checks the corrupted witch on a dev server: its attributes, which potion its ranged attack picks
 * for a target's state, what its drinking does, and how it scales incoming damage. boot() runs
 * before each test, setting the server, level and player fields and placing two bystander mobs,
 * and the witch helper spawns at height 0. thrown() fires the ranged attack directly through
 * m_6504_, takes the potion that appears near the witch, disposes of it and records its potion
 * type, so repeated calls collect the set of potions that can occur. Tests that wait on timing
 * step the server a bounded number of ticks and stop early once the expected state shows up.
 */
package net.renritra.realmcoremod.entitys.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.renritra.realmcoremod.item.effects.ModEffects;
import net.renritra.realmcoremod.item.effects.potions.ModPotions;
import net.renritra.realmcoremod.moretest.entity.ModEntities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CorruptedWitchTest {
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void boot() throws Exception {
        server = Main.boot("Dev", null).m_91092_();
        level = server.m_129783_();
        player = Main.joinWorld(server, "Alex");
        spawn(EntityType.f_20520_, -3, 0, 2);
        spawn(EntityType.f_20558_, 3, 0, -4);
    }

    private <T extends LivingEntity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    private CorruptedWitch witch(double x, double z) {
        return spawn(ModEntities.CORRUPTED_WITCH.get(), x, 0, z);
    }

    /**
     * Each pass takes the first ThrownPotion within 3 of the witch's box and hands it to m_146870_
     * before the next pass, which again takes the first potion found. The Set keeps only distinct
     * potions, which is what the multi-throw checks compare.
     */
    private Set<Potion> thrown(CorruptedWitch witch, LivingEntity target, int times) {
        Set<Potion> potions = new HashSet<>();
        for (int i = 0; i < times; i++) {
            witch.m_6504_(target, 1.0F);
            ThrownPotion potion = level.m_45976_(ThrownPotion.class, witch.m_20191_().m_82400_(3)).get(0);
            potion.m_146870_();
            potions.add(PotionUtils.m_43579_(potion.m_7846_()));
        }
        return potions;
    }

    @Test
    void throwsStrongGravitizeAtAFarPlayer() {
        CorruptedWitch witch = witch(9, 0);
        // The 0.25 in second place is the value the drinking test expects the attribute to return
        // to once a drink ends.
        assertEquals(List.of(800.0, 0.25, 100.5, 15.0, 15.0), List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22277_, Attributes.f_22284_, Attributes.f_22285_)
                .stream().map(witch::m_21133_).toList());
        // Steps at most 40 ticks, ending once GRAVITIZED is on the player.
        for (int i = 0; i < 40 && !player.m_21023_(ModEffects.GRAVITIZED.get()); i++) {
            server.tick();
        }
        assertEquals(player, witch.m_5448_());
        // The amplifier read by m_19564_ must be 4.
        assertEquals(4, player.m_21124_(ModEffects.GRAVITIZED.get()).m_19564_());
    }

    @Test
    void rangedAttackChoosesThePotionByTheTargetsState() {
        CorruptedWitch witch = witch(9, 0);
        Potion damage = ModPotions.PERCENTAGE_DAMAGE_POTION.get();
        // The choices go in order: a player without GRAVITIZED gets strong gravitize; with it,
        // strong frailing; with both, the percentage-damage potion.
        assertEquals(Set.of(ModPotions.STRONG_GRAVITIZE_POTION.get()), thrown(witch, player, 1));
        player.m_7292_(new MobEffectInstance(ModEffects.GRAVITIZED.get(), 600));
        assertEquals(Set.of(ModPotions.STRONG_FRAILING_POTION.get()), thrown(witch, player, 1));
        player.m_7292_(new MobEffectInstance(ModEffects.FRAILING.get(), 600));
        assertEquals(Set.of(damage), thrown(witch, player, 1));
        player.m_21195_(ModEffects.FRAILING.get());
        // At health 7, with GRAVITIZED still on and frailing removed, damage is chosen again.
        player.m_21153_(7.0F);
        assertEquals(Set.of(damage), thrown(witch, player, 1));
        // At 2 from the player, 40 throws must produce dimensional poison and damage and nothing
        // else; once MOBIFIY is on the player, 20 throws give only damage.
        witch.m_6034_(2, 0, 0);
        assertEquals(Set.of(ModPotions.DIMENSIONAL_POISON_POTION.get(), damage), thrown(witch, player, 40));
        player.m_7292_(new MobEffectInstance(ModEffects.MOBIFIY.get(), 600));
        assertEquals(Set.of(damage), thrown(witch, player, 20));

        // A non-player target gets vanilla potions: f_43587_ at full health, and f_43623_ once the
        // raider is down to 4 health. In between, the witch's m_5448_ must be null.
        LivingEntity raider = spawn(EntityType.f_20495_, 6, 0, 0);
        witch.m_6710_(raider);
        assertEquals(Set.of(Potions.f_43587_), thrown(witch, raider, 1));
        assertNull(witch.m_5448_());
        raider.m_21153_(4.0F);
        assertEquals(Set.of(Potions.f_43623_), thrown(witch, raider, 1));
    }

    @Test
    void percentageDamageSplashHurtsOnceAtOnce() {
        // The witch goes through m_146870_ right after throwing, and ticks run until no
        // ThrownPotion is left within 10 of the player, for at most 40 ticks; the one splash must
        // take health from 7 to 2.
        CorruptedWitch witch = witch(5, 0);
        player.m_21153_(7.0F);
        witch.m_6504_(player, 1.0F);
        witch.m_146870_();
        for (int i = 0; i < 40 && !level.m_45976_(ThrownPotion.class, player.m_20191_().m_82400_(10)).isEmpty(); i++) {
            server.tick();
        }
        assertEquals(2.0F, player.m_21223_(), 1e-4);
        assertFalse(player.m_21023_(ModEffects.PERCENTAGE_DAMAGE.get()));
    }

    @Test
    void drinksWhatItsSituationCallsForAndKeepsOnlyBeneficialEffects() {
        CorruptedWitch swimmer = witch(5, 5);
        // 121 cells at height 1, with i / 11 and i % 11 covering x 0..10 and z 0..10; i = 60 gives
        // (5, 1, 5), the swimmer's column.
        for (int i = 0; i < 121; i++) {
            level.m_46597_(new BlockPos(i / 11, 1, i % 11), Blocks.f_49990_);
        }
        assertDrinks(swimmer, Potions.f_43621_, MobEffects.f_19608_);
        CorruptedWitch burning = witch(-5, -5);
        burning.m_20254_(30);
        assertDrinks(burning, Potions.f_43610_, MobEffects.f_19607_);
        // A harmful effect is refused outright: m_7292_ returns false.
        assertFalse(swimmer.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2000)));
        // 610 ticks later, the f_19608_ from the drink is still present.
        for (int i = 0; i < 610; i++) {
            server.tick();
        }
        assertTrue(swimmer.m_21023_(MobEffects.f_19608_));
    }

    private void assertDrinks(CorruptedWitch witch, Potion potion, MobEffect effect) {
        // Waits up to 400 ticks for the expected potion in the main hand. While m_34161_ is true,
        // the effect is not yet applied and f_22279_ reads 0.0.
        for (int i = 0; i < 400 && PotionUtils.m_43579_(witch.m_21205_()) != potion; i++) {
            server.tick();
        }
        assertEquals(List.of(true, false, 0.0), List.of(witch.m_34161_(), witch.m_21023_(effect), witch.m_21133_(Attributes.f_22279_)));
        // Waits up to 34 more ticks for m_34161_ to end. Then the effect is present, the hand is
        // empty and the attribute is back to 0.25.
        for (int i = 0; i < 34 && witch.m_34161_(); i++) {
            server.tick();
        }
        assertEquals(List.of(true, true, 0.25), List.of(witch.m_21023_(effect), witch.m_21205_().m_41619_(), witch.m_21133_(Attributes.f_22279_)));
    }

    @Test
    void damageIsQuarteredThenScaledByItsRules() {
        CorruptedWitch witch = witch(9, 0);
        DamageSources sources = level.m_269111_();
        // Each call deals 20. A player hit costs 5 (a quarter) and the m_269425_ source costs
        // 2.25. The witch itself, m_269036_(null, null), m_268989_() and a corrupted iron golem
        // cost nothing and return false.
        assertHurt(witch, true, 5.0F, sources.m_269075_(player));
        assertHurt(witch, true, 2.25F, sources.m_269425_());
        assertHurt(witch, false, 0.0F, sources.m_269333_(witch));
        assertHurt(witch, false, 0.0F, sources.m_269036_(null, null));
        assertHurt(witch, false, 0.0F, sources.m_268989_());
        assertHurt(witch, false, 0.0F, sources.m_269333_(spawn(ModEntities.CORRUPTED_IRON_GOLEM.get(), 30, 0, 0)));
    }

    /**
     * Compares health before and after within 1e-4, alongside the boolean that m_6469_ returns.
     */
    private static void assertHurt(LivingEntity entity, boolean result, float damage, DamageSource source) {
        float before = entity.m_21223_();
        assertEquals(result, entity.m_6469_(source, 20));
        assertEquals(damage, before - entity.m_21223_(), 1e-4);
    }
}
