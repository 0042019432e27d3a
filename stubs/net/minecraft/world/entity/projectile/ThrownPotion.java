// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity.projectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

/**
 * A thrown potion: where it lands, each living entity within 4 blocks gets its effects, the
 * durations scaled down with distance; an instantaneous effect applies once, at once.
 */
public class ThrownPotion extends Projectile {
    public static final EntityType<ThrownPotion> TYPE = EntityType.Builder.<ThrownPotion>m_20704_(null, net.minecraft.world.entity.MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("potion");
    private ItemStack item = new ItemStack(Items.f_42736_);

    public ThrownPotion(Level level, LivingEntity shooter) {
        super(TYPE, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
    }

    public void m_37446_(ItemStack item) {
        this.item = item.m_41777_();
    }

    public ItemStack m_7846_() {
        return item;
    }

    @Override
    protected float getGravity() {
        return 0.05F;
    }

    @Override
    protected void onHit(@Nullable Entity target) {
        List<MobEffectInstance> effects = PotionUtils.m_43547_(item);
        for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(4.0, 2.0, 4.0))) {
            double distanceSqr = m_20280_(entity);
            if (distanceSqr < 16.0) {
                double scale = entity == target ? 1.0 : 1.0 - Math.sqrt(distanceSqr) / 4.0;
                for (MobEffectInstance effect : effects) {
                    int duration = (int) (scale * effect.m_19557_() + 0.5);
                    // Every living entity in reach is treated, and an instantaneous effect gets
                    // only its amplifier, not the distance scale. Minecraft instead skips entities
                    // not affected by potions and passes the scale to the effect.
                    if (effect.m_19544_().m_8093_()) {
                        effect.m_19544_().m_6742_(entity, effect.m_19564_());
                    } else if (duration > 20) {
                        entity.m_7292_(new MobEffectInstance(effect.m_19544_(), duration, effect.m_19564_(), effect.m_19571_(), effect.m_19572_()));
                    }
                }
            }
        }
        m_146870_();
    }
}
