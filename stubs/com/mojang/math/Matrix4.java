// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package com.mojang.math;

/**
 * A plain 4x4 transform (row-major, doubles). Operations multiply on the right, so each one acts in
 * the local space left by the previous ones, as the pose stack does.
 */
public final class Matrix4 {
    /**
     * Doubles here; the pose stack's float matrices can round differently.
     */
    private final double[] m = new double[16];

    /** The identity. */
    public Matrix4() {
        m[0] = m[5] = m[10] = m[15] = 1.0;
    }

    public Matrix4 copy() {
        Matrix4 c = new Matrix4();
        System.arraycopy(m, 0, c.m, 0, 16);
        return c;
    }

    public double get(int row, int col) {
        return m[row * 4 + col];
    }

    /** this = this * other */
    public void multiply(Matrix4 other) {
        double[] r = new double[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                double sum = 0.0;
                for (int k = 0; k < 4; k++) {
                    sum += m[i * 4 + k] * other.m[k * 4 + j];
                }
                r[i * 4 + j] = sum;
            }
        }
        System.arraycopy(r, 0, m, 0, 16);
    }

    public void translate(double x, double y, double z) {
        Matrix4 t = new Matrix4();
        t.m[3] = x;
        t.m[7] = y;
        t.m[11] = z;
        multiply(t);
    }

    public void scale(double x, double y, double z) {
        Matrix4 s = new Matrix4();
        s.m[0] = x;
        s.m[5] = y;
        s.m[10] = z;
        multiply(s);
    }

    public void rotate(Quaternion q) {
        double x = q.x, y = q.y, z = q.z, w = q.w;
        Matrix4 r = new Matrix4();
        r.m[0] = 1 - 2 * (y * y + z * z);
        r.m[1] = 2 * (x * y - z * w);
        r.m[2] = 2 * (x * z + y * w);
        r.m[4] = 2 * (x * y + z * w);
        r.m[5] = 1 - 2 * (x * x + z * z);
        r.m[6] = 2 * (y * z - x * w);
        r.m[8] = 2 * (x * z - y * w);
        r.m[9] = 2 * (y * z + x * w);
        r.m[10] = 1 - 2 * (x * x + y * y);
        multiply(r);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Matrix4[");
        for (int i = 0; i < 16; i++) {
            sb.append(i == 0 ? "" : (i % 4 == 0 ? "; " : ", ")).append(m[i]);
        }
        return sb.append(']').toString();
    }
}
