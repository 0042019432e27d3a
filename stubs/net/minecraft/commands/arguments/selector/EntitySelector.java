// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Which entities a command names: a player name, a UUID, or a selector (@s, @p, @r, @a, @e,
 * with type= and limit= options).
 */
public class EntitySelector {
    public static final SimpleCommandExceptionType ERROR_NOT_SINGLE_ENTITY = new SimpleCommandExceptionType(new LiteralMessage("Only one entity is allowed, but the provided selector allows more than one"));
    public static final SimpleCommandExceptionType ERROR_NOT_SINGLE_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("Only one player is allowed, but the provided selector allows more than one"));
    public static final SimpleCommandExceptionType ERROR_ONLY_PLAYERS_ALLOWED = new SimpleCommandExceptionType(new LiteralMessage("Only players may be affected by this command, but the provided selector includes entities"));
    public static final SimpleCommandExceptionType NO_ENTITIES_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
    public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));

    @Nullable
    private final String name;
    @Nullable
    private final UUID uuid;
    private final char kind;
    @Nullable
    private final ResourceLocation type;
    private final int limit;

    public EntitySelector(@Nullable String name, @Nullable UUID uuid, char kind, @Nullable ResourceLocation type, int limit) {
        this.name = name;
        this.uuid = uuid;
        this.kind = kind;
        this.type = type;
        this.limit = limit;
    }

    public int m_121138_() {
        return limit;
    }

    /** Whether it may name entities that are not players. */
    public boolean m_121159_() {
        return kind == 'e' && (type == null || !type.equals(new ResourceLocation("minecraft", "player")))
                || kind == 's' || uuid != null;
    }

    /**
     * No permission check is made, so any source may use @ selectors; Minecraft requires
     * permission level 2 for them.
     */
    public List<? extends Entity> m_121160_(CommandSourceStack source) {
        List<Entity> all = new ArrayList<>();
        for (ServerLevel level : source.m_81377_().m_129785_()) {
            all.addAll(level.getEntities());
        }
        List<Entity> found = new ArrayList<>();
        if (name != null) {
            ServerPlayer player = source.m_81377_().m_6846_().m_11255_(name);
            if (player != null) {
                found.add(player);
            }
            return found;
        }
        if (uuid != null) {
            all.stream().filter(entity -> entity.m_20148_().equals(uuid) && !entity.m_213877_()).findFirst().ifPresent(found::add);
            return found;
        }
        switch (kind) {
            // type= is not checked for @s, which still gives the source entity; Minecraft filters
            // @s by type.
            case 's' -> {
                if (source.m_81373_() != null) {
                    found.add(source.m_81373_());
                }
            }
            case 'e' -> all.stream().filter(entity -> !entity.m_213877_() && (type == null || type.equals(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())))).forEach(found::add);
            default -> found.addAll(source.m_81377_().m_6846_().m_11314_());
        }
        // With a limit, @e is sorted nearest first here; Minecraft sorts @e arbitrarily unless
        // sort= is given.
        if (kind == 'p' || kind == 'e' && limit < Integer.MAX_VALUE) {
            found.removeIf(entity -> entity.m_9236_() != source.m_81372_());
            found.sort(Comparator.comparingDouble(entity -> entity.m_20182_().m_82557_(source.m_81371_())));
        } else if (kind == 'r' && !found.isEmpty()) {
            Entity chosen = found.get(source.m_81372_().m_213780_().m_188503_(found.size()));
            found.clear();
            found.add(chosen);
        }
        return found.subList(0, Math.min(limit, found.size()));
    }

    public Entity m_121139_(CommandSourceStack source) throws CommandSyntaxException {
        List<? extends Entity> found = m_121160_(source);
        if (found.isEmpty()) {
            throw NO_ENTITIES_FOUND.create();
        } else if (found.size() > 1) {
            throw ERROR_NOT_SINGLE_ENTITY.create();
        }
        return found.get(0);
    }

    public List<ServerPlayer> m_121166_(CommandSourceStack source) {
        return m_121160_(source).stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public ServerPlayer m_121163_(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> found = m_121166_(source);
        if (found.size() != 1) {
            throw NO_PLAYERS_FOUND.create();
        }
        return found.get(0);
    }
}
