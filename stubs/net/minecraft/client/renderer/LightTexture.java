// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.renderer;

/**
 * Packs block and sky light (0 to 15 each) into one int, as renderers pass it around.
 */
public final class LightTexture {
    private LightTexture() {
    }

    /** pack */
    public static int m_109885_(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }

    /** The block light of a packed value. */
    public static int block(int packedLight) {
        return packedLight >> 4 & 0xF;
    }

    /** The sky light of a packed value. */
    public static int sky(int packedLight) {
        return packedLight >> 20 & 0xF;
    }
}
