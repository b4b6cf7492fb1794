/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.Item (see README, "Stand-ins"): only the members the project calls.
 * Each new item gets the next numeric id.
 */
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item
{
    private static final List<Item> itemsById = new ArrayList<Item>();
    private static final Map<Block, Item> itemsByBlock = new HashMap<Block, Item>();

    private final int itemId;
    protected int field_77777_bU = 64;
    private int maxDamage;
    protected boolean field_77787_bX;
    private String unlocalizedName;
    protected String field_111218_cA;
    protected IIcon field_77791_bV;

    /**
     * Here each new Item takes the next id, counting from 0, as it is built, so ids follow
     * construction order; Minecraft's constructor assigns none, and the item registry gives the id
     * when the item is registered.
     */
    public Item()
    {
        synchronized (itemsById)
        {
            itemId = itemsById.size();
            itemsById.add(this);
        }
    }

    /** getIdFromItem */
    public static int func_150891_b(Item item)
    {
        return item == null ? 0 : item.itemId;
    }

    /** getItemById */
    public static Item func_150899_d(int id)
    {
        synchronized (itemsById)
        {
            return id >= 0 && id < itemsById.size() ? itemsById.get(id) : null;
        }
    }

    /** getItemFromBlock: the block's registered ItemBlock (made on first use for a block registered without one) */
    public static Item func_150898_a(Block block)
    {
        if (block == null)
        {
            return null;
        }
        synchronized (itemsByBlock)
        {
            Item item = itemsByBlock.get(block);
            // For a block with no item, this stub makes, stores and returns a new ItemBlock, which
            // also uses up the next id; Minecraft's lookup goes through the item registry and
            // gives null for such a block.
            if (item == null)
            {
                item = new ItemBlock(block);
                itemsByBlock.put(block, item);
            }
            return item;
        }
    }

    /** Makes item the item of block (GameRegistry.registerBlock calls it). */
    public static void registerItemBlock(Block block, Item item)
    {
        synchronized (itemsByBlock)
        {
            itemsByBlock.put(block, item);
        }
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size)
    {
        field_77777_bU = size;
        return this;
    }

    /** setMaxDamage */
    public Item func_77656_e(int damage)
    {
        maxDamage = damage;
        return this;
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name)
    {
        unlocalizedName = name;
        return this;
    }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab)
    {
        // The tab is dropped here, whereas Minecraft's setCreativeTab stores it so that
        // getCreativeTab returns it.
        return this;
    }

    /** setTextureName */
    public Item func_111206_d(String iconName)
    {
        field_111218_cA = iconName;
        return this;
    }

    /** setFull3D */
    public Item func_77664_n()
    {
        // Sets nothing here; Minecraft's setFull3D turns on the flag that isFull3D returns.
        return this;
    }

    /** getMaxDamage */
    public int func_77612_l()
    {
        return maxDamage;
    }

    /** isDamageable */
    public boolean func_77645_m()
    {
        return maxDamage > 0 && !field_77787_bX;
    }

    /** getItemStackLimit */
    public int func_77639_j()
    {
        return field_77777_bU;
    }

    /** getMetadata: the block metadata placed for an item damage */
    public int func_77647_b(int damage)
    {
        return 0;
    }

    /** getUnlocalizedName */
    public String func_77658_a()
    {
        return "item." + unlocalizedName;
    }

    /** getUnlocalizedName for a stack */
    public String func_77667_c(ItemStack stack)
    {
        return func_77658_a();
    }

    /** getItemStackDisplayName (no language table: the translation key) */
    public String func_77653_i(ItemStack stack)
    {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    /** getIconString */
    protected String func_111208_A()
    {
        return field_111218_cA == null ? "MISSING_ICON_ITEM_" + itemId + "_" + unlocalizedName : field_111218_cA;
    }

    /** onUpdate: ticked while in a player's inventory */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isCurrentItem)
    {
    }

    /** addInformation: tooltip lines */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
    }

    /** onItemRightClick */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        return stack;
    }

    /** onEaten: the use (func_77626_a ticks) finished */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
    {
        return stack;
    }

    /** onItemUse: used on a block */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    /** itemInteractionForEntity */
    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target)
    {
        return false;
    }

    /** hitEntity */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        return false;
    }

    /** getItemUseAction */
    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.none;
    }

    /** getMaxItemUseDuration */
    public int func_77626_a(ItemStack stack)
    {
        return 0;
    }

    /** registerIcons */
    public void func_94581_a(IIconRegister register)
    {
        field_77791_bV = register.func_94245_a(func_111208_A());
    }

    /** getIconFromDamage */
    public IIcon func_77617_a(int damage)
    {
        return field_77791_bV;
    }

    /** getIconFromDamageForRenderPass */
    public IIcon func_77618_c(int damage, int pass)
    {
        return func_77617_a(damage);
    }

    /** getColorFromItemStack */
    public int func_82790_a(ItemStack stack, int pass)
    {
        return 16777215;
    }

    /** requiresMultipleRenderPasses */
    public boolean func_77623_v()
    {
        return false;
    }

    // Forge additions

    public int getDamage(ItemStack stack)
    {
        return stack.field_77991_e;
    }

    public void setDamage(ItemStack stack, int damage)
    {
        stack.field_77991_e = Math.max(damage, 0);
    }

    public int getMaxDamage(ItemStack stack)
    {
        return func_77612_l();
    }

    public int getItemStackLimit(ItemStack stack)
    {
        return func_77639_j();
    }

    public IIcon getIcon(ItemStack stack, int pass)
    {
        return func_77618_c(stack.func_77960_j(), pass);
    }

    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
        return getIcon(stack, renderPass);
    }

    public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
    {
        return false;
    }

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
    {
        return false;
    }

    public boolean onBlockStartBreak(ItemStack stack, int x, int y, int z, EntityPlayer player)
    {
        return false;
    }

    public boolean onDroppedByPlayer(ItemStack stack, EntityPlayer player)
    {
        return true;
    }

    public boolean isValidArmor(ItemStack stack, int armorType, Entity entity)
    {
        // Only an ItemArmor of the matching type passes here; Minecraft's also accepts the pumpkin
        // block item and the skull item for the helmet slot (type 0).
        return this instanceof ItemArmor && ((ItemArmor) this).field_77881_a == armorType;
    }

    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, int armorSlot)
    {
        return null;
    }

    @Override
    public String toString()
    {
        return func_77658_a();
    }
}
