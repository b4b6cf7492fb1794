/*
 * Implements a grenade whose throw is decided on the client by polling the mouse. Each update of
 * the held stack reads both buttons, sets a base force (left long, right short) and adds a
 * movement bonus. Once both buttons are released, the force goes to the server in a
 * Message_Grenade. onGrenadeThrown spawns the EntityGrenade and uses up one grenade. Button state
 * sits in static fields, and the pending flag and force sit on the single item instance, so every
 * stack of this item shares them.
 */
package net.belbemex.mod.common.item.weapon.projectile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.projectile.EntityGrenade;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Grenade;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import org.lwjgl.input.Mouse;

public class ItemGrenade extends Item {

    /** Whether the right mouse button is held */
    public static boolean rightHeld;
    /** Whether the right mouse button was held on the last update */
    public static boolean lastRightHeld = rightHeld;
    /** Whether the left mouse button is held */
    public static boolean leftHeld;
    /** Whether the left mouse button was held on the last update */
    public static boolean lastLeftHeld = leftHeld;

    /** Whether a throw is pending until the mouse buttons are released */
    public boolean throwing = false;
    public boolean throwingDouble = false;
    /** The force at which the grenade will be thrown */
    public double throwingForce = 1.1;

    public ItemGrenade() {
        // Caps a stack at four grenades.
        this.func_77625_d(4);
    }

    /**
     * Called for each stack in the inventory every tick, but works only in a client world with no
     * screen open. For the local player it also returns unless this stack is the one in hand, so
     * only the held stack samples the mouse.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean isHeld) {
        if (world.field_72995_K && Minecraft.func_71410_x().field_71462_r == null) {
            double runningForce = 0;
            if (entity instanceof EntityPlayerSP) {
                EntityPlayerSP playersp = (EntityPlayerSP) entity;
                int running = Math.round(playersp.field_70701_bs);
                // Rounded forward input times 0.13: full forward input rounds to 1 and adds 0.13,
                // full backward subtracts 0.13, and sprinting adds another 0.13.
                runningForce = running * 0.13;
                if (playersp.func_70051_ag()) {
                    runningForce += 0.13;
                }
                if (playersp.func_70694_bm() == null || playersp.func_70694_bm() != itemstack) {
                    return;
                }
            }

            lastRightHeld = rightHeld;
            rightHeld = Mouse.isButtonDown(Mouse.getButtonIndex("BUTTON1"));
            lastLeftHeld = leftHeld;
            leftHeld = Mouse.isButtonDown(Mouse.getButtonIndex("BUTTON0"));
            if (leftHeld) {
                throwingForce = 1.5;
                this.throwing = true;
            }
            // Checked after the left button, so with both buttons down the short 0.6 force wins.
            if (rightHeld) {
                throwingForce = 0.6;
                this.throwing = true;
            }
            // Added only on a tick a button is held, and the base force is reset on each of those
            // ticks, so only the last held tick's running bonus counts.
            if (leftHeld || rightHeld) {
                // Left-click while sprinting forward gives 1.5 + 0.13 + 0.13 = 1.76. Right-click
                // while walking backward gives 0.6 - 0.13 = 0.47.
                throwingForce += runningForce;
            }

            // Fires on the first tick with both buttons up after a press. If the player is not
            // holding a grenade then, throwing stays true and the check repeats on later ticks.
            if (!leftHeld && !rightHeld && throwing) {
                if (entity instanceof EntityPlayer && ((EntityPlayer) entity).func_70694_bm() != null && ((EntityPlayer) entity).func_70694_bm().func_77973_b() instanceof ItemGrenade) {
                    entity.func_85030_a("deci:item.grenade.throw", 1, 1);
                    // The message carries only the force value. The flag is cleared after sending
                    // so one press sends one message.
                    Decimation.mainNetworkChannel.sendToServer(new Message_Grenade(throwingForce));
                    throwing = false;
                }
            }

        }
    }

    /**
     * Does nothing unless the given stack is this item and the player's pickup timer is zero or
     * below. Otherwise it swings the arm, spawns the grenade and may take one from the stack.
     */
    public void onGrenadeThrown(ItemStack itemstack, World world, EntityPlayer player, double force) {
        DeciPlayerData playerData = DeciPlayerData.get(player);
        if (itemstack.func_77973_b() != null && itemstack.func_77973_b() == this && playerData.getPickupTimer() <= 0) {

            player.func_71038_i();

            double timeSeconds = 1.7;
            // 1.7 seconds at 20 ticks per second is passed as 34 ticks.
            world.func_72838_d(new EntityGrenade(world, player, force, (int) (timeSeconds * 20)));
            // Creative players keep their grenade. Others lose one from the stack currently in
            // hand, which is read again here rather than taken from itemstack, and the inventory
            // is then synced.
            if (!player.field_71075_bZ.field_75098_d) {
                player.func_70694_bm().field_77994_a--;
                playerData.syncPlayerInventoryGlobally();
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        tooltip.add("Left-click" + EnumChatFormatting.RED + " Long Throw");
        tooltip.add("Right-click" + EnumChatFormatting.RED + " Short Throw");
    }

    /**
     * Returning true from these Forge hooks cancels normal swing handling, the entity hit and
     * block breaking, so clicks with a grenade only drive the throw logic.
     */
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        return true;
    }

    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        return true;
    }

    public boolean onBlockStartBreak(ItemStack itemstack, int X, int Y, int Z, EntityPlayer player) {
        return true;
    }
}
