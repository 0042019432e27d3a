package net.renritra.realmcoremod.item.custom;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the event bus so that onPlayerTick runs for player tick events.
 */
@Mod.EventBusSubscriber(modid = "realmcoremod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WaterKatana extends SwordItem {

    private static final int DURATION = 60; // Duración en ticks (3 segundos)
    private static final int COOLDOWN = 200; // Cooldown en ticks (10 segundos)

    /**
     * The dash state is kept per player: the ticks left of each dashing player's dash and the
     * entities that dash has hit. Players are held weakly, so one who leaves mid-dash is let go.
     */
    private static final Map<Player, Integer> moveTime = new WeakHashMap<>();
    private static final Map<Player, Set<LivingEntity>> hitEntities = new WeakHashMap<>();

    public WaterKatana(Tiers tier, int attackDamageIn, float attackSpeedIn, Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // A dash starts only when this check passes and the item is not on cooldown.
        if (!world.f_46443_ && !player.m_36335_().m_41519_(this)) {
            moveTime.put(player, DURATION);
            player.m_36335_().m_41524_(this, COOLDOWN);
            world.m_5594_(null, player.m_20183_(), SoundEvents.f_12517_, SoundSource.PLAYERS, 1.0F, 1.0F);
            hitEntities.put(player, new HashSet<>()); // Limpiar el conjunto de entidades golpeadas al iniciar un nuevo uso
        }
        // The same result is returned whether or not a dash started.
        return InteractionResultHolder.m_19098_(itemstack);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level world = player.m_9236_();

        // The player's moveTime drops by one at the end of each of its ticks. With DURATION 60, the
        // dash ends after 60 ticks.
        if (event.phase == TickEvent.Phase.END && moveTime.containsKey(player)) {
            // The velocity set below is sent on to the player's client, which moves the player.
            player.f_19864_ = true;
            if (moveTime.get(player) > 0) {
                // Aplicar movimiento hacia adelante
                Vec3 lookVec = player.m_20154_();
                // Scaling by 1.0 leaves the look vector unchanged, so speed equals one look-vector
                // length per tick.
                player.m_20256_(lookVec.m_82542_(1.0, 1.0, 1.0)); // Multiplicador para la velocidad del movimiento hacia adelante

                // Generar partículas para indicar el movimiento
                ((ServerLevel) world).m_8767_(ParticleTypes.f_123769_, player.m_20185_(), player.m_20186_() - 1, player.m_20189_(), 1, 0, 0, 0, 0);

                // Verificar colisiones con otras entidades
                AABB boundingBox = player.m_20191_().m_82400_(3.0); // Ajustar el rango de detección según sea necesario
                // The player's box is grown by 3 blocks on every side.
                List<LivingEntity> entities = world.m_45976_(LivingEntity.class, boundingBox);

                for (LivingEntity entity : entities) {
                    // Each entity is damaged at most once per dash, because each dash starts a new
                    // set of the entities it has hit.
                    if (entity != player && !hitEntities.get(player).contains(entity)) {
                        Level worldLevel = entity.m_9236_();
                        entity.m_6469_(worldLevel.m_269111_().m_269109_(), 4.0F); // Ajustar el daño según sea necesario
                        hitEntities.get(player).add(entity); // Agregar la entidad al conjunto de entidades golpeadas
                    }
                }

                moveTime.put(player, moveTime.get(player) - 1);
            } else {
                // Reached on the tick after moveTime hits 0. It ends the dash and zeroes the
                // velocity.
                moveTime.remove(player);
                hitEntities.remove(player);
                player.m_20256_(Vec3.f_82478_); // Detener el movimiento
            }
        }
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // A normal swing ends the dash on the next tick without resetting the velocity.
        moveTime.remove(entity); // Terminar el estado de movimiento si se golpea con el espadazo normal
        hitEntities.remove(entity);
        return super.onEntitySwing(stack, entity);
    }
}
