// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

/** The players online. */
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** Puts the player into its level and the list. */
    public void m_11261_(ServerPlayer player) {
        players.add(player);
        player.m_9236_().m_7967_(player);
    }

    @Nullable
    public ServerPlayer m_11259_(UUID uuid) {
        return players.stream().filter(player -> player.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    @Nullable
    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(player -> player.m_7755_().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
