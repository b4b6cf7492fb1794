/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.block.Block (see README, "Stand-ins"): only the members the project calls.
 * setBlockTextureName (func_149658_d) is public here: the project calls it from outside.
 */
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
    private static final Map<String, Block> blocksByName = new HashMap<String, Block>();

    /** blockMaterial */
    protected final Material field_149764_J;
    /** translucent */
    protected boolean field_149785_s;
    /** blockHardness */
    protected float field_149782_v;
    /** blockResistance */
    protected float field_149781_w;
    /** block bounds: minX, minY, minZ, maxX, maxY, maxZ */
    protected double field_149759_B;
    protected double field_149760_C;
    protected double field_149754_D;
    protected double field_149755_E;
    protected double field_149756_F;
    protected double field_149757_G;
    /** textureName */
    protected String field_149768_d;
    /** blockIcon */
    protected IIcon field_149761_L;
    private String unlocalizedName;

    public Block(Material material)
    {
        this.field_149764_J = material;
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Makes the block known to getBlockFromName under name. */
    public static void registerName(String name, Block block)
    {
        blocksByName.put(name, block);
    }

    /** getBlockFromName: "name" or "domain:name"; GameRegistry's blocks are found too */
    public static Block func_149684_b(String name)
    {
        Block air = net.minecraft.init.Blocks.field_150350_a; // makes sure the vanilla names are registered
        String plain = name.startsWith("minecraft:") ? name.substring(10) : name;
        // Unlike Minecraft, a name made of digits is never tried as a numeric block id here.
        Block block = blocksByName.get(plain);
        if (block == null)
        {
            block = cpw.mods.fml.common.registry.GameRegistry.findBlock(null, plain.contains(":") ? plain.substring(plain.indexOf(':') + 1) : plain);
        }
        return block;
    }

    /** setCreativeTab */
    public Block func_149647_a(CreativeTabs tab)
    {
        // The tab is ignored here, unlike Minecraft, which stores it as the block's creative tab.
        return this;
    }

    /** setBlockName */
    public Block func_149663_c(String name)
    {
        unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_149739_a()
    {
        return "tile." + unlocalizedName;
    }

    /** getLocalizedName (no language table: the translation key) */
    public String func_149732_F()
    {
        return StatCollector.func_74838_a(func_149739_a() + ".name");
    }

    /** setBlockTextureName */
    public Block func_149658_d(String textureName)
    {
        field_149768_d = textureName;
        return this;
    }

    /** getTextureName */
    protected String func_149641_N()
    {
        // Unlike Minecraft, the missing-texture name here leaves out the block's numeric id.
        return field_149768_d == null ? "MISSING_ICON_BLOCK_" + unlocalizedName : field_149768_d;
    }

    /** setHardness */
    protected Block func_149711_c(float hardness)
    {
        field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F)
        {
            field_149781_w = hardness * 5.0F;
        }
        return this;
    }

    /** setResistance */
    protected Block func_149752_b(float resistance)
    {
        field_149781_w = resistance * 3.0F;
        return this;
    }

    /** setBlockUnbreakable */
    protected Block func_149722_s()
    {
        return func_149711_c(-1.0F);
    }

    /** getBlockHardness: below 0 the block can't be mined */
    public float func_149712_f(World world, int x, int y, int z)
    {
        return field_149782_v;
    }

    /** disableStats */
    protected Block func_149649_H()
    {
        // Does nothing in this stub, unlike Minecraft, which turns off the block's statistics.
        return this;
    }

    /** getMaterial */
    public Material func_149688_o()
    {
        return field_149764_J;
    }

    /** setBlockBounds */
    public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        field_149759_B = minX;
        field_149760_C = minY;
        field_149754_D = minZ;
        field_149755_E = maxX;
        field_149756_F = maxY;
        field_149757_G = maxZ;
    }

    /** setBlockBoundsBasedOnState */
    public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {
    }

    /** getCollisionBoundingBoxFromPool */
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
    }

    /** getRenderType */
    public int func_149645_b()
    {
        return 0;
    }

    /** isOpaqueCube */
    public boolean func_149662_c()
    {
        return true;
    }

    /** renderAsNormalBlock */
    public boolean func_149686_d()
    {
        return true;
    }

    /** randomDisplayTick (client effects) */
    public void func_149734_b(World world, int x, int y, int z, Random random)
    {
    }

    /** onBlockAdded */
    public void func_149726_b(World world, int x, int y, int z)
    {
    }

    /** breakBlock: the block at x, y, z is being replaced */
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
    }

    /** onNeighborBlockChange */
    public void func_149695_a(World world, int x, int y, int z, Block neighbor)
    {
    }

    /** onBlockPlaced: returns the metadata to place */
    public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
    {
        return meta;
    }

    /** onBlockPlacedBy */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
    }

    /** onBlockActivated: right-clicked by a player */
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    /** onEntityCollidedWithBlock */
    public void func_149670_a(World world, int x, int y, int z, Entity entity)
    {
    }

    /** velocityToAddToEntity */
    public void func_149640_a(World world, int x, int y, int z, Entity entity, Vec3 velocity)
    {
    }

    /** canPlaceBlockAt */
    public boolean func_149742_c(World world, int x, int y, int z)
    {
        return world.func_147439_a(x, y, z).field_149764_J.func_76222_j();
    }

    /** damageDropped */
    public int func_149692_a(int meta)
    {
        return 0;
    }

    /** getItemDropped */
    public Item func_149650_a(int meta, Random random, int fortune)
    {
        return Item.func_150898_a(this);
    }

    /** quantityDropped */
    public int func_149745_a(Random random)
    {
        return 1;
    }

    /** dropBlockAsItem: drops the block's item(s) as entities */
    public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune)
    {
        if (world.field_72995_K)
        {
            return;
        }
        // Unlike Minecraft, each drop appears at the block's exact centre with no random offset,
        // and the doTileDrops game rule is not checked.
        int count = func_149745_a(world.field_73012_v);
        Item item = func_149650_a(meta, world.field_73012_v, fortune);
        for (int i = 0; i < count && item != null; i++)
        {
            EntityItem drop = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(item, 1, func_149692_a(meta)));
            world.func_72838_d(drop);
        }
    }

    /** getIcon */
    public IIcon func_149691_a(int side, int meta)
    {
        return field_149761_L;
    }

    /** registerBlockIcons */
    public void func_149651_a(IIconRegister register)
    {
        field_149761_L = register.func_94245_a(func_149641_N());
    }

    // Forge additions

    public boolean isLadder(IBlockAccess world, int x, int y, int z, EntityLivingBase entity)
    {
        return false;
    }

    public boolean hasTileEntity(int meta)
    {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(World world, int meta)
    {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, meta) : null;
    }

    /**
     * Ignored in this stub, unlike Forge, which records the tool class and level needed to harvest
     * the block.
     */
    public void setHarvestLevel(String toolClass, int level)
    {
    }

    @Override
    public String toString()
    {
        return func_149739_a();
    }
}
