// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Whatever can receive a command's output. */
public interface CommandSource {
    void m_213846_(Component message);
}
