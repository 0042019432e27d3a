// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** An entity's value of one attribute: its base and the modifiers on it, keyed by UUID. */
public class AttributeInstance {
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double m_22115_() {
        return baseValue;
    }

    public void m_22100_(double value) {
        baseValue = value;
    }

    /** Base plus additions, then each multiply-base share of that, then each multiply-total factor. */
    public double m_22135_() {
        // No clamping to the attribute's range, unlike the real instance.
        double added = baseValue;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
                added += modifier.m_22218_();
            }
        }
        double value = added;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) {
                value += added * modifier.m_22218_();
            }
        }
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                value *= 1.0 + modifier.m_22218_();
            }
        }
        return value;
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.m_22209_())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.m_22209_(), modifier);
    }

    public void m_22125_(AttributeModifier modifier) {
        // Adds a transient modifier here; the real one also keeps it for saving.
        m_22118_(modifier);
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22130_(AttributeModifier modifier) {
        modifiers.remove(modifier.m_22209_());
    }
}
