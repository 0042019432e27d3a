/*
 * Declares one creative tab on a deferred register and fills it with the mod's items. The supplier
 * that builds the tab runs only once the register has been attached through register and its
 * registry event fires. The lambda passed to m_257501_ runs later, whenever the tab's contents are
 * built. Every ModItems field it calls get on must already be registered by then. The tab's icon
 * is a new stack of WITHER_DUST.
 */
package net.renritra.realmcoremod.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {
    /**
     * Created under the "realmcoremod" namespace, so the tab's id becomes
     * realmcoremod:realmcoreitems_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "realmcoremod");

    /**
     * The tab is built inside a supplier, so nothing here touches ModItems at class load. Only the
     * icon and content lambdas call get, and both run after registration.
     */
    public static final RegistryObject<CreativeModeTab> REALMCOREITEMS_TAB = CREATIVE_MODE_TABS.register("realmcoreitems_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.WITHER_DUST.get()))
                    .m_257941_(Component.m_237115_("creativetab.realmcoreitems_tab"))
                    .m_257501_((parameters, output) -> {

                        // Items show up in the tab in this call order, not in their declaration
                        // order in ModItems. An item registered there but not added here exists in
                        // the game but is absent from this tab.
                        output.m_246326_(ModItems.WITHER_DUST.get());
                        output.m_246326_(ModItems.NETHERIEM_ROD.get());
                        output.m_246326_(ModItems.NETHERIEM_POWDER.get());
                        output.m_246326_(ModItems.NETHERIEM_INGOT.get());
                        output.m_246326_(ModItems.MOBIUM_POWDER.get());
                        output.m_246326_(ModItems.CACTUS_POWDER.get());
                        output.m_246326_(ModItems.REGENERITIVE_POWDER.get());
                        output.m_246326_(ModItems.FORTUNE_POWDER.get());
                        output.m_246326_(ModItems.NEGATIVE_POWDER.get());
                        output.m_246326_(ModItems.NETHERIEM_STAR.get());
                        output.m_246326_(ModItems.DARKEST_BLADE.get());
                        output.m_246326_(ModItems.ALCHEMIST_RESON.get());
                        output.m_246326_(ModItems.SPLASHSHOOT_TIRE_ONE.get());
                        output.m_246326_(ModItems.SPLASHSHOOT_TIRE_TWO.get());
                        output.m_246326_(ModItems.SPLASHSHOOT_TIRE_THREE.get());
                        output.m_246326_(ModItems.ALCHEMIST_DAGGER.get());
                        output.m_246326_(ModItems.ALCHEMIST_TRUTHSLAYER.get());
                        output.m_246326_(ModItems.MAGMA_KATANA.get());
                        output.m_246326_(ModItems.WATER_KATANA.get());
                        output.m_246326_(ModItems.NETHERIEM_STAND.get());
                        output.m_246326_(ModItems.INFINITY_POTION.get());
                        output.m_246326_(ModItems.JSON_READER.get());
                        output.m_246326_(ModItems.JSON_DISPLAY.get());
                        output.m_246326_(ModItems.POTION_APPLIER.get());
                        output.m_246326_(ModItems.RANDOM_CREATIVE.get());

                    })
                    .m_257652_());

    /**
     * Must be given the mod event bus before the registry events fire. Otherwise the tab is never
     * registered and calling get on REALMCOREITEMS_TAB has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
