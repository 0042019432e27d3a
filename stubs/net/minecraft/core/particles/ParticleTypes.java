// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.core.particles;

/** Particles the mod spawns; each has a unique name (the stand-in does not draw them). */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("minecraft:particle_123744");
    public static final SimpleParticleType f_123769_ = new SimpleParticleType("minecraft:particle_123769");
    public static final SimpleParticleType f_123771_ = new SimpleParticleType("minecraft:particle_123771");
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("minecraft:particle_123797");
}
