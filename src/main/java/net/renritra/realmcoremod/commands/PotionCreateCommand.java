/*
 * Adds a /potioncreate command that copies the current effects of a target entity onto a new
 * lingering, splash or drinkable potion and gives it to the player running the command. Checks run
 * in order: the target must be living, it must have at least one effect, the type must match, and
 * the source must resolve to a player. Each failure sends an error and returns 0.
 */
package net.renritra.realmcoremod.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;

public class PotionCreateCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("potioncreate")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("target", EntityArgument.m_91449_())
                        .then(Commands.m_82129_("type", StringArgumentType.word())
                                .suggests((context, builder) -> SharedSuggestionProvider.m_82967_(new String[]{"lingering", "splash", "drinkable"}, builder))
                                .executes(context -> createPotion(context.getSource(), EntityArgument.m_91452_(context, "target"), StringArgumentType.getString(context, "type")))
                        )
                )
        );
    }

    private static int createPotion(CommandSourceStack source, Entity entity, String type) {
        if (!(entity instanceof LivingEntity target)) {
            source.m_81352_(Component.m_237113_("Target must be a living entity."));
            return 0;
        }

        Collection<MobEffectInstance> effects = target.m_21220_();
        if (effects.isEmpty()) {
            source.m_81352_(Component.m_237113_("Target has no effects."));
            return 0;
        }

        ItemStack potion;
        // The type is lowercased only for matching, so "Splash" is accepted, while the
        // confirmation message below repeats the text exactly as typed.
        switch (type.toLowerCase()) {
            case "lingering" -> potion = new ItemStack(Items.f_42739_);
            case "splash" -> potion = new ItemStack(Items.f_42736_);
            case "drinkable" -> potion = new ItemStack(Items.f_42589_);
            default -> {
                source.m_81352_(Component.m_237113_("Invalid potion type. Use lingering, splash, or drinkable."));
                return 0;
            }
        }

        // The stack and the target's effect collection are passed to PotionUtils before the player
        // is looked up. A console caller with valid arguments therefore builds the stack and then
        // still gets "Player not found."
        PotionUtils.m_43552_(potion, effects);
        Player player = source.m_230896_();
        if (player != null) {
            // The second player call receives the stack only when the inventory call returns
            // false.
            if (!player.m_150109_().m_36054_(potion)) {
                player.m_36176_(potion, false);
            }
            source.m_288197_(() -> Component.m_237113_("Created a " + type + " potion with the target's effects."), true);
            return 1;
        } else {
            source.m_81352_(Component.m_237113_("Player not found."));
            return 0;
        }
    }

}
