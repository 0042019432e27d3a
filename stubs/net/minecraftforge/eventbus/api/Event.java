// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.eventbus.api;

public class Event {
    /**
     * Always false, and there is no setCanceled, unlike Forge, where a cancelable event can be
     * cancelled.
     */
    public boolean isCanceled() {
        return false;
    }
}
