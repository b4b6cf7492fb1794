/*
 * Keeps a lock as an array of pin indices. Using a lockpick on the block shuffles the pins on the
 * server and sends them to that player in a Message_Lockpicking. On the client the same click
 * opens the lockpicking GUI. A player with field_75098_d set skips picking and goes through
 * handleOpenLock to openLock, which plays the open sound. Only the lock length is written to NBT,
 * so after loading, the array holds zeros until generatePattern or setLockPins fills it.
 */
package net.belbemex.mod.common.entity.blockentities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Lockpicking;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityLockableBase
        extends TileEntity {
    private Random random;
    private int[] lockPins;

    /**
     * Leaves lockPins null, so getLockLength, generatePattern and saving throw until NBT is read
     * or setLockPins is called.
     */
    public TileEntityLockableBase() {
        random = new Random();
    }

    public TileEntityLockableBase(int lockLength) {
        random = new Random();
        lockPins = new int[lockLength];
    }

    /**
     * Every path returns true. Sneaking players and empty hands cause nothing on either side.
     */
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side) {
        if (!world.field_72995_K) {
            if (!player.func_70093_af() && player.func_70694_bm() != null) {
                if (player.func_70694_bm().func_77973_b() == Manager_Items.itemLockpick) {
                    // A lockpick on the server reshuffles the pins and tells them to the player's
                    // client, which opens GUI 0 for the same click.
                    generatePattern(world);
                    Decimation.mainNetworkChannel.sendTo(new Message_Lockpicking(this), (EntityPlayerMP) player);
                    return true;
                } else if (player.field_71075_bZ.field_75098_d) {
                    handleOpenLock(player);
                    return true;
                }
            }
        } else if (!player.func_70093_af()) {
            if (player.func_70694_bm() != null) {
                if (player.func_70694_bm().func_77973_b() == Manager_Items.itemLockpick) {
                    player.openGui(Decimation.instance, Variables_Common.guiIDLockpicking, world, x, y, z);
                    return true;
                } else if (player.field_71075_bZ.field_75098_d)
                    return true;
            }
        }
        return true;
    }

    /**
     * Fills a list with 0 to length-1 and shuffles it, so lockPins becomes a permutation in which
     * each index appears once; for example, length 3 might give [2, 0, 1]. A length of 0 leaves
     * the array empty.
     */
    public void generatePattern(World world) {
        if (!world.field_72995_K) {
            List<Integer> pinOrder = new ArrayList<>();
            pinOrder.clear();
            for (int i = 0; i < this.lockPins.length; i++) {
                pinOrder.add(i);
                Collections.shuffle(pinOrder);
            }
            Collections.shuffle(pinOrder);
            for (int k = 0; k < pinOrder.size(); k++)
                this.lockPins[k] = pinOrder.get(k);
        }
    }

    /**
     * Passes this object as the inventory only when the tile at its own position in the player's
     * world is a TileEntityLockableContainer; otherwise it passes null.
     */
    public void handleOpenLock(EntityPlayer player) {
        TileEntity tileEntity = player.field_70170_p.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        if (tileEntity instanceof TileEntityLockableContainer)
            openLock(player, (IInventory) this);
        else
            openLock(player, null);
    }

    /**
     * Plays the open sound at the block with a random pitch from 0.9 up to 1.05.
     */
    public void openLock(EntityPlayer player, IInventory inventory) {
        field_145850_b.func_72908_a((double) field_145851_c, (double) field_145848_d, (double) field_145849_e, "deci:item.lockpick.open", 1, 0.9f + random.nextFloat() * 0.15f);
    }

    public int getLockLength() {
        return lockPins.length;
    }

    /**
     * queueNumber must lie from 0 to getLockLength() minus 1.
     */
    public int getLockPin(int queueNumber) {
        return lockPins[queueNumber];
    }

    /**
     * Stores the given array reference itself, so later changes to it by the caller show here too.
     */
    public void setLockPins(int[] pins) {
        lockPins = pins;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbtTagCompound) {
        super.func_145839_a(nbtTagCompound);
        // The length is read as a short, and every pin starts at 0.
        lockPins = new int[nbtTagCompound.func_74765_d("LockLength")];
    }

    @Override
    public void func_145841_b(NBTTagCompound nbtTagCompound) {
        super.func_145841_b(nbtTagCompound);
        nbtTagCompound.func_74777_a("LockLength", (short) lockPins.length);
    }

    /**
     * True only while the world still holds this object at its coordinates and the player's
     * squared distance to the block centre is at most 64, meaning within 8 blocks.
     */
    public boolean isUseableByPlayer(EntityPlayer player) {
        if (this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this)
            return false;
        return player.func_70092_e((double) this.field_145851_c + 0.5D, (double) this.field_145848_d + 0.5D, (double) this.field_145849_e + 0.5D) <= 64.0D;
    }
}
