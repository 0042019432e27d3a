/*
 * An item whose m_7203_ handler, when world.f_46443_ is false, reads the disabled-effect names
 * that JsonReader stored in RealmCoreConfig and sends each one to the player as a chat Component.
 * If the set is null or empty, it sends a single notice instead. Otherwise it spawns particles,
 * plays a sound and calls m_41524_ with 600.
 */
package net.renritra.realmcoremod.item.custom;

import java.util.Set;

import net.renritra.realmcoremod.jsonstuff.RealmCoreConfig;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class JsonDisplayItem extends Item {
    public JsonDisplayItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        if (!world.f_46443_) {
            // Checked before the config is read, so when m_41519_ is true the player gets no
            // message and the held stack is returned through m_19100_.
            if (player.m_36335_().m_41519_(this)) {
                return InteractionResultHolder.m_19100_(player.m_21120_(hand));
            }

            Set<String> disabledEffects = RealmCoreConfig.getDisabledPotionEffects();
            // Null until JsonReader has stored a set; empty when the JSON array was empty. This
            // path returns before the m_41524_ call, so it can be repeated at once.
            if (disabledEffects == null || disabledEffects.isEmpty()) {
                player.m_213846_(Component.m_237113_("No disabled potion effects found."));
                return InteractionResultHolder.m_19100_(player.m_21120_(hand));
            }

            // Messages come in HashSet iteration order, not in the order of the JSON file.
            for (String effect : disabledEffects) {
                player.m_213846_(Component.m_237113_(effect));
            }

            // The particle call exists only on ServerLevel, so any other Level skips it and goes
            // straight to the sound.
            if (world instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123744_,
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        100,
                        1.0,
                        1.0,
                        1.0,
                        0.1
                );
            }

            world.m_6263_(
                    null,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    SoundEvents.f_11913_,
                    SoundSource.PLAYERS,
                    1.0F,
                    1.0F
            );

            // Reached only after at least one name was sent.
            player.m_36335_().m_41524_(this, 600);
        }

        // Also the result when world.f_46443_ is true, where none of the work above runs.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), world.m_5776_());
    }
}
