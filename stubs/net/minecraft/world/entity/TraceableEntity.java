// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface TraceableEntity {
    @Nullable
    Entity m_19749_();
}
