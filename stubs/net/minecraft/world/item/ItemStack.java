// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** An item, a count, an optional tag and the damage taken. */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;
    private int damage;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    public void m_41774_(int amount) {
        m_41764_(count - amount);
    }

    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    public int m_41776_() {
        return m_41720_().m_41462_();
    }

    public int m_41773_() {
        return damage;
    }

    /**
     * Damage lives in its own field, not under a Damage key in the tag as in Minecraft, so
     * m_41783_ never shows it.
     */
    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
    }

    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    public boolean m_41790_() {
        return m_41720_().m_5812_(this);
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        copy.damage = damage;
        return copy;
    }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    public void m_41640_(LivingEntity target, Player attacker) {
        if (m_41720_().m_7579_(this, target, attacker)) {
            attacker.m_36246_(Stats.f_12982_.m_12902_(m_41720_()));
        }
    }

    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        m_41720_().m_6883_(this, level, entity, slot, selected);
    }

    /**
     * A custom name in the tag is ignored, where Minecraft's hover name prefers it.
     */
    public Component m_41786_() {
        return Component.m_237115_(m_41720_().m_5524_());
    }

    /** The name, then the lines the item adds. */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        // Unlike Minecraft, the name is not styled and no enchantment or attribute lines follow.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }

    public CompoundTag serializeNBT() {
        CompoundTag saved = new CompoundTag();
        saved.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // Count is written as an int, where Minecraft writes a byte.
        saved.m_128405_("Count", m_41613_());
        if (tag != null) {
            saved.m_128365_("tag", tag.m_6426_());
        }
        if (damage > 0) {
            saved.m_128405_("Damage", damage);
        }
        return saved;
    }

    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id")));
        if (item == null || saved.m_128451_("Count") <= 0) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, saved.m_128451_("Count"));
        if (saved.m_128441_("tag")) {
            stack.tag = saved.m_128469_("tag").m_6426_();
        }
        stack.damage = saved.m_128451_("Damage");
        return stack;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
