// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Walks the mob in a straight line toward a wanted position at its movement speed. */
public class MoveControl {
    protected final Mob f_24974_;
    private double wantedX;
    private double wantedY;
    private double wantedZ;
    private double speedModifier;
    private boolean hasWanted;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public boolean m_24995_() {
        return hasWanted;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speed;
        this.hasWanted = true;
    }

    public void m_8126_() {
        if (!hasWanted) {
            return;
        }
        double dx = wantedX - f_24974_.m_20185_();
        double dz = wantedZ - f_24974_.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double speed = f_24974_.m_21133_(Attributes.f_22279_) * speedModifier;
        if (distance < 0.5 || speed <= 0) {
            hasWanted = false;
            return;
        }
        double step = Math.min(speed, distance);
        Vec3 motion = f_24974_.m_20184_();
        // Sets horizontal velocity and snaps yaw, where the real MoveControl sets forward speed
        // and turns at most 90 degrees a tick.
        f_24974_.m_20256_(new Vec3(dx / distance * step, motion.f_82480_, dz / distance * step));
        f_24974_.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }
}
