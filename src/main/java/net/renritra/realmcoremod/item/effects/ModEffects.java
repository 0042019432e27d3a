/*
 * Registers ten custom mob effects into one DeferredRegister under the "realmcoremod" namespace,
 * each pairing a registry name with a supplier that builds the effect. The suppliers run only
 * after register has hooked the DeferredRegister onto an event bus and registration fires, so the
 * RegistryObject fields hold no value before then. ModPotions builds its potions from these
 * fields, and PlunderingEffect and RegenerativeEffect look up their own instances through them, so
 * none of those work until this register is hooked up.
 */
package net.renritra.realmcoremod.item.effects;

import net.renritra.realmcoremod.item.effects.status.DamageOnMoveEffect;
import net.renritra.realmcoremod.item.effects.status.DimensionalPoisoningEffect;
import net.renritra.realmcoremod.item.effects.status.FireWeakEffect;
import net.renritra.realmcoremod.item.effects.status.FrailingEffect;
import net.renritra.realmcoremod.item.effects.status.Gravitized;
import net.renritra.realmcoremod.item.effects.status.PercentageDamageEffect;
import net.renritra.realmcoremod.item.effects.status.PlunderingEffect;
import net.renritra.realmcoremod.item.effects.status.RegenerativeEffect;
import net.renritra.realmcoremod.item.effects.status.TheBlessingEffect;
import net.renritra.realmcoremod.item.effects.status.VamprismEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    /**
     * Every field below registers through this one register, and its namespace string matches the
     * one ModPotions uses.
     */
    public static final DeferredRegister<MobEffect> EFFECTS= DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "realmcoremod");

    /**
     * Gravitized takes its category and color from here, and its constructor also attaches an
     * attribute modifier.
     */
    public static final RegistryObject<MobEffect> GRAVITIZED =
            EFFECTS.register("gravitized", () -> new Gravitized(MobEffectCategory.HARMFUL, 0xFF0000));

    public static final RegistryObject<MobEffect> PERCENTAGE_DAMAGE =
            EFFECTS.register("percentage_damage", () -> new PercentageDamageEffect());

    public static final RegistryObject<MobEffect> FLAMABLE =
            EFFECTS.register("flamable", () -> new FireWeakEffect(MobEffectCategory.HARMFUL, 0xFB0000));

    public static final RegistryObject<MobEffect> BLESSING =
            EFFECTS.register("the_blessing", () -> new TheBlessingEffect());

    /**
     * Registered as "thorns" but built from DamageOnMoveEffect, which hurts players by the
     * distance they move.
     */
    public static final RegistryObject<MobEffect> THORNS =
            EFFECTS.register("thorns", () -> new DamageOnMoveEffect(MobEffectCategory.HARMFUL, 0xFB0000));

    /**
     * The field name, the registry name "mobification" and the class VamprismEffect all differ;
     * ModPotions reaches this effect through MOBIFIY for "vampirism_potion".
     */
    public static final RegistryObject<MobEffect> MOBIFIY =
            EFFECTS.register("mobification", () -> new VamprismEffect(MobEffectCategory.HARMFUL, 0xFB0000));

    public static final RegistryObject<MobEffect> FRAILING =
            EFFECTS.register("frailing", () -> new FrailingEffect());

    public static final RegistryObject<MobEffect> REGENERATIVE =
            EFFECTS.register("regenerative", () -> new RegenerativeEffect());

    public static final RegistryObject<MobEffect> PLUNDERING =
            EFFECTS.register("plundering", () -> new PlunderingEffect());
    public static final RegistryObject<MobEffect> DIMENTIONAL_POISON =
            EFFECTS.register("dimensonal_poison", () -> new DimensionalPoisoningEffect());


    /**
     * None of the suppliers above is called until this runs with the bus that carries
     * registration.
     */
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
