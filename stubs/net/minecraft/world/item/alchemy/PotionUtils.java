// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** A potion stack's tag holds its potion's id under "Potion" and extra effects under "CustomPotionEffects". */
public class PotionUtils {
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("Potion")) {
            return Potions.f_43598_;
        }
        Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(tag.m_128461_("Potion")));
        return potion == null ? Potions.f_43598_ : potion;
    }

    /** The potion's effects, then the custom ones. */
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> effects = new ArrayList<>(m_43579_(stack).m_43488_());
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            ListTag custom = tag.m_128437_("CustomPotionEffects", 10);
            for (int i = 0; i < custom.size(); i++) {
                MobEffectInstance effect = MobEffectInstance.m_19560_(custom.m_128728_(i));
                if (effect != null) {
                    effects.add(effect);
                }
            }
        }
        return effects;
    }

    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", String.valueOf(ForgeRegistries.POTIONS.getKey(potion)));
        return stack;
    }

    /** Replaces the custom effects with the given ones; an empty collection leaves the stack as it is. */
    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) {
            return stack;
        }
        // Starts a fresh list, dropping earlier custom effects; Minecraft appends to the list
        // already in the tag.
        ListTag list = new ListTag();
        for (MobEffectInstance effect : effects) {
            list.add(effect.m_19555_(new CompoundTag()));
        }
        stack.m_41784_().m_128365_("CustomPotionEffects", list);
        return stack;
    }
}
