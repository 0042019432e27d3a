/*
 * A Gson reload listener over the "effectconfig" resource folder. m_5787_ passes the parsed files
 * to apply. apply picks out the single realmcoremod:disabled_potion_effects entry and copies its
 * "disabledpotioneffects" string array into a new set stored in RealmCoreConfig.
 */
package net.renritra.realmcoremod.jsonstuff;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class JsonReader extends SimpleJsonResourceReloadListener {
    /**
     * Matches the file data/realmcoremod/effectconfig/disabled_potion_effects.json, keyed without
     * its folder and extension.
     */
    private static final ResourceLocation JSON_FILE_LOCATION = new ResourceLocation("realmcoremod", "disabled_potion_effects");

    public JsonReader() {
        super(new Gson(), "effectconfig");
    }

    protected void apply(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
        for (Map.Entry<ResourceLocation, JsonElement> entry : map.entrySet()) {
            // Every other file in the folder is ignored.
            if (entry.getKey().equals(JSON_FILE_LOCATION)) {
                // Gson throws if the file's root is not a JSON object.
                JsonObject jsonObject = entry.getValue().getAsJsonObject();

                JsonElement disabledPotionEffectsElement = jsonObject.get("disabledpotioneffects");
                // When the key is missing, RealmCoreConfig keeps whatever set it held before.
                if (disabledPotionEffectsElement != null) {
                    // A new set is built on each reload, so a reference taken earlier still sees
                    // the old names. Duplicates collapse, so ["a","a","b"] is stored as {a, b}.
                    Set<String> disabledEffects = new HashSet<>();
                    // getAsString throws on a nested array or object.
                    disabledPotionEffectsElement.getAsJsonArray().forEach(element -> disabledEffects.add(element.getAsString()));
                    RealmCoreConfig.setDisabledPotionEffects(disabledEffects);
                }
            }
        }
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager manager, ProfilerFiller filler) {
        apply(map, manager, filler);
    }
}
