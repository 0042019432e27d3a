// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package com.mojang.math;

/**
 * A rotation axis; m_252977_ turns an angle in degrees into a rotation around it.
 */
public final class Axis {
    /** Positive X. */
    public static final Axis f_252529_ = new Axis(1.0F, 0.0F, 0.0F);
    /** Positive Y. */
    public static final Axis f_252436_ = new Axis(0.0F, 1.0F, 0.0F);
    /** Positive Z. */
    public static final Axis f_252403_ = new Axis(0.0F, 0.0F, 1.0F);

    private final float x;
    private final float y;
    private final float z;

    private Axis(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** rotationDegrees */
    public Quaternion m_252977_(float degrees) {
        return Quaternion.fromAxisAngle(x, y, z, Math.toRadians(degrees));
    }
}
