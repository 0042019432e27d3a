// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class Potion {
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) {
        this.effects = List.of(effects);
    }

    public List<MobEffectInstance> m_43488_() {
        return effects;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.POTIONS.getKey(this));
    }
}
