/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.item.EntityFallingBlock (see README, "Stand-ins"): only the members the project calls.
 * It falls with gravity and, on landing, places its block there or drops it as an item.
 */
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity
{
    /** the falling block (read by reflection) */
    private Block field_145811_e;
    /** metadata */
    public int field_145814_a;
    /** fallTime */
    public int field_145812_b;
    /** shouldDropItem */
    public boolean field_145813_c = true;
    /** when set, the landing neither places nor drops the block (read by reflection) */
    private boolean field_145808_f;
    /** tileEntityData: copied into the placed block's tile entity */
    public NBTTagCompound field_145810_d;

    public EntityFallingBlock(World world)
    {
        super(world);
    }

    public EntityFallingBlock(World world, double x, double y, double z, Block block, int meta)
    {
        super(world);
        this.field_145811_e = block;
        this.field_145814_a = meta;
        this.field_70156_m = true;
        func_70105_a(0.98F, 0.98F);
        this.field_70129_M = field_70131_O / 2.0F;
        func_70107_b(x, y, z);
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
    }

    protected void func_70088_a()
    {
    }

    /** getBlock */
    public Block func_145805_f()
    {
        return field_145811_e;
    }

    public void func_70071_h_()
    {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        ++field_145812_b;
        field_70181_x -= 0.04D;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= 0.98D;
        field_70181_x *= 0.98D;
        field_70179_y *= 0.98D;
        if (field_70170_p.field_72995_K)
        {
            return;
        }
        int x = MathHelper.func_76128_c(field_70165_t);
        int y = MathHelper.func_76128_c(field_70163_u);
        int z = MathHelper.func_76128_c(field_70161_v);
        if (field_145812_b == 1)
        {
            if (field_70170_p.func_147439_a(x, y, z) != field_145811_e)
            {
                func_70106_y();
                return;
            }
            field_70170_p.func_147468_f(x, y, z);
        }
        // On landing this stub does not slow or bounce the entity, does not check whether the
        // block below would let it keep falling, and never copies field_145810_d into a tile
        // entity; Minecraft does all three.
        if (field_70122_E)
        {
            func_70106_y();
            if (!field_145808_f && field_70170_p.func_147472_a(field_145811_e, x, y, z, true, 1, null, null))
            {
                field_70170_p.func_147465_d(x, y, z, field_145811_e, field_145814_a, 3);
                if (field_145811_e instanceof BlockFalling)
                {
                    ((BlockFalling) field_145811_e).func_149828_a(field_70170_p, x, y, z, field_145814_a);
                }
            }
            else if (field_145813_c && !field_145808_f)
            {
                func_70099_a(new ItemStack(field_145811_e, 1, field_145811_e.func_149692_a(field_145814_a)), 0.0F);
            }
        }
        else if (field_145812_b > 600)
        {
            if (field_145813_c)
            {
                func_70099_a(new ItemStack(field_145811_e, 1, field_145811_e.func_149692_a(field_145814_a)), 0.0F);
            }
            func_70106_y();
        }
    }

    /**
     * The block itself is not saved here, so a reloaded entity has a null field_145811_e;
     * Minecraft also writes the block's id.
     */
    protected void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74768_a("Data", field_145814_a);
        nbt.func_74768_a("Time", field_145812_b);
        nbt.func_74757_a("DropItem", field_145813_c);
        if (field_145810_d != null)
        {
            nbt.func_74782_a("TileEntityData", field_145810_d);
        }
    }

    protected void func_70037_a(NBTTagCompound nbt)
    {
        field_145814_a = nbt.func_74762_e("Data");
        field_145812_b = nbt.func_74762_e("Time");
        field_145813_c = nbt.func_74767_n("DropItem");
        if (nbt.func_150297_b("TileEntityData", 10))
        {
            field_145810_d = nbt.func_74775_l("TileEntityData");
        }
    }
}
