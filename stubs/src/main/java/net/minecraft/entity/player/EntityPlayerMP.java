/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayerMP (see README, "Stand-ins"): only the members the project calls.
 * activateBlock, useHeldItem and breakBlock do what the player's clicks make the server do.
 */
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.Block;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.Achievement;
import net.minecraft.stats.StatBase;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class EntityPlayerMP extends EntityPlayer
{
    /** playerNetServerHandler */
    public NetHandlerPlayServer field_71135_a;
    /** mcServer */
    public final MinecraftServer field_71133_b;

    public EntityPlayerMP(MinecraftServer server, World world, GameProfile profile)
    {
        super(world, profile);
        this.field_71133_b = server;
    }

    /** only operators may use commands */
    public boolean func_70003_b(int permissionLevel, String command)
    {
        return field_71133_b.func_71203_ab().isOp(func_146103_bH());
    }

    /** sendContainerToPlayer */
    public void func_71120_a(Container container)
    {
        container.func_75142_b();
    }

    /** addStat: a new achievement is announced to everyone */
    public void func_71064_a(StatBase stat, int amount)
    {
        boolean announce = stat instanceof Achievement && !getStatFile().func_77443_a((Achievement) stat);
        super.func_71064_a(stat, amount);
        if (announce)
        {
            field_71133_b.func_71203_ab().func_148539_a(new ChatComponentTranslation("%s has just earned the achievement [%s]", func_70005_c_(), stat.func_150951_e()));
        }
    }

    /** Right-click on a block: PlayerInteractEvent, then the block's onBlockActivated, then the held item's onItemUse. */
    public boolean activateBlock(int x, int y, int z, int side)
    {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(this, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, side, field_70170_p)))
        {
            return false;
        }
        ItemStack held = func_70694_bm();
        Block block = field_70170_p.func_147439_a(x, y, z);
        if ((!func_70093_af() || held == null) && block.func_149727_a(field_70170_p, x, y, z, this, side, 0.5F, 0.5F, 0.5F))
        {
            return true;
        }
        if (held == null)
        {
            return false;
        }
        boolean used = held.func_77973_b().func_77648_a(held, this, field_70170_p, x, y, z, side, 0.5F, 0.5F, 0.5F);
        if (held.field_77994_a <= 0)
        {
            func_71028_bD();
        }
        return used;
    }

    /** Right-click in the air: PlayerInteractEvent, then the held item's onItemRightClick. */
    public void useHeldItem()
    {
        ItemStack held = func_70694_bm();
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(this, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, field_70170_p)) || held == null)
        {
            return;
        }
        int size = held.field_77994_a;
        ItemStack result = held.func_77973_b().func_77659_a(held, field_70170_p, this);
        if (result != held || result.field_77994_a != size)
        {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result != null && result.field_77994_a == 0 ? null : result;
        }
    }

    /** Breaks a block: BlockEvent.BreakEvent, the held item's onBlockStartBreak, then the block goes (dropped unless creative); an unbreakable block stays unless creative. */
    public boolean breakBlock(int x, int y, int z)
    {
        Block block = field_70170_p.func_147439_a(x, y, z);
        if (!field_71075_bZ.field_75098_d && block.func_149712_f(field_70170_p, x, y, z) < 0.0F)
        {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(block, this)))
        {
            return false;
        }
        ItemStack held = func_70694_bm();
        if (held != null && held.func_77973_b().onBlockStartBreak(held, x, y, z, this))
        {
            return false;
        }
        return field_70170_p.func_147480_a(x, y, z, !field_71075_bZ.field_75098_d);
    }
}
