/*
 * Declares the mod's items as RegistryObject fields on one deferred item register under the
 * "realmcoremod" namespace. Each supplier builds its item only when the register, attached through
 * register, receives its registry event. A field's get is usable only after that. Plain materials
 * are bare Item instances, while tools and special items use the item.custom classes, either with
 * arguments given here or with constructors that take none. ModCreativeModTabs reads these fields
 * to fill its tab.
 */
package net.renritra.realmcoremod.item;

import net.renritra.realmcoremod.item.custom.AlchemistDagger;
import net.renritra.realmcoremod.item.custom.AlchemistResonator;
import net.renritra.realmcoremod.item.custom.DarkestBladeItem;
import net.renritra.realmcoremod.item.custom.InfinityPotionItem;
import net.renritra.realmcoremod.item.custom.JsonDisplayItem;
import net.renritra.realmcoremod.item.custom.MagmaKatana;
import net.renritra.realmcoremod.item.custom.NetheriemPotionStandItem;
import net.renritra.realmcoremod.item.custom.OppressorSword;
import net.renritra.realmcoremod.item.custom.PotionApplierItem;
import net.renritra.realmcoremod.item.custom.RandomCreativeItem;
import net.renritra.realmcoremod.item.custom.SplashShootItem;
import net.renritra.realmcoremod.item.custom.SplashShootItemTierThree;
import net.renritra.realmcoremod.item.custom.SplashShootItemTierTwo;
import net.renritra.realmcoremod.item.custom.WaterKatana;
import net.renritra.realmcoremod.jsonstuff.JsonReaderItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The second argument is the namespace, so ids become, for example, realmcoremod:wither_dust.
     * It has to match the modid used by the event subscribers and ModCreativeModTabs.
     */
    public static final DeferredRegister<Item> ITEMS =
    DeferredRegister.create(ForgeRegistries.ITEMS, "realmcoremod");

    //--- Custom Items ---
    
    public static final RegistryObject<Item> WITHER_DUST = ITEMS.register("wither_dust",
        () -> new Item(new Item.Properties()));

    /**
     * Only the id string reaches saved worlds and resource files. A Java field can be renamed
     * without touching them, but changing an id string changes which item old data points to.
     */
    public static final RegistryObject<Item> MOBIUM_POWDER = ITEMS.register("mobium_powder",
        () -> new Item(new Item.Properties()));

    /**
     * Field name and id differ here: REGENERITIVE_POWDER registers as regenerative_powder. Code
     * that looks items up by id must use the string.
     */
    public static final RegistryObject<Item> REGENERITIVE_POWDER = ITEMS.register("regenerative_powder",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> FORTUNE_POWDER = ITEMS.register("fortune_powder",
            () -> new Item(new Item.Properties()));

    /**
     * NEGATIVE_POWDER registers as true_negative_powder, so its model, texture and language
     * entries follow that id.
     */
    public static final RegistryObject<Item> NEGATIVE_POWDER = ITEMS.register("true_negative_powder",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CACTUS_POWDER = ITEMS.register("cactus_powder",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> NETHERIEM_ROD = ITEMS.register("netheriem_rod",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> NETHERIEM_POWDER = ITEMS.register("netheriem_powder",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> NETHERIEM_INGOT = ITEMS.register("netheriem_ingot",
        () -> new Item(new Item.Properties()));

    /**
     * DarkestBladeItem is given diamond tier, attack damage 6 and attack speed -2.3 here, and
     * passes them straight to SwordItem.
     */
    public static final RegistryObject<Item> DARKEST_BLADE = ITEMS.register("darkest_blade",
        () -> new DarkestBladeItem(Tiers.DIAMOND, 6, -2.3F, new Item.Properties()));

    /**
     * AlchemistResonator takes no arguments; its own constructor fixes netherite tier, damage 3,
     * speed -2.4 and its item properties.
     */
    public static final RegistryObject<Item> ALCHEMIST_RESON = ITEMS.register("resonator_gauntlet",
        () -> new AlchemistResonator());

    /**
     * The three SplashShoot tiers are separate classes, registered as splash_shoot,
     * netherite_splash_shoot and netheriem_splash_shoot. The field names spell TIRE, but only the
     * id strings matter outside Java.
     */
    public static final RegistryObject<Item> SPLASHSHOOT_TIRE_ONE = ITEMS.register("splash_shoot",
            () -> new SplashShootItem(new Item.Properties()));

    public static final RegistryObject<Item> SPLASHSHOOT_TIRE_TWO = ITEMS.register("netherite_splash_shoot",
            () -> new SplashShootItemTierTwo(new Item.Properties()));

    public static final RegistryObject<Item> SPLASHSHOOT_TIRE_THREE = ITEMS.register("netheriem_splash_shoot",
            () -> new SplashShootItemTierThree(new Item.Properties()));

    public static final RegistryObject<Item> ALCHEMIST_DAGGER = ITEMS.register("alchemist_dagger",
        () -> new AlchemistDagger());

    /**
     * ALCHEMIST_TRUTHSLAYER holds an OppressorSword registered as opressor_blade; lookups by id
     * must use that string.
     */
    public static final RegistryObject<Item> ALCHEMIST_TRUTHSLAYER = ITEMS.register("opressor_blade",
        () -> new OppressorSword());

    public static final RegistryObject<Item> NETHERIEM_STAR = ITEMS.register("netheriem_star",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MAGMA_KATANA = ITEMS.register("magma_katana",
        () -> new MagmaKatana());

    public static final RegistryObject<Item> INFINITY_POTION = ITEMS.register("infinity_potion",
        () -> new InfinityPotionItem(new Item.Properties()));

    /**
     * WaterKatana gets netherite tier, damage 4 and speed -2.4 here, unlike MagmaKatana above,
     * whose constructor takes no arguments.
     */
    public static final RegistryObject<Item> WATER_KATANA = ITEMS.register("water_katana",
        () -> new WaterKatana(Tiers.NETHERITE, 4, -2.4f, new Item.Properties()));

    /**
     * Registered as netheriem_potion_stand, although the field is NETHERIEM_STAND.
     */
    public static final RegistryObject<Item> NETHERIEM_STAND = ITEMS.register("netheriem_potion_stand",
            () -> new NetheriemPotionStandItem(new Item.Properties()));

    /**
     * JsonReaderItem comes from the jsonstuff package rather than item.custom.
     */
    public static final RegistryObject<Item> JSON_READER = ITEMS.register("json_reader",
            () -> new JsonReaderItem(new Item.Properties()));

    public static final RegistryObject<Item> JSON_DISPLAY = ITEMS.register("json_display",
            () -> new JsonDisplayItem(new Item.Properties()));

    public static final RegistryObject<Item> POTION_APPLIER = ITEMS.register("potion_applier",
            () -> new PotionApplierItem(new Item.Properties()));

    public static final RegistryObject<Item> RANDOM_CREATIVE = ITEMS.register("random_creative",
            () -> new RandomCreativeItem(new Item.Properties()));

    /**
     * Must be given the mod event bus before the item registry event fires. Both
     * ModCreativeModTabs and every get call on these fields depend on it.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
