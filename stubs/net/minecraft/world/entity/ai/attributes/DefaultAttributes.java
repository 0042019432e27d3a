// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.player.Player;

/** The attributes each living entity type starts with; the loader adds the mods' own. */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        SUPPLIERS.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
        SUPPLIERS.put(EntityType.f_20495_, Witch.m_34155_().m_22265_());
        SUPPLIERS.put(EntityType.f_20558_, Monster.m_33035_().m_22265_());
        SUPPLIERS.put(EntityType.f_20520_, Sheep.m_29873_().m_22265_());
    }

    public static AttributeSupplier m_22297_(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for entity type " + type);
        }
        return supplier;
    }

    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
