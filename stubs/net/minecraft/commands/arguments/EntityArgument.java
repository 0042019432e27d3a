// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** An argument naming one or more entities, or players only. */
public class EntityArgument implements ArgumentType<EntitySelector> {
    private static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR = new DynamicCommandExceptionType(type -> new LiteralMessage("Unknown selector type '" + type + "'"));
    private static final DynamicCommandExceptionType ERROR_UNKNOWN_OPTION = new DynamicCommandExceptionType(option -> new LiteralMessage("Unknown option '" + option + "'"));
    private final boolean single;
    private final boolean playersOnly;

    private EntityArgument(boolean single, boolean playersOnly) {
        this.single = single;
        this.playersOnly = playersOnly;
    }

    public static EntityArgument m_91449_() {
        return new EntityArgument(true, false);
    }

    public static EntityArgument m_91460_() {
        return new EntityArgument(false, false);
    }

    public static EntityArgument m_91466_() {
        return new EntityArgument(true, true);
    }

    public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).m_121139_(context.getSource());
    }

    public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Collection<? extends Entity> found = context.getArgument(name, EntitySelector.class).m_121160_(context.getSource());
        if (found.isEmpty()) {
            throw EntitySelector.NO_ENTITIES_FOUND.create();
        }
        return found;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).m_121163_(context.getSource());
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        EntitySelector selector;
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            char kind = reader.canRead() ? reader.read() : ' ';
            if ("sprae".indexOf(kind) < 0) {
                reader.setCursor(start);
                throw ERROR_UNKNOWN_SELECTOR.createWithContext(reader, "@" + kind);
            }
            ResourceLocation type = null;
            int limit = kind == 's' || kind == 'p' || kind == 'r' ? 1 : Integer.MAX_VALUE;
            if (reader.canRead() && reader.peek() == '[') {
                reader.skip();
                while (reader.canRead() && reader.peek() != ']') {
                    String option = reader.readUnquotedString();
                    reader.expect('=');
                    if (option.equals("type")) {
                        StringBuilder id = new StringBuilder();
                        // Reads the value raw, so a leading ! or # becomes part of the id;
                        // Minecraft reads these as negation and entity-type tags.
                        while (reader.canRead() && reader.peek() != ',' && reader.peek() != ']') {
                            id.append(reader.read());
                        }
                        type = new ResourceLocation(id.toString());
                    } else if (option.equals("limit")) {
                        limit = reader.readInt();
                    } else {
                        // Only type= and limit= are read; any other option, such as sort= or
                        // distance=, fails here, though Minecraft accepts it.
                        throw ERROR_UNKNOWN_OPTION.createWithContext(reader, option);
                    }
                    if (reader.canRead() && reader.peek() == ',') {
                        reader.skip();
                    }
                }
                reader.expect(']');
            }
            selector = new EntitySelector(null, null, kind, type, limit);
        } else {
            String text = reader.readUnquotedString();
            UUID uuid = null;
            try {
                uuid = UUID.fromString(text);
            } catch (IllegalArgumentException notAUuid) {
                // a player name
            }
            selector = uuid != null ? new EntitySelector(null, uuid, ' ', null, 1) : new EntitySelector(text, null, ' ', null, 1);
        }
        if (single && selector.m_121138_() > 1) {
            reader.setCursor(start);
            throw (playersOnly ? EntitySelector.ERROR_NOT_SINGLE_PLAYER : EntitySelector.ERROR_NOT_SINGLE_ENTITY).createWithContext(reader);
        }
        // A selector that may name non-players passes here when its limit is 1, so @e[limit=1] or
        // a UUID is accepted; Minecraft lets only @s through.
        if (playersOnly && selector.m_121159_() && selector.m_121138_() != 1) {
            reader.setCursor(start);
            throw EntitySelector.ERROR_ONLY_PLAYERS_ALLOWED.createWithContext(reader);
        }
        return selector;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        List<String> options = new ArrayList<>(List.of("@a", "@e", "@p", "@r", "@s"));
        if (context.getSource() instanceof SharedSuggestionProvider provider) {
            options.addAll(0, provider.m_5982_());
        }
        return SharedSuggestionProvider.m_82970_(options, builder);
    }
}
