/*
 * Runs the mod's /class, /potioncreate and /tpswap commands through the server's dispatcher as
 * real players, then checks chat lines, inventories and positions. Each test boots a new server
 * with Dev, Alex and Bea joined, and run captures only the messages a single command adds. Dev's
 * commands succeed, while the same commands from Alex are refused.
 */
package net.renritra.realmcoremod.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {

    private MinecraftServer server;
    private ServerLevel level;
    /**
     * Dev issues the restricted commands; alex and bea are ordinary players, and bea is the usual
     * target.
     */
    private ServerPlayer dev;
    private ServerPlayer alex;
    private ServerPlayer bea;

    /**
     * A fresh boot per test keeps classes, effects, inventories and positions from leaking into
     * the next test.
     */
    @BeforeEach
    void start() throws Exception {
        server = Main.boot("Dev", null).m_91092_();
        level = server.m_129783_();
        dev = Main.joinWorld(server, "Dev");
        alex = Main.joinWorld(server, "Alex");
        bea = Main.joinWorld(server, "Bea");
    }

    /**
     * Notes the message count, runs the command and returns only the messages added after it, as
     * plain strings. With 3 messages before and 1 added, subList(3, 4) returns just that one.
     */
    private List<String> run(ServerPlayer player, String command) {
        int seen = player.getMessages().size();
        server.m_129892_().m_230957_(CommandSourceStack.of(player), command);
        return player.getMessages().subList(seen, player.getMessages().size()).stream().map(Component::getString).toList();
    }

    /**
     * Only a MutableComponent whose style contains RED counts; any other kind of component reads
     * as not red.
     */
    private static boolean red(Component message) {
        return message instanceof MutableComponent styled && styled.getStyle().contains(ChatFormatting.RED);
    }

    /**
     * Each effect becomes a list of three of its values, collected into a set, so two stacks
     * compare equal when they carry the same effects in any order.
     */
    private static Set<Object> effects(ItemStack stack) {
        return PotionUtils.m_43547_(stack).stream().map(effect -> List.of(effect.m_19544_(), effect.m_19557_(), effect.m_19564_())).collect(Collectors.toSet());
    }

    private Sheep sheepAt(double x, double z) {
        Sheep sheep = EntityType.f_20520_.m_20615_(level);
        sheep.m_6034_(x, 0, z);
        level.m_7967_(sheep);
        return sheep;
    }

    @Test
    void classIsSetAndReadPerPlayer() {
        assertEquals(List.of("Set Bea's class to Mage"), run(dev, "/class set Bea Mage"));
        assertEquals(List.of("Set Alex's class to Knight"), run(dev, "/class set Alex Knight"));
        assertEquals(List.of("Bea Class: Mage"), run(alex, "/class get Bea"));
        assertEquals(List.of("Alex Class: Knight"), run(bea, "/class get Alex"));
    }

    @Test
    void classRulesListAndSuggestions() {
        ServerPlayer cal = Main.joinWorld(server, "Cal");
        assertEquals(List.of("Cal Class: None"), run(alex, "/class get Cal"));
        run(dev, "/class set Alex Alchemist");
        run(dev, "/class set Bea Knight");
        // A name outside the four is refused, and the reply must be styled red.
        assertEquals(List.of("Invalid class name. Use Mage, Alchemist, Knight, or None."), run(dev, "/class set Bea Wizard"));
        assertTrue(red(dev.getMessages().get(dev.getMessages().size() - 1)));
        // Lowercase mage is refused too, so names must match case exactly, and Cal still reads
        // None.
        assertEquals(List.of("Invalid class name. Use Mage, Alchemist, Knight, or None."), run(dev, "/class set Cal mage"));
        assertEquals(List.of("Cal Class: None"), run(alex, "/class get Cal"));
        // Only Alex and Bea are listed, because Cal and Dev never had a class set; the set ignores
        // the order of the lines.
        assertEquals(Set.of("Alex Class: Alchemist", "Bea Class: Knight"), Set.copyOf(run(cal, "/class list")));

        CommandDispatcher<CommandSourceStack> dispatcher = server.m_129892_().m_82094_();
        CommandSourceStack source = CommandSourceStack.of(dev);
        // With the class argument empty, all four names are suggested in alphabetical order;
        // typing Kn narrows the list to Knight.
        List<String> all = dispatcher.getCompletionSuggestions(dispatcher.parse("class set Bea ", source)).join().getList().stream().map(Suggestion::getText).toList();
        assertEquals(List.of("Alchemist", "Knight", "Mage", "None"), all);
        List<String> typed = dispatcher.getCompletionSuggestions(dispatcher.parse("class set Bea Kn", source)).join().getList().stream().map(Suggestion::getText).toList();
        assertEquals(List.of("Knight"), typed);
    }

    @Test
    void potionCarriesTheTargetsEffects() {
        bea.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 1));
        bea.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 900));
        // Applies Bea's active effects to a plain potion stack, which must end up holding two
        // distinct effects.
        Set<Object> expected = effects(PotionUtils.m_43552_(new ItemStack(Items.f_42589_), bea.m_21220_()));
        assertEquals(2, expected.size());
        List<Item> kinds = List.of(Items.f_42736_, Items.f_42739_, Items.f_42589_);
        List<String> types = List.of("splash", "lingering", "drinkable");
        // Expects the i-th potion in entry i of f_35974_, with the item kind for that type name
        // and Bea's effects.
        for (int i = 0; i < types.size(); i++) {
            assertEquals(List.of("Created a " + types.get(i) + " potion with the target's effects."), run(dev, "/potioncreate Bea " + types.get(i)));
            ItemStack made = dev.m_150109_().f_35974_.get(i);
            assertEquals(kinds.get(i), made.m_41720_());
            assertEquals(expected, effects(made));
        }
    }

    @Test
    void potionCreateErrorsAndFullInventory() {
        Sheep sheep = sheepAt(3, 0);
        assertEquals(List.of("Target has no effects."), run(dev, "/potioncreate " + sheep.m_20148_() + " splash"));
        assertTrue(red(dev.getMessages().get(dev.getMessages().size() - 1)));
        ItemEntity dropped = new ItemEntity(level, 1, 0, 1, new ItemStack(Items.f_42403_));
        level.m_7967_(dropped);
        assertEquals(List.of("Target must be a living entity."), run(dev, "/potioncreate " + dropped.m_20148_() + " splash"));
        sheep.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200));
        // Once the sheep has an effect, only the unknown type name thrown is left to fail.
        assertEquals(List.of("Invalid potion type. Use lingering, splash, or drinkable."), run(dev, "/potioncreate " + sheep.m_20148_() + " thrown"));

        List<Component> serverOutput = new ArrayList<>();
        // A source with no player, only an output list, gets Player not found. and nothing reaches
        // Dev's inventory.
        CommandSourceStack console = new CommandSourceStack(serverOutput::add, Vec3.f_82478_, level, 4, server, null);
        server.m_129892_().m_230957_(console, "potioncreate " + sheep.m_20148_() + " splash");
        assertEquals(List.of("Player not found."), serverOutput.stream().map(Component::getString).toList());
        assertTrue(dev.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));

        // With every slot holding 64 items there is no room, so the potion must appear as exactly
        // one item entity in the box around the origin, carrying the sheep's effects.
        for (int slot = 0; slot < dev.m_150109_().f_35974_.size(); slot++) {
            dev.m_150109_().m_6836_(slot, new ItemStack(Items.f_42403_, 64));
        }
        assertEquals(List.of("Created a drinkable potion with the target's effects."), run(dev, "/potioncreate " + sheep.m_20148_() + " drinkable"));
        List<ItemEntity> atFeet = level.m_6443_(ItemEntity.class, new AABB(-1, -1, -1, 1, 2, 1), item -> item.m_32055_().m_41720_() == Items.f_42589_);
        assertEquals(1, atFeet.size());
        assertEquals(effects(PotionUtils.m_43552_(new ItemStack(Items.f_42589_), sheep.m_21220_())), effects(atFeet.get(0).m_32055_()));
    }

    @Test
    void tpSwapReadsBothBeforeMovingAPlayerAndAMob() {
        // The sheep starts at (-4, 0, 7) and Dev at (2, 0, 3). After the swap each stands on the
        // other's old spot, which only holds if both positions are read before either one moves.
        Sheep sheep = sheepAt(-4, 7);
        dev.m_6034_(2, 0, 3);
        List<String> said = run(dev, "/tpswap " + sheep.m_20148_() + " to @s");
        assertEquals(List.of("Swapped positions of " + sheep.m_7755_().getString() + " and Dev"), said);
        assertEquals(new Vec3(2, 0, 3), sheep.m_20182_());
        assertEquals(new Vec3(-4, 0, 7), dev.m_20182_());
        // Swapping again with the targets in the other order, Dev by name and the sheep by
        // selector, puts both back.
        run(dev, "/tpswap Dev to @e[type=minecraft:sheep,limit=1]");
        assertEquals(new Vec3(2, 0, 3), dev.m_20182_());
        assertEquals(new Vec3(-4, 0, 7), sheep.m_20182_());
    }

    @Test
    void otherPlayersMaySetNoClassCreateNoPotionAndSwapNothing() {
        // Bea gets an effect and a known position, so each refused command can be checked for
        // having changed nothing.
        bea.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400));
        bea.m_6034_(2, 0, 3);
        // Alex's class set fails at argument parsing, while potioncreate and tpswap are not known
        // to him at all.
        assertEquals("Incorrect argument for command", run(alex, "/class set Bea Mage").get(0));
        for (String command : List.of("/potioncreate Bea splash", "/tpswap Alex to Bea")) {
            assertEquals("Unknown or incomplete command, see below for error", run(alex, command).get(0), command);
        }
        // Nothing changed: Bea has no class, Alex's inventory is empty and Bea has not moved.
        assertEquals(List.of("Bea Class: None"), run(alex, "/class get Bea"));
        assertTrue(alex.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));
        assertEquals(new Vec3(2, 0, 3), bea.m_20182_());
    }
}
