/*
 * Creates each of the mod's status effects once as a static constant and registers it under a
 * realmcoremod id. ModPotions wraps these same constants in its potions, so the objects registered
 * here are the ones the potions apply. The int constructor arguments are the effects' display
 * colors.
 */
package net.renritra.realmcoremod.effects;

import net.renritra.realmcoremod.effects.status.DamageOnMoveEffect;
import net.renritra.realmcoremod.effects.status.FireWeakEffect;
import net.renritra.realmcoremod.effects.status.Gravitized;
import net.renritra.realmcoremod.effects.status.TheBlessingEffect;
import net.renritra.realmcoremod.effects.status.VamprismEffect;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public class ModEffects {

    /**
     * The constant name, the class it creates and its registry id "mobification" all differ; code
     * refers to it by the constant, players by the id.
     */
    public static final class_1291 MOBIFIY = new VamprismEffect(class_4081.field_18272, 3584376);
    public static final class_1291 BLESSING = new TheBlessingEffect();
    public static final class_1291 THORNS = new DamageOnMoveEffect();
    public static final class_1291 FLAMABLE = new FireWeakEffect(class_4081.field_18272, 16449536);
    public static final class_1291 GRAVITIZED = new Gravitized(class_4081.field_18272, 6492081);
    /**
     * Registers five effects; the ids given here, not the field names, are what commands and saved
     * data use.
     */
    public static void registerModEffects(){
        class_2378.method_10230(class_7923.field_41174, new class_2960("realmcoremod", "the_blessing"), BLESSING);
        class_2378.method_10230(class_7923.field_41174, new class_2960("realmcoremod", "mobification"), MOBIFIY);
        class_2378.method_10230(class_7923.field_41174, new class_2960("realmcoremod", "flamable"), FLAMABLE);
        class_2378.method_10230(class_7923.field_41174, new class_2960("realmcoremod", "gravitized"), GRAVITIZED);
        class_2378.method_10230(class_7923.field_41174, new class_2960("realmcoremod", "thorns"), THORNS);


    }
    /**
     * Empty; the brewing recipes for these effects are added in ModPotions.registerPotions.
     */
    public static void registerPotionsRecipes(){

    }
}
