package net.belbemex.mod.common.entity.living.traders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.ingame.GuiTrade;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.common.enums.EnumTraderTeam;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Base of every trader. Each trader class fills its trade list in its constructor; the list is kept
 * once per class in trades, which the trade screen reads. A right-click opens the trade screen
 * (the banker's screen for the banker). Traders never despawn and CommonEvents keeps them from
 * being hurt.
 */
public class EntityTraderMob extends EntityCreature {

    public static final Map<Class<?>, List<Trade>> trades = new HashMap<Class<?>, List<Trade>>();

    private EnumTraderTeam traderTeam;

    public EntityTraderMob(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100.0D);
    }

    /**
     * Adds the item to this trader class's list unless it is already there, so building more
     * traders of a class does not grow the list.
     */
    public void addTradableItem(Item item, int buyPrice, int sellPrice) {
        synchronized (trades) {
            List<Trade> list = trades.get(getClass());
            if (list == null) {
                list = new ArrayList<Trade>();
                trades.put(getClass(), list);
            }
            for (Trade trade : list) {
                if (trade.stack.func_77973_b() == item) {
                    return;
                }
            }
            list.add(new Trade(new ItemStack(item), buyPrice, sellPrice));
        }
    }

    public void setTraderTeam(EnumTraderTeam traderTeam) {
        this.traderTeam = traderTeam;
    }

    @Override
    protected boolean func_70085_c(EntityPlayer player) {
        if (field_70170_p.field_72995_K) {
            openTradeScreen(player);
        }
        return true;
    }

    /**
     * The trade screen has no server side, so the client opens it itself for this trader.
     */
    @SideOnly(Side.CLIENT)
    protected void openTradeScreen(EntityPlayer player) {
        GuiTrade.trader = this;
        player.openGui(Decimation.instance, Variables_Common.guiIDTrade, field_70170_p, func_145782_y(), 0, 0);
    }

    @Override
    protected boolean func_70692_ba() {
        return false;
    }

    @Override
    public boolean func_70650_aV() {
        return true;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        if (traderTeam != null) {
            nbt.func_74778_a("TraderTeam", traderTeam.name());
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        if (nbt.func_74764_b("TraderTeam")) {
            traderTeam = EnumTraderTeam.valueOf(nbt.func_74779_i("TraderTeam"));
        }
    }
}
