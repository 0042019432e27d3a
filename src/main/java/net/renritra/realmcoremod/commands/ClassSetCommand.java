/*
 * Defines a /class command with set, list and get branches that record a class name per player in
 * a static in-memory map keyed by UUID. The set branch validates the name and writes to the map.
 * The list branch walks the map and reports entries whose player the server can currently find.
 * The get branch reads one entry. The class subscribes itself to command registration and rebuilds
 * the tree on each event.
 */
package net.renritra.realmcoremod.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.renritra.realmcoremod.RealmCoreMod;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RealmCoreMod.MODID)
public class ClassSetCommand {

    /**
     * Nothing in this class removes entries or writes them anywhere else. Setting "None" stores
     * that string rather than deleting the key.
     */
    private static final Map<UUID, String> playerClasses = new HashMap<>();

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only the set branch carries the source check with argument 2; list and get have no
        // requirement. The suggestions offer the four class names, but a player can still type any
        // quoted string.
        dispatcher.register(Commands.m_82127_("class")
                .then(Commands.m_82127_("set")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("class", StringArgumentType.string())
                                        .suggests((context, builder) -> SharedSuggestionProvider.m_82967_(new String[]{"Mage", "Alchemist", "Knight", "None"}, builder))
                                        .executes(ClassSetCommand::setClass)
                                )
                        )
                )
                .then(Commands.m_82127_("list")
                        .executes(ClassSetCommand::listClasses)
                )
                .then(Commands.m_82127_("get")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(ClassSetCommand::getClass)
                        )
                )
        );
    }

    private static int setClass(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "target");
        String className = StringArgumentType.getString(context, "class");

        // This is the only guard on the name, and it is case-sensitive. For example, "mage" is
        // rejected with 0 and nothing is stored, while "Mage" is stored.
        if (!className.equals("Mage") && !className.equals("Alchemist") && !className.equals("Knight") && !className.equals("None")) {
            context.getSource().m_288197_(() -> Component.m_237113_("Invalid class name. Use Mage, Alchemist, Knight, or None.").m_130940_(ChatFormatting.RED), false);
            return 0;
        }

        playerClasses.put(targetPlayer.m_20148_(), className);
        context.getSource().m_288197_(() -> Component.m_237113_("Set " + targetPlayer.m_7755_().getString() + "'s class to " + className).m_130940_(ChatFormatting.GREEN), false);
        return 1;
    }

    private static int listClasses(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_81375_();

        // Messages go to the executing player, one per entry. Entries whose UUID the server's
        // player list cannot resolve are skipped, not removed. An empty map sends nothing but
        // still returns 1.
        for (Map.Entry<UUID, String> entry : playerClasses.entrySet()) {
            ServerPlayer targetPlayer = source.m_81377_().m_6846_().m_11259_(entry.getKey());
            if (targetPlayer != null) {
                player.m_240418_(Component.m_237113_(targetPlayer.m_7755_().getString() + " Class: " + entry.getValue()), false);
            }
        }

        return 1;
    }

    private static int getClass(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "target");
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_81375_();

        // A player who was never assigned a class and one explicitly set to "None" both show None
        // here. Only the latter appears in the list output.
        String className = playerClasses.getOrDefault(targetPlayer.m_20148_(), "None");
        player.m_240418_(Component.m_237113_(targetPlayer.m_7755_().getString() + " Class: " + className), false);
        return 1;
    }
}
