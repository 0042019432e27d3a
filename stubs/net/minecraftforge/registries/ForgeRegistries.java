// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;

/** The registries, holding the vanilla entries the mod names before the mods add theirs. */
public class ForgeRegistries {
    /**
     * Each registry starts with only the vanilla entries registered in the static block below,
     * whereas the Forge registries hold every vanilla entry, so any other vanilla id gives null
     * from getValue and false from containsKey here.
     */
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(key("item"));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(key("mob_effect"));
    public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<>(key("potion"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(key("entity_type"));
    /** The creative tabs, under the vanilla registry key the mod's DeferredRegister names. */
    public static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_);

    static {
        vanilla(ITEMS, "air", Items.f_41852_);
        vanilla(ITEMS, "gunpowder", Items.f_42403_);
        vanilla(ITEMS, "iron_ingot", Items.f_42416_);
        vanilla(ITEMS, "ghast_tear", Items.f_42586_);
        vanilla(ITEMS, "potion", Items.f_42589_);
        vanilla(ITEMS, "glass_bottle", Items.f_42590_);
        vanilla(ITEMS, "fermented_spider_eye", Items.f_42592_);
        vanilla(ITEMS, "blaze_powder", Items.f_42593_);
        vanilla(ITEMS, "dragon_breath", Items.f_42735_);
        vanilla(ITEMS, "splash_potion", Items.f_42736_);
        vanilla(ITEMS, "lingering_potion", Items.f_42739_);
        vanilla(ITEMS, "item_42748", Items.f_42748_);
        vanilla(MOB_EFFECTS, "speed", MobEffects.f_19596_);
        vanilla(MOB_EFFECTS, "slowness", MobEffects.f_19597_);
        vanilla(MOB_EFFECTS, "instant_health", MobEffects.f_19601_);
        vanilla(MOB_EFFECTS, "regeneration", MobEffects.f_19605_);
        vanilla(MOB_EFFECTS, "fire_resistance", MobEffects.f_19607_);
        vanilla(MOB_EFFECTS, "water_breathing", MobEffects.f_19608_);
        vanilla(MOB_EFFECTS, "blindness", MobEffects.f_19610_);
        vanilla(MOB_EFFECTS, "weakness", MobEffects.f_19613_);
        vanilla(MOB_EFFECTS, "poison", MobEffects.f_19614_);
        vanilla(MOB_EFFECTS, "wither", MobEffects.f_19615_);
        vanilla(MOB_EFFECTS, "levitation", MobEffects.f_19620_);
        vanilla(MOB_EFFECTS, "darkness", MobEffects.f_216964_);
        vanilla(POTIONS, "empty", Potions.f_43598_);
        vanilla(POTIONS, "water", Potions.f_43599_);
        vanilla(POTIONS, "potion_43583", Potions.f_43583_);
        vanilla(POTIONS, "potion_43589", Potions.f_43589_);
        vanilla(POTIONS, "potion_43595", Potions.f_43595_);
        vanilla(POTIONS, "potion_43597", Potions.f_43597_);
        vanilla(POTIONS, "potion_43620", Potions.f_43620_);
        vanilla(POTIONS, "fire_resistance", Potions.f_43610_);
        vanilla(POTIONS, "long_fire_resistance", Potions.f_43611_);
        vanilla(POTIONS, "swiftness", Potions.f_43612_);
        vanilla(POTIONS, "water_breathing", Potions.f_43621_);
        vanilla(POTIONS, "healing", Potions.f_43623_);
        vanilla(POTIONS, "regeneration", Potions.f_43587_);
        vanilla(ENTITY_TYPES, "witch", EntityType.f_20495_);
        vanilla(ENTITY_TYPES, "player", EntityType.f_20532_);
        vanilla(ENTITY_TYPES, "creeper", EntityType.f_20558_);
        vanilla(ENTITY_TYPES, "sheep", EntityType.f_20520_);
        vanilla(ENTITY_TYPES, "item", ItemEntity.TYPE);
        vanilla(ENTITY_TYPES, "potion", ThrownPotion.TYPE);
        CREATIVE_MODE_TABS.register(CreativeModeTabs.f_256968_.m_135782_(), CreativeModeTabs.INGREDIENTS);
    }

    /** Every registry, in the order the loader fires their registry events. */
    public static List<ForgeRegistry<?>> all() {
        return List.of((ForgeRegistry<?>) ITEMS, (ForgeRegistry<?>) MOB_EFFECTS, (ForgeRegistry<?>) POTIONS, (ForgeRegistry<?>) ENTITY_TYPES, CREATIVE_MODE_TABS);
    }

    private static <V> ResourceKey<Registry<V>> key(String name) {
        return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
    }

    private static <V> void vanilla(IForgeRegistry<V> registry, String name, V value) {
        ((ForgeRegistry<V>) registry).register(new ResourceLocation("minecraft", name), value);
    }
}
