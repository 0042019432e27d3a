// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/** The blocks of the stand-in's flat world, as their default states. */
public class Blocks {
    public static final BlockState f_50016_ = new BlockState("air", false, "");
    public static final BlockState f_50069_ = new BlockState("stone", true, "");
    public static final BlockState f_49990_ = new BlockState("water", false, "water");
    public static final BlockState f_49991_ = new BlockState("lava", false, "lava");
}
