// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    /**
     * No flowing_water, unlike Minecraft's water tag.
     */
    public static final TagKey<Fluid> f_13131_ = new TagKey<>(new ResourceLocation("minecraft", "water"), "water");
    public static final TagKey<Fluid> f_13132_ = new TagKey<>(new ResourceLocation("minecraft", "lava"), "lava");
}
