/*
 * Builds a sword that marks what it hits and lets the user move to the mark. A hit by a Player
 * holding a DarkestBladeItem in the main hand deals a second hit, scaled by the target's health.
 * It also writes the target's UUID, name and the world time into the stack's tag. Using the item
 * while f_46443_ is false reads those keys back. If the mark is under 1200 ticks old and its
 * entity is found in this world, the user is moved 2 units from it against its m_20154_ vector and
 * a 2400-tick cooldown starts. The tooltip shows the stored name while that key exists.
 */
package net.renritra.realmcoremod.item.custom;

import java.util.List;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DarkestBladeItem extends SwordItem {

    /**
     * Tag keys shared by the hit, use and tooltip methods. Renaming one leaves data on existing
     * stacks under the old key.
     */
    private static final String MARKED_ENTITY_KEY = "MarkedEntity";
    private static final String MARKED_ENTITY_NAME_KEY = "MarkedEntityName";
    private static final String TELEPORT_COOLDOWN_KEY = "TeleportCooldown";
    private static final String MARKED_TIME_KEY = "MarkedTime";

    public DarkestBladeItem(Tier toolMaterial, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(toolMaterial, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player) {
            ItemStack mainHandStack = player.m_21205_();

            // Checks the type of the main-hand item, not that it is this very stack.
            if (mainHandStack.m_41720_() instanceof DarkestBladeItem) {
                // At or below half of max health the target takes double the blade's damage, e.g.
                // 2 * 10 = 20 against a 50 of 100 health target. The normal hit has just landed, so
                // the target's hurt invulnerability from it is cleared first.
                target.f_19802_ = 0;
                // The comparison is inclusive, so a target at exactly half of m_21233_ already
                // takes the doubled hit.
                if (target.m_21223_() <= target.m_21233_() * 0.5) {
                    target.m_6469_(target.m_269291_().m_269075_(player), this.m_43299_() * 2.0F);
                } else {
                    target.m_6469_(target.m_269291_().m_269075_(player), this.m_43299_());
                }

                // Each qualifying hit overwrites the keys, replacing any earlier mark and
                // restarting its 1200-tick window.
                CompoundTag nbt = stack.m_41784_();
                nbt.m_128362_(MARKED_ENTITY_KEY, target.m_20148_());
                nbt.m_128359_(MARKED_ENTITY_NAME_KEY, target.m_7755_().getString());
                nbt.m_128356_(MARKED_TIME_KEY, player.m_9236_().m_46467_());
            }
        }

        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack stack = user.m_21120_(hand);
        CompoundTag nbt = stack.m_41784_();

        // Returns PASS where f_46443_ is true, so cooldown, expiry and movement run only on the
        // other side. The ServerLevel cast below depends on this early return.
        if (world.f_46443_) {
            return new InteractionResultHolder<>(InteractionResult.PASS, stack);
        }

        long currentTime = world.m_46467_();
        // While the cooldown lasts, the mark is left untouched even past 1200 ticks. An old mark
        // is only found faded on a use after the cooldown ends.
        if (nbt.m_128441_(TELEPORT_COOLDOWN_KEY) && nbt.m_128454_(TELEPORT_COOLDOWN_KEY) > currentTime) {
            user.m_5661_(Component.m_237113_("The blade is still recharging."), true);
            return new InteractionResultHolder<>(InteractionResult.FAIL, stack);
        }

        // A mark exactly 1200 ticks old counts as faded, while one at 1199 still works. Expiry is
        // only detected here, so the tooltip keeps the name until a use reaches this check.
        if (nbt.m_128441_(MARKED_TIME_KEY) && (currentTime - nbt.m_128454_(MARKED_TIME_KEY)) >= 1200L) {
            nbt.m_128473_(MARKED_ENTITY_KEY);
            nbt.m_128473_(MARKED_ENTITY_NAME_KEY);
            nbt.m_128473_(MARKED_TIME_KEY);
            user.m_5661_(Component.m_237113_("The mark has faded."), true);
            return new InteractionResultHolder<>(InteractionResult.FAIL, stack);
        }

        if (nbt.m_128441_(MARKED_ENTITY_KEY)) {
            UUID markedEntityUUID = nbt.m_128342_(MARKED_ENTITY_KEY);
            // The UUID is looked up only in this ServerLevel, so an entity in another level comes
            // back null and takes the else branch.
            Entity markedEntity = ((ServerLevel) world).m_8791_(markedEntityUUID);

            if (markedEntity != null) {
                // Example: an entity at (10, 64, 10) whose m_20154_ vector points along +x gives
                // (10, 64, 10) + (-2, 0, 0) = (8, 64, 10).
                Vec3 teleportPos = markedEntity.m_20182_().m_82549_(markedEntity.m_20154_().m_82541_().m_82490_(-2.0));
                user.m_6021_(teleportPos.f_82479_, teleportPos.f_82480_, teleportPos.f_82481_);
                user.m_7618_(EntityAnchorArgument.Anchor.FEET, markedEntity.m_20182_());

                nbt.m_128473_(MARKED_ENTITY_KEY);
                nbt.m_128473_(MARKED_ENTITY_NAME_KEY);
                nbt.m_128473_(MARKED_TIME_KEY);

                // 40 * 60 = 2400 ticks. The stored value is an absolute world time, which the
                // check above compares directly with currentTime.
                nbt.m_128356_(TELEPORT_COOLDOWN_KEY, currentTime + 40 * 60L);
                return new InteractionResultHolder<>(InteractionResult.SUCCESS, stack);
            } else {
                // A missing entity clears the mark without starting a cooldown, so the blade can
                // mark again right away.
                user.m_5661_(Component.m_237113_("The marked entity is no longer in this world."), true);
                nbt.m_128473_(MARKED_ENTITY_KEY);
                nbt.m_128473_(MARKED_ENTITY_NAME_KEY);
                nbt.m_128473_(MARKED_TIME_KEY);
                return new InteractionResultHolder<>(InteractionResult.FAIL, stack);
            }
        }

        // No mark stored: PASS, and nothing changes.
        return new InteractionResultHolder<>(InteractionResult.PASS, stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag context) {
        // Can be null for a stack that was never written to; then only the normal tooltip lines
        // appear.
        CompoundTag nbt = stack.m_41783_();
        if (nbt != null && nbt.m_128441_(MARKED_ENTITY_NAME_KEY)) {
            tooltip.add(Component.m_237113_("Marked: " + nbt.m_128461_(MARKED_ENTITY_NAME_KEY)));
        }
        super.m_7373_(stack, world, tooltip, context);
    }
}
