// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Health, attributes, effects, equipment, hurt, heal and death. */
public abstract class LivingEntity extends Entity {
    public int f_20916_;
    public int f_20919_;
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    @Nullable
    private DamageSource lastDamageSource;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private float maxUpStep = 0.6F;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Nothing is read or written here, while Minecraft saves and loads health, effects and
     * attributes.
     */
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
    }

    // --- attributes and health

    @Nullable
    public AttributeInstance m_21051_(net.minecraft.world.entity.ai.attributes.Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(net.minecraft.world.entity.ai.attributes.Attribute attribute) {
        AttributeInstance instance = attributes.m_22146_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.m_22135_();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public void m_274367_(float step) {
        this.maxUpStep = step;
    }

    public net.minecraft.util.RandomSource m_217043_() {
        return f_19796_;
    }

    // --- hurt, heal and death

    /** Heals through LivingHealEvent, whose amount may be changed or the heal cancelled. */
    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        if (event.getAmount() > 0 && m_21223_() > 0) {
            m_21153_(m_21223_() + event.getAmount());
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // There is no hurt cooldown and no LivingAttackEvent first; Minecraft ignores hits during
        // the invulnerability time unless they exceed the last damage.
        if (m_20147_() || m_9236_().f_46443_ || m_213877_() || m_21224_()) {
            return false;
        }
        if (source.m_269533_(DamageTypeTags.f_268745_) && m_21023_(MobEffects.f_19607_)) {
            return false;
        }
        lastDamageSource = source;
        f_20916_ = 10;
        if (source.m_7639_() instanceof LivingEntity attacker && attacker != this) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_ + 1;
        }
        m_6475_(source, amount);
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    /** LivingHurtEvent's amount, then m_6515_, comes off the health. */
    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) {
            return;
        }
        // Armor, absorption and LivingDamageEvent are skipped, all of which Minecraft applies
        // before health drops.
        float damage = m_6515_(source, event.getAmount());
        if (damage > 0) {
            m_21153_(m_21223_() - damage);
        }
    }

    /**
     * Returns the amount unchanged, while Minecraft lowers it for resistance and protection
     * enchantments.
     */
    protected float m_6515_(DamageSource source, float amount) {
        return amount;
    }

    @Nullable
    public DamageSource m_21225_() {
        return lastDamageSource;
    }

    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    /** Dies once: the held items drop through LivingDropsEvent. */
    public void m_6667_(DamageSource source) {
        // Only the two held stacks drop, with no LivingDeathEvent, loot table or experience as in
        // Minecraft.
        if (dead) {
            return;
        }
        dead = true;
        List<ItemEntity> drops = new ArrayList<>();
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}) {
            ItemStack stack = m_6844_(slot);
            if (!stack.m_41619_()) {
                drops.add(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack.m_41777_()));
            }
        }
        LivingDropsEvent event = new LivingDropsEvent(this, source, drops);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            event.getDrops().forEach(drop -> m_9236_().m_7967_(drop));
        }
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) {
            return;
        }
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        Vec3 motion = m_20184_();
        m_20256_(new Vec3(motion.f_82479_ / 2 - push.f_82479_, onGround ? Math.min(0.4, motion.f_82480_ / 2 + strength) : motion.f_82480_, motion.f_82481_ / 2 - push.f_82481_));
    }

    // --- effects

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    /** The live collection of this entity's effects, as the game hands it out. */
    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    /**
     * Always true, while Minecraft refuses some effects here, such as poison and regeneration on
     * undead.
     */
    public boolean m_7301_(MobEffectInstance effect) {
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        if (!m_7301_(effect)) {
            return false;
        }
        MobEffectInstance current = activeEffects.get(effect.m_19544_());
        if (current == null) {
            activeEffects.put(effect.m_19544_(), effect);
            effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
            return true;
        }
        int oldAmplifier = current.m_19564_();
        if (current.m_19558_(effect)) {
            current.m_19544_().m_6386_(this, attributes, oldAmplifier);
            current.m_19544_().m_6385_(this, attributes, current.m_19564_());
            return true;
        }
        return false;
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) {
            effect.m_6386_(this, attributes, removed.m_19564_());
        }
        return removed != null;
    }

    protected void tickEffects() {
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(effect.m_19544_()) == effect && !effect.m_19552_(this)) {
                m_21195_(effect.m_19544_());
            }
        }
    }

    // --- equipment and use

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    /** Starts using the item in the hand, as holding right-click does. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            useItem = stack;
            useItemRemaining = stack.m_41779_();
        }
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    private void updateUsingItem() {
        // The finished item's result replaces only a main-hand stack, so an off-hand result is not
        // put back, where Minecraft returns it to the hand used.
        if (m_6117_() && useItemRemaining > 0 && --useItemRemaining == 0) {
            ItemStack used = useItem;
            ItemStack result = used.m_41720_().m_5922_(used, m_9236_(), this);
            if (m_21205_() == used) {
                m_21008_(InteractionHand.MAIN_HAND, result);
            }
            m_5810_();
        }
    }

    /** Whether nothing solid stands between the two entities' eyes. */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) {
            return false;
        }
        Vec3 from = m_146892_();
        Vec3 to = other.m_146892_();
        // Checks four points per block instead of Minecraft's ray clip, which also fails beyond
        // 128 blocks.
        int steps = (int) Math.ceil(Math.sqrt(from.m_82557_(to)) * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            if (m_9236_().m_8055_(pos).m_280555_()) {
                return false;
            }
        }
        return true;
    }

    /**
     * particles is ignored, and only the blocks at and under the feet are tested, while Minecraft
     * checks the whole box for collisions and liquid.
     */
    public boolean m_20984_(double x, double y, double z, boolean particles) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y, z);
        while (pos.m_123342_() > m_9236_().m_141937_() && !m_9236_().m_8055_(pos.m_7495_()).m_280555_()) {
            pos.m_122173_(net.minecraft.core.Direction.DOWN);
        }
        if (!m_9236_().m_8055_(pos.m_7495_()).m_280555_() || m_9236_().m_8055_(pos).m_280555_()) {
            return false;
        }
        m_6021_(x, pos.m_123342_(), z);
        return true;
    }

    // --- ticking

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_20916_ > 0) {
            --f_20916_;
        }
        tickEffects();
        updateUsingItem();
        if (m_21224_()) {
            if (++f_20919_ >= 20 && !(this instanceof net.minecraft.world.entity.player.Player)) {
                m_146870_();
            }
            return;
        }
        m_8107_();
    }

    /** Falls, moves, takes fall damage and pushes the entities it touches. */
    public void m_8107_() {
        Vec3 motion = m_20184_();
        if (!onGround) {
            motion = motion.m_82520_(0, -0.08, 0);
        }
        m_20256_(new Vec3(motion.f_82479_ * 0.91, motion.f_82480_ * 0.98, motion.f_82481_ * 0.91));
        float fall = move();
        // Jump boost, feather falling and LivingFallEvent do not change this damage as they do in
        // Minecraft.
        if (fall > 3.0F) {
            m_6469_(m_269291_().m_268989_(), (float) Math.ceil(fall - 3.0F));
        }
        if (onGround) {
            m_20256_(new Vec3(m_20184_().f_82479_ * 0.6, m_20184_().f_82480_, m_20184_().f_82481_ * 0.6));
        }
        for (Entity other : m_9236_().m_6249_(this, m_20191_(), entity -> entity instanceof LivingEntity)) {
            m_7324_(other);
        }
    }
}
