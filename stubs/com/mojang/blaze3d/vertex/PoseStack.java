// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Matrix4;
import com.mojang.math.Quaternion;

/**
 * A stack of transforms; the operations act on the top one, push copies it and pop drops it.
 */
public class PoseStack {
    private final Deque<Matrix4> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4());
    }

    /** pushPose */
    public void m_85836_() {
        stack.push(stack.peek().copy());
    }

    /** popPose */
    public void m_85849_() {
        if (stack.size() == 1) {
            throw new IllegalStateException("PoseStack popped more often than pushed");
        }
        stack.pop();
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        stack.peek().translate(x, y, z);
    }

    /** translate */
    public void m_252880_(float x, float y, float z) {
        stack.peek().translate(x, y, z);
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        stack.peek().scale(x, y, z);
    }

    /** mulPose */
    public void m_252781_(Quaternion rotation) {
        stack.peek().rotate(rotation);
    }

    /** A copy of the current (top) transform. */
    public Matrix4 last() {
        // Minecraft's last() gives the live top Pose; this stub returns a copy.
        return stack.peek().copy();
    }
}
