// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * The renderer providers registered per entity type, and the step that creates them all.
 */
public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    private EntityRenderers() {
    }

    /** register: a later registration for the same type replaces the earlier one. */
    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** createEntityRenderers: a provider that fails makes the whole step fail, naming its type. */
    public static Map<EntityType<?>, EntityRenderer<?>> m_174049_(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
        PROVIDERS.forEach((type, provider) -> {
            try {
                renderers.put(type, provider.m_174009_(context));
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("Failed to create renderer for " + type + ": " + e.getMessage(), e);
            }
        });
        return renderers;
    }
}
