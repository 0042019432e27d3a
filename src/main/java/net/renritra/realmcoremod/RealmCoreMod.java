/*
 * Sets up the mod at load time. The constructor first hands the mod event bus to each deferred
 * registry holder. It then attaches the setup and creative-tab listeners to that bus, and the
 * command, effect and handler classes to the game bus. Once the registries are filled, the common
 * setup listener adds eight brewing recipes built from registered potions and items, and the
 * client-only nested class links each custom entity type to its renderer. Commands are added
 * whenever the game fires its command registration event, and a JSON reader is attached on every
 * data reload.
 */
package net.renritra.realmcoremod;

import com.mojang.logging.LogUtils;

import net.renritra.realmcoremod.commands.ClassSetCommand;
import net.renritra.realmcoremod.commands.PotionCreateCommand;
import net.renritra.realmcoremod.commands.TPSwapCommand;
import net.renritra.realmcoremod.entitys.client.CorruptedEnvokerRender;
import net.renritra.realmcoremod.entitys.client.CorruptedEvokerFangRender;
import net.renritra.realmcoremod.entitys.client.CorruptedIronGolemRender;
import net.renritra.realmcoremod.entitys.client.CorruptedShulkerBulletRender;
import net.renritra.realmcoremod.entitys.client.CorruptedShulkerRender;
import net.renritra.realmcoremod.events.FireDamageHandler;
import net.renritra.realmcoremod.events.ModEventHandler;
import net.renritra.realmcoremod.item.ModCreativeModTabs;
import net.renritra.realmcoremod.item.ModItems;
import net.renritra.realmcoremod.item.effects.ModEffects;
import net.renritra.realmcoremod.item.effects.potions.ModPotions;
import net.renritra.realmcoremod.item.effects.status.PlunderingEffect;
import net.renritra.realmcoremod.item.effects.status.RegenerativeEffect;
import net.renritra.realmcoremod.jsonstuff.JsonReader;
import net.renritra.realmcoremod.moretest.entity.ModEntities;
import net.renritra.realmcoremod.moretest.entity.client.CorruptedWitchRenderer;
import net.renritra.realmcoremod.util.BetterBrewingRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(RealmCoreMod.MODID)
public class RealmCoreMod {

    public static final String MODID = "realmcoremod";
    public static final Logger LOGGER = LogUtils.getLogger();

    public RealmCoreMod() {
        // The mod bus carries load-time events such as registration and setup. The registries must
        // be given it here, in the constructor, so that their entries exist before the setup
        // listeners below run.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModPotions.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);
        ModEffects.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        // Registering a Class object subscribes only its static handler methods. Registering an
        // instance, as with the two handlers and this mod object, subscribes instance methods;
        // that is how onServerStarting and onAddReloadListener get called.
        MinecraftForge.EVENT_BUS.register(ClassSetCommand.class);
        MinecraftForge.EVENT_BUS.register(PotionCreateCommand.class);
        MinecraftForge.EVENT_BUS.register(new ModEventHandler());
        MinecraftForge.EVENT_BUS.register(new FireDamageHandler());
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(RegenerativeEffect.class);
        MinecraftForge.EVENT_BUS.register(PlunderingEffect.class);
        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Each recipe reads as input potion, ingredient, output potion. The .get() calls need the
        // registries above to be populated, which is why they run in this listener. Recipes chain:
        // the first outputs LEVATION_POTION, which the third takes as its input, so
        // GRAVITIZE_POTION needs two brews.
        BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.f_43597_, Items.f_42748_, ModPotions.LEVATION_POTION.get()));
        // This recipe and the THORNS recipe share the same input potion, so only the ingredient
        // decides which output is made. NETHERIEM_POWDER likewise yields two different outputs
        // depending on the input potion.
        BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.f_43583_, ModItems.MOBIUM_POWDER.get(), ModPotions.VAMPRISM_POTION.get()));
        BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(ModPotions.LEVATION_POTION.get(), ModItems.NETHERIEM_POWDER.get(), ModPotions.GRAVITIZE_POTION.get()));
        BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.f_43583_, ModItems.CACTUS_POWDER.get(), ModPotions.THORNS_POTION.get()));
        BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.f_43611_, ModItems.NETHERIEM_POWDER.get(), ModPotions.FLAMABLE_POTION.get()));
        BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.f_43589_, ModItems.REGENERITIVE_POWDER.get(), ModPotions.REGENERITIVE_POTION.get()));
        BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.f_43620_, ModItems.NEGATIVE_POWDER.get(), ModPotions.FRAILING_POTION.get()));
        BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.f_43595_, ModItems.FORTUNE_POWDER.get(), ModPotions.PLUNDERING_POTION.get()));

    }

    /**
     * With no bus argument, this subscriber listens on the game bus, where RegisterCommandsEvent
     * is fired. Both commands are added to the dispatcher again on every firing.
     */
    @Mod.EventBusSubscriber(modid = MODID)
    public static class CommandRegistration {

        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            PotionCreateCommand.register(event.getDispatcher());
            TPSwapCommand.register(event.getDispatcher());
        }
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by reference, so the item is added only to the one tab whose key
        // matches. Every other tab passes through untouched.
        if(event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(ModItems.WITHER_DUST);
        }
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("RealmcoreMod has loaded");
    }

    @SubscribeEvent
    public void onAddReloadListener(AddReloadListenerEvent event) {
        // A new reader instance is added on each reload event, so no reader object is reused from
        // one reload to the next.
        event.addListener(new JsonReader());
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Listens on the mod bus and only on the client distribution, so the renderer classes
         * referenced below are not loaded on a dedicated server. Each call pairs a registered
         * entity type with a renderer constructor that serves as its factory.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            EntityRenderers.m_174036_(ModEntities.CORRUPTED_WITCH.get(),CorruptedWitchRenderer::new);
            EntityRenderers.m_174036_(ModEntities.CORRUPTED_ENVOKER.get(),CorruptedEnvokerRender::new);
            EntityRenderers.m_174036_(ModEntities.CORRUPTED_IRON_GOLEM.get(), CorruptedIronGolemRender::new);
            EntityRenderers.m_174036_(ModEntities.CORRUPTED_ENVOKER_FANG.get(), CorruptedEvokerFangRender::new);
            EntityRenderers.m_174036_(ModEntities.CORRUPTED_SHULKER_BUlLET.get(), CorruptedShulkerBulletRender::new);
            EntityRenderers.m_174036_(ModEntities.CORRUPTED_SHULKER.get(), CorruptedShulkerRender::new);
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
