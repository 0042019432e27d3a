// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/** Fired as an entity takes damage; the amount may be changed, or the hurt cancelled. */
public class LivingHurtEvent extends LivingEvent {
    private float amount;

    public LivingHurtEvent(LivingEntity entity, float amount) {
        super(entity);
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
