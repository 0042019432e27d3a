// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

/** A block's collision shape: one box inside the unit cube, or nothing. */
public class VoxelShape {
    private final double height;

    public VoxelShape(double height) {
        this.height = height;
    }

    public boolean m_83281_() {
        return height <= 0;
    }

    public double m_83297_(Direction.Axis axis) {
        return axis == Direction.Axis.Y ? height : (m_83281_() ? 0 : 1);
    }
}
