// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.util;

public class Mth {
    /**
     * Exact sine; Minecraft reads a table, so results differ slightly.
     */
    public static float m_14031_(float radians) {
        return (float) Math.sin(radians);
    }

    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** Interpolates two angles in degrees the short way round. */
    public static float m_14189_(float delta, float start, float end) {
        float difference = ((end - start) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return start + delta * difference;
    }
}
