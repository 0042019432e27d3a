// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256968_ = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", "ingredients"));

    /** The vanilla tab under f_256968_; the stand-in lists nothing in it but what mods add. */
    public static final CreativeModeTab INGREDIENTS = CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.ingredients")).m_257737_(() -> new ItemStack(Items.f_42586_)).m_257652_();
}
