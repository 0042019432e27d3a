/*
 * Static holder that hands the set written by JsonReader to readers such as JsonDisplayItem.
 */
package net.renritra.realmcoremod.jsonstuff;

import java.util.Set;

public class RealmCoreConfig {

    /**
     * Null until first set. The getter returns this exact reference, not a copy.
     */
    private static Set<String> disabledPotionEffects;

    public static Set<String> getDisabledPotionEffects() {
        return disabledPotionEffects;
    }

    public static void setDisabledPotionEffects(Set<String> disabledPotionEffects) {
        RealmCoreConfig.disabledPotionEffects = disabledPotionEffects;
    }
}
