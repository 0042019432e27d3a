// Stand-in for Minecraft 1.20.1 with Forge 47 (not the real code): the client's start, loading the mod.
package net.minecraft.client.main;

import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.slf4j.Logger;

/**
 * Starts the client with its integrated server: loads the mod named in META-INF/mods.toml as
 * Forge does, starts the server, puts the user in the world, and runs each line
 * of standard input as a command of that player, printing what comes back.
 */
public class Main {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<String> STAND_IN_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/");
    @Nullable
    private static Minecraft client;

    public static void main(String[] args) throws Exception {
        // Only --username and --gameDir are read here; the game's own default name is Player
        // followed by a number, not Dev.
        String username = "Dev";
        Path gameDir = Path.of(".");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--username")) {
                username = args[++i];
            } else if (args[i].equals("--gameDir")) {
                gameDir = Path.of(args[++i]);
            }
        }
        Minecraft minecraft = boot(username, gameDir);
        MinecraftServer server = minecraft.m_91092_();
        ServerPlayer player = joinWorld(server, username);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // The game reads no standard input; here each non-blank line runs as the player's command,
        // and the messages the player got from that command and one server tick are printed.
        while ((line = input.readLine()) != null) {
            if (line.isBlank()) {
                continue;
            }
            int seen = player.getMessages().size();
            server.m_129892_().m_230957_(CommandSourceStack.of(player), line.trim());
            server.tick();
            for (Component message : player.getMessages().subList(seen, player.getMessages().size())) {
                System.out.println(message.getString());
            }
        }
    }

    /**
     * Loads the mod (once per run, as the game does), then starts a new integrated server with
     * the game directory's world; returns the client playing on it.
     */
    public static synchronized Minecraft boot(String username, @Nullable Path gameDir) throws Exception {
        if (client == null) {
            Minecraft minecraft = new Minecraft(new User(username));
            loadMod();
            client = minecraft;
        }
        client.setSingleplayerServer(startServer(gameDir == null ? null : gameDir.resolve("world"), client.m_91094_().m_92546_()));
        return client;
    }

    /** Puts a player into the server's overworld. */
    public static ServerPlayer joinWorld(MinecraftServer server, String name) {
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), name);
        server.m_6846_().m_11261_(player);
        return player;
    }

    private static void loadMod() throws Exception {
        URL modsToml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        }
        String modId;
        try (InputStream in = modsToml.openStream()) {
            // Only the first modId in the file is taken, so a mods.toml listing several mods loads
            // just one, where Forge loads each.
            Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("mods.toml names no modId");
            }
            modId = matcher.group(1);
        }
        // A mods.toml inside a jar gives a jar: URI that Path.of cannot open here, so only a mod
        // in a classpath folder loads; Forge also loads mod jars.
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        Class<?> modClass = null;
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        for (Class<?> type : classesUnder(root)) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                modClass = type;
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge skips a subscriber whose sides leave out the running one, such as a
            // server-only one on the client; this check reads no sides.
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        }
        LOGGER.info("Loading mod {} ({})", modId, modClass.getName());
        modClass.getDeclaredConstructor().newInstance();

        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        modBus.post(new FMLClientSetupEvent());
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistries.CREATIVE_MODE_TABS;
        for (CreativeModeTab tab : tabs.getValues()) {
            List<ItemStack> entries = tab.generate();
            modBus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(tabs.getRegistryKey(), tabs.getKey(tab)), entries));
            tab.setDisplayItems(entries);
        }
        Minecraft.m_91087_().loadRenderers(layers.getDefinitions());
    }

    private static MinecraftServer startServer(@Nullable Path worldDirectory, String owner) {
        MinecraftServer server = new MinecraftServer(worldDirectory, 0L, owner);
        AddReloadListenerEvent reloadListeners = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reloadListeners);
        server.setReloadListeners(reloadListeners.getListeners());
        server.reloadResources();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        return server;
    }

    /** The classes under a classpath folder, not loaded yet, leaving out the stand-in's own. */
    private static List<Class<?>> classesUnder(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (STAND_IN_PACKAGES.stream().noneMatch(name::startsWith)) {
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()).replace('/', '.'), false, Main.class.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
