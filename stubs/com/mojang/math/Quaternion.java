// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package com.mojang.math;

/**
 * A unit rotation (x, y, z, w), made from an axis and an angle. Stands for the quaternion type the
 * game takes from its math library.
 */
public final class Quaternion {
    public final double x;
    public final double y;
    public final double z;
    public final double w;

    public Quaternion(double x, double y, double z, double w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** The rotation by the given angle in radians around the unit axis (ax, ay, az). */
    public static Quaternion fromAxisAngle(double ax, double ay, double az, double radians) {
        double s = Math.sin(radians / 2.0);
        return new Quaternion(ax * s, ay * s, az * s, Math.cos(radians / 2.0));
    }

    @Override
    public String toString() {
        return "Quaternion[" + x + ", " + y + ", " + z + ", " + w + "]";
    }
}
