/*
 * Tests the disabled-potion-effects list that the mod loads from data packs, and the two mod items
 * that report it. Each test writes JSON files under a fresh temporary game directory before
 * booting a server on it, then rewrites or deletes them and calls reloadResources. Each test reads
 * results through RealmCoreConfig.getDisabledPotionEffects or through the chat messages,
 * particles, sounds and cooldowns that using an item leaves on the player and level. use isolates
 * the messages from one use, and colour reads their formatting because use returns plain strings.
 */
package net.renritra.realmcoremod.jsonstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.main.Main;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.renritra.realmcoremod.item.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EffectConfigTest {

    /**
     * JUnit injects a new empty directory for each test, so packs written by one test never reach
     * another.
     */
    @TempDir
    Path gameDir;

    private Path write(String pack, String namespace, String name, String json) throws Exception {
        // For example, write("pack", "realmcoremod", "disabled_potion_effects", json) gives
        // gameDir/world/datapacks/pack/data/realmcoremod/effectconfig/disabled_potion_effects.json.
        Path file = gameDir.resolve("world/datapacks/" + pack + "/data/" + namespace + "/effectconfig/" + name + ".json");
        // The pack folders don't exist in a fresh temporary directory, and Files.writeString
        // throws if the parent is missing.
        Files.createDirectories(file.getParent());
        return Files.writeString(file, json);
    }

    private Path configPack(String json) throws Exception {
        return write("pack", "realmcoremod", "disabled_potion_effects", json);
    }

    private static List<String> use(ServerPlayer player, Item item) {
        // The message count is taken first so that only the messages produced by this one use are
        // returned.
        int seen = player.getMessages().size();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.useItem(InteractionHand.MAIN_HAND);
        // Converting to plain strings drops the style, which is why colour inspects the stored
        // components instead.
        return player.getMessages().subList(seen, player.getMessages().size()).stream().map(Component::getString).toList();
    }

    private static ChatFormatting colour(Component message) {
        // Gives the first formatting of a non-empty style, else null; null never equals GREEN or
        // RED, so unstyled messages fail those asserts.
        return message instanceof MutableComponent styled && !styled.getStyle().isEmpty() ? styled.getStyle().get(0) : null;
    }

    @Test
    void reloadKeepsOrReplacesTheSetAndIgnoresOtherFiles() throws Exception {
        Path config = configPack("{\"disabledpotioneffects\": [\"minecraft:haste\", \"minecraft:luck\"]}");
        // Same file name under another namespace, and next a different file name under
        // realmcoremod: neither may add entries, since only haste and luck are expected.
        write("other", "othermod", "disabled_potion_effects", "{\"disabledpotioneffects\": [\"othermod:a\"]}");
        write("other", "realmcoremod", "other_list", "{\"disabledpotioneffects\": [\"realmcoremod:b\"]}");
        // The server boots after the files exist, so the list is loaded at start without a reload.
        MinecraftServer server = Main.boot("Dev", gameDir).m_91092_();
        assertEquals(Set.of("minecraft:haste", "minecraft:luck"), RealmCoreConfig.getDisabledPotionEffects());

        // A file without the disabledpotioneffects key leaves the previous set in place rather
        // than clearing it.
        Files.writeString(config, "{\"somethingelse\": [\"minecraft:speed\"]}");
        server.reloadResources();
        assertEquals(Set.of("minecraft:haste", "minecraft:luck"), RealmCoreConfig.getDisabledPotionEffects());

        // A valid file replaces the set instead of merging with it: only slowness remains.
        Files.writeString(config, "{\"disabledpotioneffects\": [\"minecraft:slowness\"]}");
        server.reloadResources();
        assertEquals(Set.of("minecraft:slowness"), RealmCoreConfig.getDisabledPotionEffects());

        // A deleted file, unlike a file missing the key, empties the set.
        Files.delete(config);
        server.reloadResources();
        assertEquals(Set.of(), RealmCoreConfig.getDisabledPotionEffects());
    }

    @Test
    void displayItemShowsTheDisabledEffects() throws Exception {
        configPack("{\"disabledpotioneffects\": [\"minecraft:speed\", \"minecraft:poison\"]}");
        MinecraftServer server = Main.boot("Dev", gameDir).m_91092_();
        ServerLevel level = server.m_129783_();
        ServerPlayer alex = Main.joinWorld(server, "Alex");
        // These coordinates reappear as the position of the particle and sound checked below.
        alex.m_6034_(4, 0, -2);
        Item display = ModItems.JSON_DISPLAY.get();

        // Compared as sets, so the display item's message order is not checked here, unlike the
        // reader test.
        assertEquals(Set.of("minecraft:speed", "minecraft:poison"), Set.copyOf(use(alex, display)));
        assertEquals(1, level.particles.size());
        Level.ParticleRecord particles = level.particles.get(0);
        assertEquals(List.of(ParticleTypes.f_123744_, 4.0, 0.0, -2.0, 100), List.of(particles.type(), particles.x(), particles.y(), particles.z(), particles.count()));
        assertEquals(1, level.sounds.size());
        Level.SoundRecord sound = level.sounds.get(0);
        assertEquals(List.of(SoundEvents.f_11913_, SoundSource.PLAYERS, 4.0, 0.0, -2.0), List.of(sound.sound(), sound.source(), sound.x(), sound.y(), sound.z()));
        // A successful use puts the item on a cooldown of 600.
        assertEquals(600, alex.m_36335_().getRemaining(display));
    }

    @Test
    void displayItemWithAnEmptyListOrOnCooldown() throws Exception {
        // No game directory means no data pack, so the list is empty.
        MinecraftServer server = Main.boot("Dev", null).m_91092_();
        ServerPlayer alex = Main.joinWorld(server, "Alex");
        Item display = ModItems.JSON_DISPLAY.get();
        assertEquals(List.of("No disabled potion effects found."), use(alex, display));
        // With an empty list the item reports that, plays no sound and sets no cooldown.
        assertEquals(0, alex.m_36335_().getRemaining(display));
        assertTrue(server.m_129783_().sounds.isEmpty());

        // With a cooldown of 5 already set, calling m_7203_ directly must send no message and
        // leave the cooldown at 5 rather than restart it.
        alex.m_36335_().m_41524_(display, 5);
        int seen = alex.getMessages().size();
        display.m_7203_(alex.m_9236_(), alex, InteractionHand.MAIN_HAND);
        assertEquals(seen, alex.getMessages().size());
        assertEquals(5, alex.m_36335_().getRemaining(display));
    }

    @Test
    void readerItemSendsEachEntryInGreen() throws Exception {
        configPack("{\"disabledpotioneffects\": [\"minecraft:speed\", \"minecraft:poison\", \"realmcoremod:frailing\"]}");
        ServerPlayer alex = Main.joinWorld(Main.boot("Dev", gameDir).m_91092_(), "Alex");
        // Compared as a list: the reader sends one message per entry in file order, mod ids
        // included.
        assertEquals(List.of("minecraft:speed", "minecraft:poison", "realmcoremod:frailing"), use(alex, ModItems.JSON_READER.get()));
        // Checks every message the player holds, so any message before the use must also be green.
        assertTrue(alex.getMessages().stream().allMatch(message -> colour(message) == ChatFormatting.GREEN));
    }

    @Test
    void readerItemFailsOnAMalformedFile() throws Exception {
        // The server boots with the malformed file already in place.
        Path config = configPack("not json {");
        MinecraftServer server = Main.boot("Dev", gameDir).m_91092_();
        ServerPlayer alex = Main.joinWorld(server, "Alex");
        Item reader = ModItems.JSON_READER.get();
        // Both unparsable text and a file without the key make the reader report failure, even
        // though the first test shows that getDisabledPotionEffects keeps its old set when the key
        // is missing.
        for (String json : List.of("not json {", "{\"somethingelse\": []}")) {
            Files.writeString(config, json);
            server.reloadResources();
            assertEquals(List.of("Failed to read JSON file!"), use(alex, reader), json);
            // The failure message is the last one received and must be red.
            assertEquals(ChatFormatting.RED, colour(alex.getMessages().get(alex.getMessages().size() - 1)));
        }
    }
}
