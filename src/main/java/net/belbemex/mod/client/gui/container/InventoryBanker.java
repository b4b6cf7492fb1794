package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

/**
 * The player's bank, as the banker screen shows it: every change is written back into the
 * player's banker items (saved with the player). Items go in only while bank days are left.
 */
public class InventoryBanker extends InventoryBasic
{
    /** True while the container fills the slots from the saved items. */
    public boolean editing = false;
    private final EntityPlayer player;
    private final ContainerBankerTrader container;

    public InventoryBanker(ContainerBankerTrader container, EntityPlayer player)
    {
        super("container.banker", false, DeciPlayerData.BANKER_SLOTS);
        this.container = container;
        this.player = player;
    }

    @Override
    public void func_70296_d()
    {
        super.func_70296_d();
        if (!editing)
        {
            ItemStack[] items = DeciPlayerData.get(player).getBankerItems();
            for (int i = 0; i < func_70302_i_(); i++)
            {
                items[i] = func_70301_a(i);
            }
            container.func_75142_b();
        }
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack)
    {
        return DeciPlayerData.get(player).getBDays() > 0;
    }
}
