// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Declares only a few of the methods Forge's IForgeRegistry offers.
 */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    boolean containsKey(ResourceLocation key);

    @Nullable
    V getValue(ResourceLocation key);

    @Nullable
    ResourceLocation getKey(V value);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();
}
