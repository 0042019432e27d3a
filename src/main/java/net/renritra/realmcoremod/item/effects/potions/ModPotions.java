/*
 * Registers twelve potions in the "realmcoremod" namespace, each wrapping one MobEffectInstance
 * built from an effect, a duration in ticks, an amplifier (0 is level I) and the ambient and
 * visible flags, which are true in every entry. All but the first take their effect from
 * ModEffects by calling get() inside the supplier, so the effect registry has to be filled before
 * these suppliers run; the first uses vanilla MobEffects.f_19620_. FRAILING and GRAVITIZED each
 * appear twice, at amplifiers 0 and 4.
 */
package net.renritra.realmcoremod.item.effects.potions;

import net.renritra.realmcoremod.item.effects.ModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "realmcoremod");

    public static final RegistryObject<Potion> LEVATION_POTION = POTIONS.register("levation_potion",
            () -> new Potion(new MobEffectInstance(MobEffects.f_19620_, 300, 0, true, true)));

    /**
     * get() sits inside the supplier, so the effect is looked up only when this potion is built,
     * not when the class loads.
     */
    public static final RegistryObject<Potion> VAMPRISM_POTION = POTIONS.register("vampirism_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.MOBIFIY.get(), 500, 0, true, true)));

    public static final RegistryObject<Potion> GRAVITIZE_POTION = POTIONS.register("gravitize_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.GRAVITIZED.get(), 600, 0, true, true)));

    /**
     * Short and strong: 20 ticks at amplifier 4, where PercentageDamageEffect asks for 25% of max
     * health per application, which is 5 for an entity with 20 max health.
     */
    public static final RegistryObject<Potion> PERCENTAGE_DAMAGE_POTION = POTIONS.register("percentage_damage_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.PERCENTAGE_DAMAGE.get(), 20, 4, true, true)));

    public static final RegistryObject<Potion> THORNS_POTION = POTIONS.register("thorns_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.THORNS.get(), 500, 0, true, true)));

    public static final RegistryObject<Potion> FLAMABLE_POTION = POTIONS.register("flamable_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.FLAMABLE.get(), 500, 0, true, true)));

    /**
     * Amplifier 2 makes PlunderingEffect triple stackable drops, and 7000 ticks is far longer than
     * any other duration here.
     */
    public static final RegistryObject<Potion> PLUNDERING_POTION = POTIONS.register("plundering_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.PLUNDERING.get(), 7000, 2, true, true)));

    public static final RegistryObject<Potion> REGENERITIVE_POTION = POTIONS.register("regenerative_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.REGENERATIVE.get(), 500, 0, true, true)));

    public static final RegistryObject<Potion> FRAILING_POTION = POTIONS.register("frailing_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.FRAILING.get(), 500, 0, true, true)));

    /**
     * Same effect and duration as FRAILING_POTION, but at amplifier 4, which is level V.
     */
    public static final RegistryObject<Potion> STRONG_FRAILING_POTION = POTIONS.register("str_frailing_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.FRAILING.get(), 500, 4, true, true)));

    /**
     * Amplifier 4 makes Gravitized push down by 0.25 per tick and count each tick's drop 3.5 times
     * in the fall distance.
     */
    public static final RegistryObject<Potion> STRONG_GRAVITIZE_POTION = POTIONS.register("str_gravitize_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.GRAVITIZED.get(), 600, 4, true, true)));

    /**
     * At amplifier 2, DimensionalPoisoningEffect fires every 40 >> 2 = 10 ticks for 6% of max
     * health, so there are up to 60 hits over the 600 ticks.
     */
    public static final RegistryObject<Potion> DIMENSIONAL_POISON_POTION = POTIONS.register("dimensional_poison_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.DIMENTIONAL_POISON.get(), 600, 2, true, true)));


    /**
     * Nothing above is built until this hooks the register onto the bus, and the effects in
     * ModEffects must already be registered by then.
     */
    public static void register(IEventBus eventBus) {
        POTIONS.register(eventBus);
    }
}
