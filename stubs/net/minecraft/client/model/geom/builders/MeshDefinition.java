// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.model.geom.builders;

import java.util.List;

import net.minecraft.client.model.geom.PartPose;

/**
 * The tree of part definitions of one model, under an empty root.
 */
public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(List.of(), PartPose.f_171404_);

    /** getRoot */
    public PartDefinition m_171576_() {
        return root;
    }
}
