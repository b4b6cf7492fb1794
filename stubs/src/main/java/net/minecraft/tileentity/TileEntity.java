/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.tileentity.TileEntity (see README, "Stand-ins"): only the members the project calls.
 * GameRegistry.registerTileEntity fills the id <-> class maps used to save and load tile entities.
 */
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity
{
    private static final Map<String, Class<? extends TileEntity>> nameToClassMap = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> classToNameMap = new HashMap<Class<? extends TileEntity>, String>();

    /** worldObj */
    protected World field_145850_b;
    /** xCoord, yCoord, zCoord */
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;
    /** tileEntityInvalid */
    protected boolean field_145846_f;

    /** addMapping */
    public static void func_145826_a(Class<? extends TileEntity> tileEntityClass, String id)
    {
        // A second mapping for the same id silently replaces the first here, unlike the real
        // addMapping, which throws IllegalArgumentException for a duplicate id.
        nameToClassMap.put(id, tileEntityClass);
        classToNameMap.put(tileEntityClass, id);
    }

    /** createAndLoadEntity: null for an unknown id */
    public static TileEntity func_145827_c(NBTTagCompound nbt)
    {
        Class<? extends TileEntity> type = nameToClassMap.get(nbt.func_74779_i("id"));
        if (type == null)
        {
            return null;
        }
        try
        {
            TileEntity te = type.newInstance();
            te.func_145839_a(nbt);
            return te;
        }
        catch (ReflectiveOperationException e)
        {
            // A class that cannot be instantiated throws here, unlike the real method, which
            // prints the error and gives null.
            throw new RuntimeException("cannot create tile entity " + type.getName(), e);
        }
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound nbt)
    {
        field_145851_c = nbt.func_74762_e("x");
        field_145848_d = nbt.func_74762_e("y");
        field_145849_e = nbt.func_74762_e("z");
    }

    /** writeToNBT */
    public void func_145841_b(NBTTagCompound nbt)
    {
        String id = classToNameMap.get(getClass());
        if (id == null)
        {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        nbt.func_74778_a("id", id);
        nbt.func_74768_a("x", field_145851_c);
        nbt.func_74768_a("y", field_145848_d);
        nbt.func_74768_a("z", field_145849_e);
    }

    /** updateEntity: called every world tick */
    public void func_145845_h()
    {
    }

    /** setWorldObj */
    public void func_145834_a(World world)
    {
        field_145850_b = world;
    }

    /** markDirty */
    public void func_70296_d()
    {
    }

    /** isInvalid */
    public boolean func_145837_r()
    {
        return field_145846_f;
    }

    /** invalidate */
    public void func_145843_s()
    {
        field_145846_f = true;
    }

    /** validate */
    public void func_145829_t()
    {
        field_145846_f = false;
    }
}
