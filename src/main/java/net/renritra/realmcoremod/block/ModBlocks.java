/*
 * Helpers that register a block and a matching block item under the realmcoremod namespace, plus a
 * startup hook that only logs.
 */
package net.renritra.realmcoremod.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.renritra.realmcoremod.RealmCoreMod;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlocks {

    /**
     * Registers into the block registry and returns the same block, so a caller can keep it in a
     * static field.
     */
    private static class_2248 registerBlock(String name, class_2248 block){
        return class_2378.method_10230(class_7923.field_41175, new class_2960("realmcoremod", name), block);
    }

    /**
     * Wraps the block in a block item with default settings; pass the same name as registerBlock
     * so the item id matches the block id.
     */
    public static class_1792 registerBlockItem(String name, class_2248 block){
        return class_2378.method_10230(class_7923.field_41178, new class_2960("realmcoremod", name),
                new class_1747(block, new FabricItemSettings()));
    }

    public static void registerModBlocks() {
        RealmCoreMod.LOGGER.info("Registering ModBlocks for realmcoremod");
    }
}
