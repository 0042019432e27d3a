// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods, an object its non-static ones; a second registration of the same target does nothing. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls each listener whose event type the event is; returns whether the event was cancelled. */
    boolean post(Event event);
}
