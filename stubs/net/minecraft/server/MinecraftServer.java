// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.server;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import org.slf4j.Logger;

/**
 * The integrated server: an overworld and a nether, the players, the commands and the data of
 * the classpath and of the world's datapacks folder.
 */
public class MinecraftServer implements CommandSource {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
    @Nullable
    private final Path worldDirectory;
    private final String singleplayerName;
    private ResourceManager resourceManager = new ResourceManager(List.of());

    public MinecraftServer(@Nullable Path worldDirectory, long seed, String singleplayerName) {
        this.worldDirectory = worldDirectory;
        this.singleplayerName = singleplayerName;
        // The nether gets the seed plus one here; in Minecraft every dimension shares the world
        // seed.
        levels.put(Level.f_46428_, new ServerLevel(this, seed));
        levels.put(Level.f_46429_, new ServerLevel(this, seed + 1));
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public Commands m_129892_() {
        return commands;
    }

    /** The single-player world's owner may run every command (level 4), other players none. */
    public int getProfilePermissions(ServerPlayer player) {
        return player.m_7755_().getString().equals(singleplayerName) ? 4 : 0;
    }

    public ResourceManager m_177941_() {
        return resourceManager;
    }

    public void setReloadListeners(List<PreparableReloadListener> listeners) {
        reloadListeners.clear();
        reloadListeners.addAll(listeners);
    }

    /** Reads the data again, from the classpath and each folder in the world's datapacks folder, and hands it to each reload listener. */
    public void reloadResources() {
        // Runs at once and takes every folder in datapacks, in name order; Minecraft reloads
        // asynchronously and only the selected packs.
        List<Path> packs = new ArrayList<>();
        if (worldDirectory != null && Files.isDirectory(worldDirectory.resolve("datapacks"))) {
            try (Stream<Path> folders = Files.list(worldDirectory.resolve("datapacks"))) {
                folders.filter(Files::isDirectory).sorted().forEach(packs::add);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        resourceManager = new ResourceManager(packs);
        reloadListeners.forEach(listener -> listener.reload(resourceManager));
    }

    @Override
    public void m_213846_(Component message) {
        LOGGER.info(message.getString());
    }

    /** One tick of every level. */
    public void tick() {
        levels.values().forEach(ServerLevel::tick);
    }
}
