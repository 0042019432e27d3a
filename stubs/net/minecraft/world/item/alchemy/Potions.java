// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/** The vanilla potions the mod names; the registry holds them under these ids. */
public class Potions {
    public static final Potion f_43598_ = new Potion();
    public static final Potion f_43599_ = new Potion();
    public static final Potion f_43583_ = new Potion();
    public static final Potion f_43589_ = new Potion();
    public static final Potion f_43595_ = new Potion();
    public static final Potion f_43597_ = new Potion();
    public static final Potion f_43620_ = new Potion();
    public static final Potion f_43610_ = new Potion(new MobEffectInstance(MobEffects.f_19607_, 3600));
    public static final Potion f_43611_ = new Potion(new MobEffectInstance(MobEffects.f_19607_, 9600));
    public static final Potion f_43612_ = new Potion(new MobEffectInstance(MobEffects.f_19596_, 3600));
    public static final Potion f_43621_ = new Potion(new MobEffectInstance(MobEffects.f_19608_, 3600));
    public static final Potion f_43623_ = new Potion(new MobEffectInstance(MobEffects.f_19601_, 1));
    public static final Potion f_43587_ = new Potion(new MobEffectInstance(MobEffects.f_19605_, 900));
}
