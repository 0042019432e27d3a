// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/** The fluid in a block: "water", "lava" or "" for none. */
public class FluidState {
    private final String fluid;

    public FluidState(String fluid) {
        this.fluid = fluid;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return !fluid.isEmpty() && tag.contains(fluid);
    }
}
