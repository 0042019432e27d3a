/*
 * Implements a portable brewing stand whose whole state lives in its stack's tag: counts of water
 * bottles, Netheriem powder and a type ingredient, each capped at 10, plus the type's description
 * id and display name. Sneaking while using it pulls one matching item from the offhand into
 * storage. Using it without sneaking while one of three other items is in the offhand calls
 * createPotion, which spends one of each stored ingredient and builds a potion with one to three
 * random effects. Those effects come from the effect registry minus a JSON deny list, split into
 * beneficial effects for Ghast Tear and harmful ones for Fermented Spider Eye.
 */
package net.renritra.realmcoremod.item.custom;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.renritra.realmcoremod.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Built with a stack size of one, so each stand keeps its own tag.
 */
public class NetheriemPotionStandItem extends Item {
    private static final String TAG_STORED_WATER_BOTTLES = "StoredWaterBottles";
    private static final String TAG_STORED_NETHERIEM_POWDER = "StoredNetheriemPowder";
    /**
     * Holds the type item's description id, which createPotion compares against to pick beneficial
     * or harmful effects.
     */
    private static final String TAG_STORED_POTION_TYPE = "StoredPotionType";
    /**
     * Holds a readable name used only by the tooltip, written alongside the description id.
     */
    private static final String TAG_TYPE_NAME = "TypeName";
    private static final String TAG_STORED_POTION_COUNT = "StoredPotionCount";

    public NetheriemPotionStandItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41784_();
        int storedWaterBottles = tag.m_128451_(TAG_STORED_WATER_BOTTLES);
        int storedNetheriemPowder = tag.m_128451_(TAG_STORED_NETHERIEM_POWDER);
        // The tooltip reads the display name, while the use logic reads the description id kept
        // under the other key.
        String storedPotionType = tag.m_128461_(TAG_TYPE_NAME); // Use TypeName
        int storedPotionCount = tag.m_128451_(TAG_STORED_POTION_COUNT);

        // The type is shown only while the count is above zero, so a stand emptied by brewing
        // shows "None" even though the old type name is still stored.
        tooltip.add(Component.m_237113_("Type: " + (storedPotionCount > 0 ? storedPotionType : "None")));
        tooltip.add(Component.m_237113_("Stored: " + storedPotionCount + "/10"));
        tooltip.add(Component.m_237113_("Netheriem Powder: " + storedNetheriemPowder + "/10"));
        tooltip.add(Component.m_237113_("Water Bottles: " + storedWaterBottles + "/10"));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        ItemStack offhandItem = player.m_21120_(InteractionHand.OFF_HAND);

        // Client calls return at once; every tag change happens on the server copy of the stack.
        if (world.m_5776_()) {
            return InteractionResultHolder.m_19098_(stack);
        }

        CompoundTag tag = stack.m_41784_();
        int storedWaterBottles = tag.m_128451_(TAG_STORED_WATER_BOTTLES);
        int storedNetheriemPowder = tag.m_128451_(TAG_STORED_NETHERIEM_POWDER);
        String storedPotionType = tag.m_128461_(TAG_STORED_POTION_TYPE);
        int storedPotionCount = tag.m_128451_(TAG_STORED_POTION_COUNT);

        // Sneaking selects the storing mode; one use stores exactly one item and takes one from
        // the offhand stack.
        if (player.m_6144_()) {
            if (offhandItem.m_150930_(Items.f_42590_)) {
                // A count of 9 still passes, so the stored count stops at 10, matching the "/10"
                // shown in the tooltip.
                if (storedWaterBottles < 10) {
                    tag.m_128405_(TAG_STORED_WATER_BOTTLES, storedWaterBottles + 1);
                    offhandItem.m_41774_(1);
                    return InteractionResultHolder.m_19090_(stack);
                } else {
                    player.m_5661_(Component.m_237113_("Cannot store more Glass Bottles"), true);
                    return InteractionResultHolder.m_19100_(stack);
                }
            } else if (offhandItem.m_150930_(ModItems.NETHERIEM_POWDER.get())) {
                if (storedNetheriemPowder < 10) {
                    tag.m_128405_(TAG_STORED_NETHERIEM_POWDER, storedNetheriemPowder + 1);
                    offhandItem.m_41774_(1);
                    return InteractionResultHolder.m_19090_(stack);
                } else {
                    player.m_5661_(Component.m_237113_("Cannot store more Netheriem Powder"), true);
                    return InteractionResultHolder.m_19100_(stack);
                }
            } else if (offhandItem.m_150930_(Items.f_42586_) || offhandItem.m_150930_(Items.f_42592_)) {
                if (storedPotionCount < 10) {
                    String typeName = offhandItem.m_150930_(Items.f_42586_) ? "Ghast Tear" : "Fermented Spider Eye";
                    tag.m_128359_(TAG_STORED_POTION_TYPE, offhandItem.m_41720_().m_5524_()); // Store item description id
                    tag.m_128359_(TAG_TYPE_NAME, typeName); // Store display name
                    tag.m_128405_(TAG_STORED_POTION_COUNT, storedPotionCount + 1);
                    offhandItem.m_41774_(1);
                    return InteractionResultHolder.m_19090_(stack);
                } else {
                    // The full-storage message names the type currently stored rather than the
                    // item in the offhand.
                    player.m_5661_(Component.m_237113_("Cannot store more " + (storedPotionType.equals(Items.f_42586_.m_5524_()) ? "Ghast Tears" : "Fermented Spider Eyes")), true);
                    return InteractionResultHolder.m_19100_(stack);
                }
            }
        } else {
            // Without sneaking, only these three offhand items start a brew; any other offhand
            // item just falls through to the final return.
            if (offhandItem.m_150930_(Items.f_42403_) || offhandItem.m_150930_(Items.f_42735_) || offhandItem.m_150930_(Items.f_42593_)) {
                if (storedPotionCount > 0) {
                    createPotion(player, stack, tag, offhandItem);
                    offhandItem.m_41774_(1);
                } else {
                    player.m_5661_(Component.m_237113_("No potion type stored"), true);
                }
            }
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /**
     * Spends one water bottle, one powder and one type count, then builds the potion from the
     * offhand item and the stored type, hands it to the player and starts a 600-tick cooldown on
     * the stand's item type. It rereads the tag rather than taking the caller's values so its
     * checks use the current counts.
     */
    private void createPotion(Player player, ItemStack stack, CompoundTag tag, ItemStack offhandItem) {
        int storedWaterBottles = tag.m_128451_(TAG_STORED_WATER_BOTTLES);
        int storedNetheriemPowder = tag.m_128451_(TAG_STORED_NETHERIEM_POWDER);
        String storedPotionType = tag.m_128461_(TAG_STORED_POTION_TYPE);
        int storedPotionCount = tag.m_128451_(TAG_STORED_POTION_COUNT);

        // A zero count of water or powder, or no recorded type, stops the brew before any
        // ingredient is spent.
        if (storedWaterBottles == 0 || storedNetheriemPowder == 0 || storedPotionType.isEmpty()) {
            player.m_5661_(Component.m_237113_("Missing ingredients"), true);
            return;
        }

        // The three counts drop before the effect list is built, so a later early return still
        // leaves them spent.
        tag.m_128405_(TAG_STORED_WATER_BOTTLES, storedWaterBottles - 1);
        tag.m_128405_(TAG_STORED_NETHERIEM_POWDER, storedNetheriemPowder - 1);
        tag.m_128405_(TAG_STORED_POTION_COUNT, storedPotionCount - 1);

        // The default potion item applies to the third accepted offhand item; the first two
        // offhand items each switch to their own potion item.
        ItemStack potion = new ItemStack(Items.f_42589_);
        if (offhandItem.m_150930_(Items.f_42403_)) {
            potion = new ItemStack(Items.f_42736_);
        } else if (offhandItem.m_150930_(Items.f_42735_)) {
            potion = new ItemStack(Items.f_42739_);
        }

        CompoundTag potionTag = new CompoundTag();
        // The base potion id is plain water, so the effects come only from the custom list added
        // below.
        potionTag.m_128359_("Potion", "minecraft:water");

        // Randomly Generate Custom Effects
        Random random = new Random();
        // nextInt(3) yields 0 to 2, so each brew adds one to three effect entries.
        int effectCount = random.nextInt(3) + 1; // Number of effects (1-3)

        List<MobEffect> effects;
        // Matches the stored description id against Ghast Tear for beneficial effects and
        // Fermented Spider Eye for harmful ones; any other stored id ends the brew with no potion
        // given.
        if (storedPotionType.equals(Items.f_42586_.m_5524_())) {
            effects = loadAllowedEffects(player).stream()
                    .filter(MobEffect::m_19486_) // Filter beneficial effects
                    .collect(Collectors.toList());
        } else if (storedPotionType.equals(Items.f_42592_.m_5524_())) {
            effects = loadAllowedEffects(player).stream()
                    .filter(effect -> !effect.m_19486_()) // Filter harmful effects
                    .collect(Collectors.toList());
        } else {
            return;
        }

        // Effects are drawn with replacement, so one brew can list the same effect more than once.
        // An empty filtered list leaves the potion with no custom effects.
        for (int i = 0; i < effectCount; i++) {
            if (!effects.isEmpty()) {
                MobEffect randomEffect = effects.get(random.nextInt(effects.size()));
                // nextInt(181) gives 0 to 180 steps of 20 ticks on top of 600, so durations run
                // from 600 to 4200 ticks; for example, a draw of 90 gives 90 * 20 + 600 = 2400
                // ticks, two minutes.
                int duration = (random.nextInt(181) * 20) + 600; // Random duration (0:30 - 3:30 minutes)
                int amplifier = random.nextInt(6); // Random level (0-5)

                MobEffectInstance effectInstance = new MobEffectInstance(randomEffect, duration, amplifier);
                // The list is read back from the tag on every pass and written again after
                // appending, so each entry adds to the ones before it.
                ListTag effectsList = potionTag.m_128437_("CustomPotionEffects", 10);
                effectsList.add(effectInstance.m_19555_(new CompoundTag()));
                potionTag.m_128365_("CustomPotionEffects", effectsList);
            }
        }

        potion.m_41751_(potionTag);

        // If the player's inventory cannot take the potion, it is dropped instead so the brew is
        // not lost.
        if (!player.m_36356_(potion)) {
            player.m_36176_(potion, false);
        }
        stack.m_41721_(stack.m_41776_());

        // The cooldown is keyed on the item type, so it covers every stand the player holds, not
        // just this stack.
        player.m_36335_().m_41524_(stack.m_41720_(), 600); // Apply 30-second cooldown
    }

    /**
     * Reads the deny list from the mod's resources on every call and returns each registered
     * effect whose registry name is not listed. The JSON must be an object holding a
     * "disabledpotioneffects" array of strings written like registry names, "namespace:path".
     */
    private List<MobEffect> loadAllowedEffects(LivingEntity attacker) {
        List<MobEffect> allowedEffects = new ArrayList<>();
        ResourceManager resourceManager = attacker.m_9236_().m_7654_().m_177941_();
        ResourceLocation jsonLocation = new ResourceLocation("realmcoremod", "effectconfig/disabled_potion_effects.json");

        // A missing file throws here, outside the try block, so that exception leaves this method
        // and createPotion after the ingredients are spent.
        Resource resource = resourceManager.m_213713_(jsonLocation).orElseThrow(() ->
                new IllegalArgumentException("Resource not found: " + jsonLocation.toString()));

        try (Reader reader = new InputStreamReader(resource.m_215507_())) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            List<String> disabledEffects = json.getAsJsonArray("disabledpotioneffects").asList().stream()
                    .map(element -> element.getAsString())
                    .collect(Collectors.toList());

            for (MobEffect effect : ForgeRegistries.MOB_EFFECTS.getValues()) {
                ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(effect);
                if (!disabledEffects.contains(effectId.toString())) {
                    allowedEffects.add(effect);
                }
            }
        } catch (Exception e) {
            // Read or parse failures are only printed, and the method returns the effects
            // collected so far, usually an empty list.
            e.printStackTrace();
        }
        return allowedEffects;
    }
}
