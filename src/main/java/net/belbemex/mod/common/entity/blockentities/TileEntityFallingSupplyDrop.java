/*
 * Carries the supply-drop block as a falling-block entity that drops, lands and then places
 * itself. A static initializer gets method handles to two fields of EntityFallingBlock by name: a
 * setter for the carried block and a getter for field_145808_f. The world-only constructor writes
 * the supply-drop block through the setter. The float constructor hands the block to the
 * superclass instead. The overridden update moves the entity, removes it on landing with a custom
 * sound, and then either places the block and merges saved tile data into it, or drops it as an
 * item.
 */
package net.belbemex.mod.common.entity.blockentities;

import com.google.common.base.Throwables;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.util.Iterator;

import net.belbemex.mod.common.managers.Manager_Blocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class TileEntityFallingSupplyDrop
        extends EntityFallingBlock {
    /**
     * Both handles are typed exactly, so each invokeExact call must cast the receiver to
     * EntityFallingBlock, and the value to Block where one is set, or the call throws
     * WrongMethodTypeException.
     */
    private static final MethodHandle setBlock;
    private static final MethodHandle getfield_145808_f;

    static {
        // findField is given two names and tries them in turn, so the lookup works with whichever
        // name the field has at runtime.
        Field field = ReflectionHelper.findField(
                EntityFallingBlock.class,
                "blockObj",
                "field_145811_e"
        );

        // Throwables.propagate rethrows IllegalAccessException unchecked, so a failed unreflect
        // aborts class initialisation instead of leaving the final handle unset.
        try {
            setBlock = MethodHandles.publicLookup().unreflectSetter(field);
        } catch (IllegalAccessException x) {
            throw Throwables.propagate(x);
        }

        // Only one name is given here, so the lookup depends on the field having exactly that name
        // at runtime.
        field = ReflectionHelper.findField(
                EntityFallingBlock.class,
                "field_145808_f"
        );

        try {
            getfield_145808_f = MethodHandles.publicLookup().unreflectGetter(field);
        } catch (IllegalAccessException x) {
            throw Throwables.propagate(x);
        }
    }

    /**
     * super(world) takes no block, so the carried block is written afterwards through the setter
     * handle.
     */
    public TileEntityFallingSupplyDrop(World world) {
        super(world);
        try {
            setBlock.invokeExact((EntityFallingBlock) this, (Block) Manager_Blocks.blockSupplyDrop);
        } catch (Throwable x) {
            throw Throwables.propagate(x);
        }
    }

    /**
     * Double arguments select this constructor, which reaches the block setup above and then calls
     * func_70107_b with the coordinates. Float arguments select the one below instead.
     */
    public TileEntityFallingSupplyDrop(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    /**
     * Passes the block and 0 straight to the superclass constructor, so no reflection runs on this
     * path.
     */
    public TileEntityFallingSupplyDrop(World world, float x, float y, float z) {
        super(world, x, y, z, Manager_Blocks.blockSupplyDrop, 0);
    }

    /**
     * Any Throwable from invokeExact, checked or not, is rethrown unchecked, so callers need no
     * try block.
     */
    private boolean getfield_145808_f() {
        try {
            return (boolean) getfield_145808_f.invokeExact((EntityFallingBlock) this);
        } catch (Throwable x) {
            throw Throwables.propagate(x);
        }
    }

    /**
     * The entity is removed at once when the carried block's material is field_151579_a. Otherwise
     * the full step below runs.
     */
    @Override
    public void func_70071_h_() {
        if (func_145805_f().func_149688_o() == Material.field_151579_a) {
            func_70106_y();
        } else {
            // Copies the three fields into their counterparts before func_70091_d changes them.
            field_70169_q = field_70165_t;
            field_70167_r = field_70163_u;
            field_70166_s = field_70161_v;
            // field_145812_b counts updates. A value of 1 marks the first update below, and 10000
            // is the cutoff in the last branch.
            ++field_145812_b;
            // The second value loses about 0.09 per update before the move, and then all three
            // shrink to 0.8 of themselves. For example, starting from 0 it moves with -0.09 and
            // ends the update at -0.072.
            field_70181_x -= 0.08999999910593033;
            func_70091_d(field_70159_w, field_70181_x, field_70179_y);
            field_70159_w *= 0.8;
            field_70181_x *= 0.8;
            field_70179_y *= 0.8;

            // Everything below runs only on the server side, where field_72995_K is false.
            if (!field_70170_p.field_72995_K) {
                int blockX = MathHelper.func_76128_c(field_70165_t);
                int blockY = MathHelper.func_76128_c(field_70163_u);
                int blockZ = MathHelper.func_76128_c(field_70161_v);

                // On the first update, the block at the floored position must still be the carried
                // block, or the entity is discarded. If it is, that block is cleared through
                // func_147468_f.
                if (field_145812_b == 1) {
                    if (field_70170_p.func_147439_a(blockX, blockY, blockZ) != func_145805_f()) {
                        func_70106_y();
                        return;
                    }
                    field_70170_p.func_147468_f(blockX, blockY, blockZ);
                }

                // When field_70122_E is set, the first and third values keep 70% and the second is
                // reversed and halved; for example, -0.4 becomes 0.2.
                if (field_70122_E) {
                    field_70159_w *= 0.699999988079071;
                    field_70179_y *= 0.699999988079071;
                    field_70181_x *= -0.5;

                    // Standing in Blocks.field_150326_M skips this branch entirely. Any other
                    // block plays the drop sound and removes the entity before placement is tried.
                    if (field_70170_p.func_147439_a(blockX, blockY, blockZ) != Blocks.field_150326_M) {
                        func_85030_a("deci:block.supplydrop.drop", 1, 1f);
                        func_70106_y();

                        // Placement needs four checks, tried in order, with evaluation stopping at
                        // the first failure: field_145808_f is false, func_147472_a accepts the
                        // block, func_149831_e is false for the block below, and func_147465_d
                        // succeeds with flag 3.
                        if (!getfield_145808_f() && field_70170_p.func_147472_a(func_145805_f(), blockX, blockY, blockZ, true, 1, null, null) && !BlockFalling.func_149831_e(field_70170_p, blockX, blockY - 1, blockZ) && field_70170_p.func_147465_d(blockX, blockY, blockZ, func_145805_f(), field_145814_a, 3)) {
                            if (func_145805_f() instanceof BlockFalling)
                                ((BlockFalling) func_145805_f()).func_149828_a(field_70170_p, blockX, blockY, blockZ, field_145814_a);

                            // Merges field_145810_d into the new tile: the tile's current data is
                            // written out, every key except x, y and z is replaced with a copy,
                            // and the result is read back. This way the tile keeps its own
                            // coordinates.
                            if (field_145810_d != null && func_145805_f() instanceof ITileEntityProvider) {
                                TileEntity tileentity = field_70170_p.func_147438_o(blockX, blockY, blockZ);

                                if (tileentity != null) {
                                    NBTTagCompound nbttagcompound = new NBTTagCompound();
                                    tileentity.func_145841_b(nbttagcompound);
                                    Iterator iterator = field_145810_d.func_150296_c().iterator();

                                    while (iterator.hasNext()) {
                                        String key = (String) iterator.next();
                                        NBTBase nbtbase = field_145810_d.func_74781_a(key);

                                        if (!key.equals("x") && !key.equals("y") && !key.equals("z"))
                                            nbttagcompound.func_74782_a(key, nbtbase.func_74737_b());
                                    }

                                    tileentity.func_145839_a(nbttagcompound);
                                    tileentity.func_70296_d();
                                }
                            }
                        } else if (field_145813_c && !getfield_145808_f())
                            func_70099_a(new ItemStack(func_145805_f(), 1, func_145805_f().func_149692_a(field_145814_a)), 0.0F);
                    }
                } else if (field_145812_b > 10000 && !field_70170_p.field_72995_K
                           && (blockY < 1 || blockY > 256
                           || field_145812_b > 10000)) {
                    // Reached only off the ground after more than 10000 updates. The block item
                    // drops when field_145813_c is set, and the entity is then removed.
                    if (field_145813_c)
                        func_70099_a(new ItemStack(func_145805_f(), 1, func_145805_f().func_149692_a(field_145814_a)), 0.0F);

                    func_70106_y();
                }
            }
        }
    }
}
