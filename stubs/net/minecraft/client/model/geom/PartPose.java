// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.model.geom;

/**
 * Where a part sits in its parent (model pixels) and how it is turned (radians).
 */
public final class PartPose {
    public static final PartPose f_171404_ = new PartPose(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);

    final float x;
    final float y;
    final float z;
    final float xRot;
    final float yRot;
    final float zRot;

    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    /** offset */
    public static PartPose m_171419_(float x, float y, float z) {
        return new PartPose(x, y, z, 0.0F, 0.0F, 0.0F);
    }
}
