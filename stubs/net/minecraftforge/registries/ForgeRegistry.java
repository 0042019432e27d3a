// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry: ids to values and back, in registration order; an id can be taken once. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        byId.put(id, value);
        ids.put(value, id);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Nullable
    @Override
    public V getValue(ResourceLocation id) {
        // An unregistered id gives null here even in registries such as items, where Forge's
        // defaulted registry gives its default value (air); getKey below likewise gives null
        // rather than the default id.
        return byId.get(id);
    }

    @Nullable
    @Override
    public ResourceLocation getKey(V value) {
        return ids.get(value);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byId.values());
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byId.keySet());
    }
}
