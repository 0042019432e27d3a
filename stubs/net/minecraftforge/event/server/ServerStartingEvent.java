// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
}
