// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A flat world: solid ground below y 0, air above, plus the blocks placed in it. It holds its
 * entities, its time, a seeded random, and lists of the sounds, particles and game events made.
 */
public abstract class Level {
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("minecraft", "dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION_REGISTRY, new ResourceLocation("minecraft", "overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION_REGISTRY, new ResourceLocation("minecraft", "the_nether"));

    public final boolean f_46443_;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random;
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;
    protected long dayTime;
    public boolean mobGriefing = true;
    public final List<SoundRecord> sounds = new ArrayList<>();
    public final List<ParticleRecord> particles = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();

    protected Level(boolean isClientSide, long seed) {
        this.f_46443_ = isClientSide;
        this.random = RandomSource.m_216335_(seed);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Nullable
    public abstract MinecraftServer m_7654_();

    public RandomSource m_213780_() {
        return random;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    // --- blocks and light

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        return pos.m_123342_() < 0 ? Blocks.f_50069_ : Blocks.f_50016_;
    }

    /**
     * Always returns true and updates no neighbours, unlike Minecraft, which returns false when
     * nothing changed.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), state);
        return true;
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /**
     * Fixed at -64 for every dimension here, while in Minecraft the dimension type sets it.
     */
    public int m_141937_() {
        return -64;
    }

    /** Whether no block but air lies above the position. */
    public boolean m_45527_(BlockPos pos) {
        if (pos.m_123342_() < 0) {
            return false;
        }
        for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
            BlockPos above = entry.getKey();
            if (above.m_123341_() == pos.m_123341_() && above.m_123343_() == pos.m_123343_() && above.m_123342_() > pos.m_123342_() && !entry.getValue().m_60795_()) {
                return false;
            }
        }
        return true;
    }

    /** Sky light is full under open sky and none elsewhere; nothing in the flat world gives off block light. */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY && m_45527_(pos) ? 15 : 0;
    }

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    // --- entities

    public boolean m_7967_(Entity entity) {
        if (entity.m_9236_() != this) {
            entity.setLevel(this);
        }
        // Adding the same entity twice lists it twice, where Minecraft refuses an entity whose
        // UUID is already present.
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.m_213877_() && type.isInstance(entity) && entity.m_20191_().m_82381_(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        return m_6443_(Entity.class, box, entity -> entity != except && predicate.test(entity));
    }

    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, LivingEntity source, AABB box) {
        return m_6443_(type, box, entity -> conditions.m_26885_(source, entity));
    }

    public void m_7605_(Entity entity, byte id) {
        // The entity handles the event at once, on either side, while Minecraft's server only
        // sends it to clients.
        entity.m_7822_(id);
    }

    // --- sounds, particles, game events

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The except player is ignored and the sound is kept on either side, where Minecraft
        // leaves that player out.
        sounds.add(new SoundRecord(sound, source, x, y, z, volume, pitch));
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        m_6263_(null, x, y, z, sound, source, volume, pitch);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // Recorded with count 1 and the speeds dropped, while on a Minecraft server this call
        // shows nothing.
        particles.add(new ParticleRecord(particle, x, y, z, 1));
    }

    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) {
        // Only the event is kept; position and context are dropped.
        gameEvents.add(event);
    }

    public record SoundRecord(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {
    }

    public record ParticleRecord(ParticleOptions type, double x, double y, double z, int count) {
    }
}
