/*
 * Defines a reusable applier that stores the beneficial effects of a potion and passes them on to
 * a chosen entity. Sneak-using it with the potion item in the offhand copies that potion's
 * beneficial effects into the stack tag and spends the potion; hitting an entity records that
 * entity's UUID in the same tag. While the player keeps using the applier, each server update
 * looks up the recorded entity and, if the player passes the sight check against it, adds short
 * copies of every stored effect. The tooltip reads the same two tag keys to show the target UUID
 * and the stored effect names.
 */
package net.renritra.realmcoremod.item.custom;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionApplierItem extends Item {
    /**
     * A list of effect compounds, fully replaced each time a potion is loaded.
     */
    private static final String TAG_EFFECTS = "StoredEffects";
    /**
     * Holds a UUID rather than the entity, so the target is looked up again on every update and
     * lookups that fail are skipped.
     */
    private static final String TAG_SELECTED = "SelectedEntity";

    public PotionApplierItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack potionApplierStack = player.m_21120_(hand);
        ItemStack offhandStack = player.m_21120_(InteractionHand.OFF_HAND);

        // Loading needs both sneaking and that exact item in the offhand; anything else starts a
        // normal use below.
        if (player.m_6144_() && offhandStack.m_41720_() == Items.f_42589_) {
            List<MobEffectInstance> effects = PotionUtils.m_43547_(offhandStack);
            // Harmful effects are dropped here; a potion with no beneficial effect is neither
            // stored nor spent and the use falls through to starting a hold.
            List<MobEffectInstance> beneficialEffects = effects.stream()
                    .filter(effect -> effect.m_19544_().m_19486_())
                    .toList();

            if (!beneficialEffects.isEmpty()) {
                CompoundTag tag = potionApplierStack.m_41784_();
                // A fresh list replaces any effects stored before, so only the latest potion's
                // effects are kept.
                ListTag effectsTag = new ListTag();
                for (MobEffectInstance effect : beneficialEffects) {
                    effectsTag.add(effect.m_19555_(new CompoundTag()));
                }
                tag.m_128365_(TAG_EFFECTS, effectsTag);
                potionApplierStack.m_41751_(tag);
                offhandStack.m_41774_(1);
                return InteractionResultHolder.m_19092_(potionApplierStack, world.m_5776_());
            }
        }

        // Any other use starts using the applier, which lasts while the player holds it.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(potionApplierStack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Long enough that a use lasts until the player lets go, as with a bow.
        return 72000;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only players can select a target, and each hit replaces the previous selection.
        if (attacker instanceof Player) {
            CompoundTag tag = stack.m_41784_();
            tag.m_128362_(TAG_SELECTED, target.m_20148_());
            stack.m_41751_(tag);
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        if (entity instanceof Player player) {
            // This applies only while the player is using this applier and only on the server, so
            // the cast to ServerLevel is valid.
            if (!world.m_5776_() && player.m_21211_() == stack) {
                // Both keys are needed: a stack with effects but no hit target, or the reverse,
                // does nothing.
                CompoundTag tag = stack.m_41783_();
                if (tag != null && tag.m_128441_(TAG_SELECTED) && tag.m_128441_(TAG_EFFECTS)) {
                    UUID selectedEntityUUID = tag.m_128342_(TAG_SELECTED);
                    // The lookup searches only this server level, so a target that has left it or
                    // died is not found and nothing is applied.
                    Entity selectedEntity = ((ServerLevel) world).m_8791_(selectedEntityUUID);
                    if (selectedEntity instanceof LivingEntity livingEntity) {
                        // The player must pass this check against the target on every update,
                        // otherwise that update applies nothing.
                        if (player.m_142582_(selectedEntity)) {
                            ListTag effectsTag = tag.m_128437_(TAG_EFFECTS, 10);
                            for (int i = 0; i < effectsTag.size(); i++) {
                                CompoundTag effectTag = effectsTag.m_128728_(i);
                                MobEffectInstance effect = MobEffectInstance.m_19560_(effectTag);
                                if (effect != null) {
                                    // Stored durations are ignored; each copy lasts 60 ticks and
                                    // keeps the stored amplifier and both flags, so the effects
                                    // can only outlast the hold by about 60 ticks.
                                    livingEntity.m_7292_(new MobEffectInstance(effect.m_19544_(), 60, effect.m_19564_(), effect.m_19571_(), effect.m_19572_()));
                                }
                            }
                        }
                    }
                }
            }
        }
        super.m_6883_(stack, world, entity, slot, selected);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // This tag read does not create a tag, so a fresh applier adds only the base tooltip
        // lines.
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            if (tag.m_128441_(TAG_SELECTED)) {
                UUID selectedEntityUUID = tag.m_128342_(TAG_SELECTED);
                tooltip.add(Component.m_237113_("Selected: " + selectedEntityUUID.toString()));
            }
            if (tag.m_128441_(TAG_EFFECTS)) {
                ListTag effectsTag = tag.m_128437_(TAG_EFFECTS, 10);
                tooltip.add(Component.m_237113_("Effects Applied:"));
                for (int i = 0; i < effectsTag.size(); i++) {
                    CompoundTag effectTag = effectsTag.m_128728_(i);
                    MobEffectInstance effect = MobEffectInstance.m_19560_(effectTag);
                    if (effect != null) {
                        // Entries that fail to load are skipped, so the list can be shorter than
                        // the stored tag.
                        tooltip.add(Component.m_237113_(" - " + effect.m_19544_().m_19482_().getString()));
                    }
                }
            }
        }
        super.m_7373_(stack, world, tooltip, flag);
    }
}
