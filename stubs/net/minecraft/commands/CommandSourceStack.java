// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Who runs a command and where; output goes back to the source. */
public class CommandSourceStack implements SharedSuggestionProvider {
    private static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
    private final CommandSource source;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permissionLevel;
    private final MinecraftServer server;
    @Nullable
    private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permissionLevel, MinecraftServer server, @Nullable Entity entity) {
        this.source = source;
        this.position = position;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.server = server;
        this.entity = entity;
    }

    /** The source of a player running commands as itself. */
    public static CommandSourceStack of(ServerPlayer player) {
        return new CommandSourceStack(player, player.m_20182_(), (ServerLevel) player.m_9236_(), player.m_20194_().getProfilePermissions(player), player.m_20194_(), player);
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    @Nullable
    public Entity m_81373_() {
        return entity;
    }

    @Nullable
    public ServerPlayer m_230896_() {
        return entity instanceof ServerPlayer player ? player : null;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        throw ERROR_NOT_PLAYER.create();
    }

    public Vec3 m_81371_() {
        return position;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    /**
     * Ignores broadcastToOps and always sends to the source; Minecraft also copies the message to
     * operators when that flag is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        source.m_213846_(message.get());
    }

    public void m_81352_(Component message) {
        // Rebuilds the text from its plain string, so the message's own formatting is lost before
        // red is added; Minecraft keeps the message as a styled part.
        source.m_213846_(Component.m_237113_(message.getString()).m_130940_(ChatFormatting.RED));
    }

    @Override
    public Collection<String> m_5982_() {
        return server.m_6846_().m_11314_().stream().map(player -> player.m_7755_().getString()).toList();
    }
}
