// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block in the flat world: solid full cube, or not solid with an optional fluid. */
public class BlockState {
    private final String name;
    private final boolean solid;
    private final FluidState fluid;

    public BlockState(String name, boolean solid, String fluid) {
        this.name = name;
        this.solid = solid;
        this.fluid = new FluidState(fluid);
    }

    public boolean m_280555_() {
        return solid;
    }

    public boolean m_60795_() {
        return name.equals("air");
    }

    public FluidState m_60819_() {
        return fluid;
    }

    public boolean m_60783_(Level level, BlockPos pos, Direction face) {
        return solid;
    }

    public VoxelShape m_60812_(Level level, BlockPos pos) {
        return new VoxelShape(solid ? 1.0 : 0.0);
    }

    @Override
    public String toString() {
        return "Block{minecraft:" + name + "}";
    }
}
