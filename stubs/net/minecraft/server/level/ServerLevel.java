// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A level on the server: it ticks its time and entities. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity entity : entities) {
            if (!entity.m_213877_() && entity.m_20148_().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Returns count, whereas Minecraft returns how many players the particles were sent to; the
     * spread and speed arguments are ignored here.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new ParticleRecord(particle, x, y, z, count));
        return count;
    }

    /**
     * The position is ignored.
     */
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    public void m_8615_(long dayTime) {
        this.dayTime = dayTime;
    }

    /** One tick: time advances, every entity ticks, removed ones leave. */
    public void tick() {
        ++gameTime;
        ++dayTime;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_() && entity.m_9236_() == this) {
                ++entity.f_19797_;
                entity.m_8119_();
            }
        }
        entities.removeIf(entity -> entity.m_213877_() || entity.m_9236_() != this);
    }
}
