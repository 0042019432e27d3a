// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.eventbus.api.Event;

/**
 * Events about entity renderers, fired on the mod bus.
 */
public class EntityRenderersEvent extends Event {
    /**
     * Collects the layer definitions of mods. The suppliers are called when the definitions are read.
     */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();

        public RegisterLayerDefinitions() {
        }

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            layers.put(layerLocation, supplier);
        }

        /** Every registered layer with its definition, made now from its supplier. */
        public Map<ModelLayerLocation, LayerDefinition> getDefinitions() {
            Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
            layers.forEach((location, supplier) -> definitions.put(location, supplier.get()));
            return definitions;
        }
    }
}
