// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.logging.LogUtils;

import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;

/**
 * The server's command tree, and the running of one command line. Of the game's own commands it
 * has /summon and /effect give, so that a person can put entities and effects into the world.
 */
public class Commands {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final DynamicCommandExceptionType ERROR_UNKNOWN_ID = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown id '" + id + "'"));
    private static final ArgumentType<ResourceLocation> ID = reader -> {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        return new ResourceLocation(reader.getString().substring(start, reader.getCursor()));
    };
    /**
     * Reads any int with no bounds; Minecraft limits effect seconds to 1 through 1000000 and the
     * amplifier to 0 through 255.
     */
    private static final ArgumentType<Integer> NUMBER = reader -> reader.readInt();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        // Registers only /summon and /effect give; Minecraft's constructor registers every vanilla
        // command.
        dispatcher.register(m_82127_("summon").then(m_82129_("entity", ID).executes(Commands::summon)));
        dispatcher.register(m_82127_("effect").then(m_82127_("give").then(m_82129_("targets", EntityArgument.m_91460_()).then(m_82129_("effect", ID)
                .executes(context -> giveEffect(context, 30, 0))
                .then(m_82129_("seconds", NUMBER).executes(context -> giveEffect(context, context.getArgument("seconds", Integer.class), 0))
                        .then(m_82129_("amplifier", NUMBER).executes(context -> giveEffect(context, context.getArgument("seconds", Integer.class), context.getArgument("amplifier", Integer.class)))))))));
    }

    private static int summon(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation id = context.getArgument("entity", ResourceLocation.class);
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        Entity entity = type == null ? null : type.m_20615_(context.getSource().m_81372_());
        if (entity == null) {
            throw ERROR_UNKNOWN_ID.create(id);
        }
        entity.m_6034_(context.getSource().m_81371_().f_82479_, context.getSource().m_81371_().f_82480_, context.getSource().m_81371_().f_82481_);
        context.getSource().m_81372_().m_7967_(entity);
        context.getSource().m_288197_(() -> Component.m_237113_("Summoned new " + entity.m_7755_().getString() + " (" + entity.m_20148_() + ")"), true);
        return 1;
    }

    private static int giveEffect(CommandContext<CommandSourceStack> context, int seconds, int amplifier) throws CommandSyntaxException {
        ResourceLocation id = context.getArgument("effect", ResourceLocation.class);
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(id);
        if (effect == null) {
            throw ERROR_UNKNOWN_ID.create(id);
        }
        int given = 0;
        for (Entity entity : EntityArgument.m_91461_(context, "targets")) {
            // The duration is seconds times 20 ticks, so the 30-second default is 600 ticks even
            // for an instant effect; Minecraft gives instant effects 1 tick.
            if (entity instanceof LivingEntity living && living.m_7292_(new MobEffectInstance(effect, seconds * 20, amplifier))) {
                ++given;
                context.getSource().m_288197_(() -> Component.m_237113_("Applied effect " + id + " to " + entity.m_7755_().getString()), true);
            }
        }
        // Returns 0 quietly when no target took the effect; Minecraft throws a failure then.
        return given;
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> m_82094_() {
        return dispatcher;
    }

    /**
     * Runs a command line, with or without its "/"; an error goes to the source as a failure,
     * followed by the line up to where it went wrong.
     */
    public int m_230957_(CommandSourceStack source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getRawMessage().getString()));
            if (e.getInput() != null && e.getCursor() >= 0) {
                int cursor = Math.min(e.getInput().length(), e.getCursor());
                String before = e.getInput().substring(Math.max(0, cursor - 10), cursor);
                source.m_81352_(Component.m_237113_((cursor > 10 ? "..." : "") + before + e.getInput().substring(cursor) + "<--[HERE]"));
            }
        } catch (RuntimeException e) {
            LOGGER.error("Command exception: /{}", line, e);
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }
}
