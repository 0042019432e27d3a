/*
 * Defines an iron-tier sword that, on a server-side hit, gives the target one random harmful
 * effect for 600 ticks. A static map records when each target last received an effect; a target is
 * skipped until 5000 ms of wall-clock time have passed. The effect pool is rebuilt on every
 * qualifying hit from the effect registry, keeping harmful effects whose names are not on the
 * mod's JSON deny list, and an empty pool or a read failure is reported to the attacker as a chat
 * message.
 */
package net.renritra.realmcoremod.item.custom;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.ForgeRegistries;

public class OppressorSword extends SwordItem {
    /**
     * Shared by every sword, since one static instance serves all hits.
     */
    private static final Random random = new Random();
    /**
     * This is keyed by the entity object itself and is static, so it is shared by every sword; an
     * entry goes once nothing else holds its entity.
     */
    private static final Map<LivingEntity, Long> cooldownMap = new WeakHashMap<>();
    /**
     * Measured in milliseconds of System.currentTimeMillis, not game ticks, so it keeps running
     * while the game is paused.
     */
    private static final long COOLDOWN_TIME = 5000; // 5 seconds cooldown

    public OppressorSword() {
        super(Tiers.IRON, 3, -2.4f, new Properties());
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Client-side hits skip the effect logic but still reach super below.
        if (!target.m_9236_().f_46443_) { // Ensure this runs on the server side
            long currentTime = System.currentTimeMillis();
            // The timestamp is stored only when the cooldown allows a new effect, so hits during
            // the cooldown do not extend it. It is stored even when the pool turns out empty.
            if (canApplyEffect(target, currentTime)) {
                applyRandomNegativeEffect(target, attacker);
                cooldownMap.put(target, currentTime);
            }
        }
        return super.m_7579_(stack, target, attacker);
    }

    private boolean canApplyEffect(LivingEntity target, long currentTime) {
        // An unknown target passes at once; a known one passes once the gap reaches 5000 ms.
        // Stamped at 10000, a hit at 14999 fails (4999) and one at 15000 passes.
        return !cooldownMap.containsKey(target) || (currentTime - cooldownMap.get(target)) >= COOLDOWN_TIME;
    }

    private void applyRandomNegativeEffect(LivingEntity target, LivingEntity attacker) {
        List<MobEffect> allowedEffects = loadAllowedEffects(attacker);

        if (!allowedEffects.isEmpty()) {
            MobEffect randomEffect = allowedEffects.get(random.nextInt(allowedEffects.size()));
            // Every effect lasts 600 ticks at amplifier 0, whichever effect is drawn.
            target.m_7292_(new MobEffectInstance(randomEffect, 600, 0));
        } else {
            // Reached both when the deny list excludes every harmful effect and when reading the
            // JSON fails, since both leave the list empty.
            attacker.m_213846_(Component.m_237113_("No allowed negative effects available!"));
        }
    }

    /**
     * Returns harmful registered effects minus those named in the "disabledpotioneffects" string
     * array; the beneficial check runs first, so only harmful effects are ever looked up in the
     * deny list.
     */
    private List<MobEffect> loadAllowedEffects(LivingEntity attacker) {
        List<MobEffect> allowedNegativeEffects = new ArrayList<>();
        ResourceManager resourceManager = attacker.m_9236_().m_7654_().m_177941_();
        ResourceLocation jsonFileLocation = new ResourceLocation("realmcoremod", "effectconfig/disabled_potion_effects.json");

        try {
            // Unlike the brewing stand's loader, a missing file throws inside the try, so it is
            // caught below and reported like any parse failure.
            Resource resource = resourceManager.m_213713_(jsonFileLocation).orElseThrow(() ->
                new IllegalArgumentException("Resource not found: " + jsonFileLocation.toString()));
            
            try (Reader reader = new InputStreamReader(resource.m_215507_())) {
                JsonObject jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
                List<String> disabledEffects = new ArrayList<>();
                jsonObject.getAsJsonArray("disabledpotioneffects").forEach(element -> disabledEffects.add(element.getAsString()));

                for (MobEffect effect : ForgeRegistries.MOB_EFFECTS.getValues()) {
                    if (!effect.m_19486_() && !disabledEffects.contains(ForgeRegistries.MOB_EFFECTS.getKey(effect).toString())) {
                        allowedNegativeEffects.add(effect);
                    }
                }
            }
        } catch (Exception e) {
            // The failure message goes to the attacker, and the method still returns whatever was
            // collected, so the caller then also reports no effects.
            attacker.m_213846_(Component.m_237113_("Failed to read JSON file!"));
            e.printStackTrace();
        }

        return allowedNegativeEffects;
    }
}
