// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.world.item;

/** The vanilla items the mod names; the registry holds them under these ids. */
public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_42403_ = new Item(new Item.Properties());
    public static final Item f_42416_ = new Item(new Item.Properties());
    public static final Item f_42586_ = new Item(new Item.Properties());
    public static final Item f_42589_ = new PotionItem(new Item.Properties().m_41487_(1));
    public static final Item f_42590_ = new Item(new Item.Properties());
    public static final Item f_42592_ = new Item(new Item.Properties());
    public static final Item f_42593_ = new Item(new Item.Properties());
    public static final Item f_42735_ = new Item(new Item.Properties());
    public static final Item f_42736_ = new Item(new Item.Properties().m_41487_(1));
    public static final Item f_42739_ = new Item(new Item.Properties().m_41487_(1));
    public static final Item f_42748_ = new Item(new Item.Properties());
}
