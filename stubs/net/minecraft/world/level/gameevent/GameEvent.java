// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;

public class GameEvent {
    public static final GameEvent f_238175_ = new GameEvent("teleport");
    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public record Context(Entity sourceEntity) {
        public static Context m_223717_(Entity entity) {
            return new Context(entity);
        }
    }
}
