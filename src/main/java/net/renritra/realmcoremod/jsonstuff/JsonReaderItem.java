/*
 * An item that, when used on the server side, opens the mod resource
 * effectconfig/disabled_potion_effects.json, reads its "disabledpotioneffects" array and sends
 * each entry to the player as a green chat line. Any failure along that path is caught and
 * reported in red.
 */
package net.renritra.realmcoremod.jsonstuff;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class JsonReaderItem extends Item {

    public JsonReaderItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Runs only when the level is not client side, so the file is read and the messages are
        // sent once per use.
        if (!world.f_46443_) {
            ResourceManager resourceManager = world.m_7654_().m_177941_();
            ResourceLocation jsonFileLocation = new ResourceLocation("realmcoremod", "effectconfig/disabled_potion_effects.json");

            try {
                // A missing resource becomes an exception, so it lands in the catch below and the
                // player sees the red failure message.
                Resource resource = resourceManager.m_213713_(jsonFileLocation).orElseThrow(() -> new IllegalArgumentException("Resource not found: " + jsonFileLocation.toString()));


                // Try-with-resources closes the stream even when parsing throws.
                try (Reader reader = new InputStreamReader(resource.m_215507_())) {

                    JsonObject jsonObject = JsonParser.parseReader(reader).getAsJsonObject();

                    List<String> disabledEffects = new ArrayList<>();
                    // Entries keep file order, so ["a","b"] sends "a" then "b". A missing key or a
                    // non-string element throws and is caught below.
                    jsonObject.getAsJsonArray("disabledpotioneffects").forEach(element -> disabledEffects.add(element.getAsString()));

                    disabledEffects.forEach(effect -> {
                        player.m_213846_(Component.m_237113_(effect).m_130940_(ChatFormatting.GREEN));
                    });
                }
            } catch (Exception e) {
                player.m_213846_(Component.m_237113_("Failed to read JSON file!").m_130940_(ChatFormatting.RED));
                e.printStackTrace();
            }
        }

        return InteractionResultHolder.m_19092_(player.m_21120_(hand), world.m_5776_());
    }

}
