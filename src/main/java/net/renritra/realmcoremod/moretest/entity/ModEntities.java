/*
 * Declares the mod's custom entity types in a deferred register under the realmcoremod namespace.
 * Each entry pairs an entity constructor with a mob category, two float dimensions and a name. The
 * RegistryObject fields are handles only: get() works once register(eventBus) has attached the
 * register and registration has run, which is why ModBusEvnt reads them inside a registration-time
 * event.
 */
package net.renritra.realmcoremod.moretest.entity;

import net.renritra.realmcoremod.entitys.custom.CorruptedEnvoker;
import net.renritra.realmcoremod.entitys.custom.CorruptedEvokerFangs;
import net.renritra.realmcoremod.entitys.custom.CorruptedIronGolem;
import net.renritra.realmcoremod.entitys.custom.CorruptedShulker;
import net.renritra.realmcoremod.entitys.custom.CorruptedShulkerBullet;
import net.renritra.realmcoremod.entitys.custom.CorruptedWitch;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Nothing is created here. The suppliers below run only when Forge fires registration on the
     * bus passed to register().
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "realmcoremod");
    //corrupted
    public static final RegistryObject<EntityType<CorruptedWitch>> CORRUPTED_WITCH =
            ENTITY_TYPES.register("corrupted_witch", () ->
                    EntityType.Builder.m_20704_(CorruptedWitch::new, MobCategory.CREATURE)
                            .m_20699_(0.5f, 1.5f)
                            .m_20712_("corrupted_witch"));

    public static final RegistryObject<EntityType<CorruptedIronGolem>> CORRUPTED_IRON_GOLEM =
            ENTITY_TYPES.register("corrupted_iron_golem", () ->
                    EntityType.Builder.m_20704_(CorruptedIronGolem::new, MobCategory.CREATURE)
                            .m_20699_(1.5f, 3.5f)
                            .m_20712_("corrupted_iron_golem"));

    public static final RegistryObject<EntityType<CorruptedEnvoker>> CORRUPTED_ENVOKER =
            ENTITY_TYPES.register("corrupted_envoker", () ->
                    EntityType.Builder.m_20704_(CorruptedEnvoker::new, MobCategory.CREATURE)
                            .m_20699_(0.5f, 1.5f)
                            .m_20712_("corrupted_envoker"));

    /**
     * The explicit type argument fixes the builder's generic type for this constructor reference.
     * The registry id keeps the "envoker" spelling, while the model layer uses "evoker".
     */
    public static final RegistryObject<EntityType<CorruptedEvokerFangs>> CORRUPTED_ENVOKER_FANG =
            ENTITY_TYPES.register("corrupted_envoker_fang", () ->
                    EntityType.Builder.<CorruptedEvokerFangs>m_20704_(CorruptedEvokerFangs::new, MobCategory.MISC)
                            .m_20699_(0.5f, 1.5f)
                            .m_20712_("corrupted_envoker_fang"));
    /**
     * The fangs and bullet use MISC. The four CREATURE types are the ones that receive attributes
     * in ModBusEvnt.
     */
    public static final RegistryObject<EntityType<CorruptedShulkerBullet>> CORRUPTED_SHULKER_BUlLET =
            ENTITY_TYPES.register("corrupted_shulker_bullet", () ->
                    EntityType.Builder.m_20704_(CorruptedShulkerBullet::new, MobCategory.MISC)
                            .m_20699_(0.5f, 1.5f)
                            .m_20712_("corrupted_shulker_bullet"));

    /**
     * Uses equal 1.0 dimensions, unlike the 0.5/1.5 pair shared by the witch, envoker, fang and
     * bullet.
     */
    public static final RegistryObject<EntityType<CorruptedShulker>> CORRUPTED_SHULKER =
            ENTITY_TYPES.register("corrupted_shulker", () ->
                    EntityType.Builder.m_20704_(CorruptedShulker::new, MobCategory.CREATURE)
                            .m_20699_(1.0f, 1.0f)
                            .m_20712_("corrupted_shulker"));

    /**
     * Must receive the mod event bus during mod construction. If it is not called, every
     * RegistryObject above stays unfilled and get() fails.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);

    }

}
