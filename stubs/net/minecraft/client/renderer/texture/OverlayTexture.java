// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.renderer.texture;

/**
 * Packs the overlay coordinates: u is the white flash (0 to 15), v is 3 for the red hurt tint and 10
 * for none.
 */
public final class OverlayTexture {
    /** NO_OVERLAY */
    public static final int f_118083_ = m_118093_(0, 10);

    private OverlayTexture() {
    }

    /** pack */
    public static int m_118093_(int u, int v) {
        return u | v << 16;
    }
}
