/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.item.EntityItem (see README, "Stand-ins"): only the members the project calls.
 * A dropped stack: it does not fall; a player touching it picks it up through EntityItemPickupEvent.
 */
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class EntityItem extends Entity
{
    /** age */
    public int field_70292_b;
    /** delayBeforeCanPickup */
    public int field_145804_b;
    /** Forge: ticks before it despawns */
    public int lifespan = 6000;
    private ItemStack stack;

    public EntityItem(World world)
    {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z)
    {
        this(world);
        func_70107_b(x, y, z);
        field_70177_z = (float) (Math.random() * 360.0D);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack)
    {
        this(world, x, y, z);
        this.stack = stack;
    }

    protected void func_70088_a()
    {
    }

    /** getEntityItem */
    public ItemStack func_92059_d()
    {
        return stack;
    }

    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (field_145804_b > 0)
        {
            --field_145804_b;
        }
        if (Math.abs(field_70159_w) + Math.abs(field_70181_x) + Math.abs(field_70179_y) > 0.001D)
        {
            func_70091_d(field_70159_w, field_70181_x, field_70179_y);
            field_70159_w *= 0.9D;
            field_70181_x *= 0.9D;
            field_70179_y *= 0.9D;
        }
        // Expiry posts no ItemExpireEvent in this stub, so handlers cannot extend the lifespan as
        // they can under Forge.
        if (++field_70292_b >= lifespan || stack == null || stack.field_77994_a <= 0)
        {
            func_70106_y();
        }
    }

    /** onCollideWithPlayer: picked up unless an EntityItemPickupEvent handler cancels */
    public void func_70100_b_(EntityPlayer player)
    {
        if (field_70170_p.field_72995_K || field_145804_b > 0 || field_70128_L || stack == null)
        {
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, this)))
        {
            return;
        }
        // A handler's ALLOW result does not force the pickup here, and no pickup sound,
        // achievements or FML item pickup event follow, unlike Forge.
        if (stack.field_77994_a <= 0 || player.field_71071_by.func_70441_a(stack))
        {
            if (stack.field_77994_a <= 0)
            {
                func_70106_y();
            }
        }
    }

    public String func_70005_c_()
    {
        return stack == null ? "item" : "item." + stack.func_77977_a();
    }

    public void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74777_a("Age", (short) field_70292_b);
        nbt.func_74777_a("PickupDelay", (short) field_145804_b);
        if (stack != null)
        {
            nbt.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
        }
    }

    public void func_70037_a(NBTTagCompound nbt)
    {
        field_70292_b = nbt.func_74765_d("Age");
        field_145804_b = nbt.func_74765_d("PickupDelay");
        stack = ItemStack.func_77949_a(nbt.func_74775_l("Item"));
        if (stack == null)
        {
            func_70106_y();
        }
    }
}
