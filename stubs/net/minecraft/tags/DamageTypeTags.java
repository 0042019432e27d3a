// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** The damage type tags the mod checks, holding the stand-in's damage types. */
public class DamageTypeTags {
    /**
     * These tags hold fewer damage types than Minecraft's, e.g. no hot_floor.
     */
    public static final TagKey<DamageType> f_268415_ = new TagKey<>(new ResourceLocation("minecraft", "is_explosion"), "explosion");
    public static final TagKey<DamageType> f_268524_ = new TagKey<>(new ResourceLocation("minecraft", "is_fall"), "fall");
    public static final TagKey<DamageType> f_268731_ = new TagKey<>(new ResourceLocation("minecraft", "witch_resistant_to"), "magic", "indirect_magic");
    public static final TagKey<DamageType> f_268745_ = new TagKey<>(new ResourceLocation("minecraft", "is_fire"), "in_fire", "on_fire", "lava");
}
