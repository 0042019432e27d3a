// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values().forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(value)));
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.get(attribute);
    }
}
