/*
 * Brigadier command "tpswap <target1> to <target2>" that swaps the positions of two entities and
 * reports the swap to the sender. register builds the literal and argument tree and attaches
 * executeTpSwap to the last argument. executeTpSwap resolves both entities, records both positions
 * before moving either, then teleports each to the other's old spot.
 */
package net.renritra.realmcoremod.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class TPSwapCommand {
    public static void register (CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("tpswap")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("target1", EntityArgument.m_91449_())
                        .then(Commands.m_82127_("to")
                                .then(Commands.m_82129_("target2", EntityArgument.m_91449_())
                                        .executes(TPSwapCommand::executeTpSwap)))));
    }

    /**
     * A target that does not resolve throws CommandSyntaxException, which Brigadier reports before
     * any entity moves.
     */
    private static int executeTpSwap(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        Entity entity1 = EntityArgument.m_91452_(context, "target1");
        Entity entity2 = EntityArgument.m_91452_(context, "target2");
        // Both positions must be read before the first teleport; if pos1 were read afterwards it
        // would equal pos2 and entity2 would stay where it is.
        Vec3 pos1 = entity1.m_20182_();
        Vec3 pos2 = entity2.m_20182_();

        entity1.m_6021_(pos2.f_82479_, pos2.f_82480_, pos2.f_82481_);
        // If both arguments name the same entity, it ends up where it started.
        entity2.m_6021_(pos1.f_82479_, pos1.f_82480_, pos1.f_82481_);

        source.m_288197_(() -> Component.m_237113_("Swapped positions of " + entity1.m_7755_().getString() + " and " + entity2.m_7755_().getString()), false);
        // Returns 1 to Brigadier as the success count.
        return 1;
    }
}
