// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/**
 * How something is drawn: a kind (by name), a texture and whether it blends.
 */
public final class RenderType {
    private final String name;
    private final ResourceLocation texture;
    private final boolean translucent;

    private RenderType(String name, ResourceLocation texture, boolean translucent) {
        this.name = name;
        this.texture = texture;
        this.translucent = translucent;
    }

    /** entityCutoutNoCull */
    public static RenderType m_110446_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture, false);
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture, true);
    }

    public boolean translucent() {
        return translucent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other && name.equals(other.name) && texture.equals(other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
