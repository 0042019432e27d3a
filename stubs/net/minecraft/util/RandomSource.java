// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public double m_188500_() {
                return random.nextDouble();
            }

            public float m_188501_() {
                return random.nextFloat();
            }

            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            public double m_188583_() {
                return random.nextGaussian();
            }
        };
    }

    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);

    double m_188583_();
}
