/*
 * Defines a netherite-tier sword with three separate behaviours. Holding it selected keeps
 * renewing a very short fire-resistance effect on the player. Using it on the server damages and
 * knocks back every other living entity in a cube around the player, then starts an item cooldown;
 * the next use checks that cooldown first. Hitting a target adds the mod's FLAMABLE effect before
 * the base sword hit logic runs.
 */
package net.renritra.realmcoremod.item.custom;

import java.util.List;

import net.renritra.realmcoremod.item.effects.ModEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MagmaKatana extends SwordItem {

    /**
     * Set after each area attack and checked at the start of the next use; a use made while it
     * runs returns before any damage, particles or sound.
     */
    private static final int COOLDOWN_TICKS = 600; // 20 ticks per second, 20 * 30 = 600 ticks for 30 seconds

    public MagmaKatana() {
        // Takes no arguments, so every katana gets the same tier, damage bonus 3 and speed
        // modifier -2.4.
        super(Tiers.NETHERITE, 3, -2.4F, new Properties().m_41486_().m_41487_(1));
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        // Runs for whatever entity carries the stack each time the stack is updated; only a player
        // with this stack selected is affected.
        if (entity instanceof Player && selected) {
            Player player = (Player) entity;
            // Each call renews a 10-tick effect, so the protection holds while the katana stays
            // selected and lapses under a second after it is put away.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 10, 0, false, false)); // Fire Resistance, duration 10 ticks, amplifier 0, no particles, no icon
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Only the server side runs the area attack; the client skips straight to the shared
        // return at the end.
        if (!world.f_46443_) {
            if (player.m_36335_().m_41519_(this)) {
                return InteractionResultHolder.m_19100_(player.m_21120_(hand));
            }

            // The box reaches 5 blocks each way on all three axes, a 10x10x10 cube centred on the
            // player; a player at (100, 64, 100) covers x 95 to 105, y 59 to 69 and z 95 to 105.
            AABB explosionArea = new AABB(player.m_20185_() - 5, player.m_20186_() - 5, player.m_20189_() - 5,
                    player.m_20185_() + 5, player.m_20186_() + 5, player.m_20189_() + 5);

            // The predicate drops the user, so the player is never caught in their own blast.
            List<LivingEntity> entities = world.m_6443_(LivingEntity.class, explosionArea, e -> e != player);

            for (LivingEntity entity : entities) {
                // Each entity takes 20 damage from a source built from that entity and the player,
                // then gets knockback of strength 1.0 along the horizontal offset between the
                // player and it.
                entity.m_6469_(world.m_269111_().m_269036_(entity, player), 20.0F);
                entity.m_147240_(1.0, player.m_20185_() - entity.m_20185_(), player.m_20189_() - entity.m_20189_());
            }

            if (world instanceof ServerLevel) {
                ((ServerLevel) world).m_8767_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 100, 1, 1, 1, 0.1);
            }

            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // The cooldown starts only after an attack has actually run, so a use blocked by the
            // check above does not restart it.
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS); // Apply 30-second cooldown
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), world.m_5776_());
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        target.m_20254_(5);
        // FLAMABLE lasts 200 ticks, 10 seconds at 20 ticks per second, at amplifier 0; the base
        // hit handling in super runs after both effects and supplies the return value.
        target.m_7292_(new MobEffectInstance(ModEffects.FLAMABLE.get(), 200, 0));
        return super.m_7579_(stack, target, attacker);
    }
}
