// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

/** A player on the server. */
public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    /**
     * Ignores overlay, which in Minecraft shows the message above the hotbar.
     */
    public void m_240418_(Component message, boolean overlay) {
        m_213846_(message);
    }
}
