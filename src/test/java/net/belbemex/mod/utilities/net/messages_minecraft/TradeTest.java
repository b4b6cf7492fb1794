package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Calendar;

import org.junit.Test;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class TradeTest {

    //Buying and selling at a trader and buying a banker day, as the trade screens send them; caps that fall
    //short and items the player lacks are refused
    @Test
    public void tradesChangeCapsAndInventory() throws Exception {
        ModClient client = ModClient.start("alice");
        EntityPlayerMP alice = client.player();
        DeciPlayerData data = DeciPlayerData.get(alice);
        data.setBottleCaps(100);
        trade(0, new ItemStack(Manager_Items.itemInfectionFix, 2), 40);
        assertEquals(60, data.getBottleCaps());
        assertEquals(60, DeciPlayerData.get(client.mc.field_71439_g).getBottleCaps());
        assertEquals(2, count(alice));
        trade(0, new ItemStack(Manager_Items.itemInfectionFix), 80);
        assertEquals(60, data.getBottleCaps());
        assertTrue(alice.getReceivedChatText().contains("You don't have enough bottle caps for that!"));

        trade(1, new ItemStack(Manager_Items.itemInfectionFix), 15);
        assertEquals(75, data.getBottleCaps());
        assertEquals(1, count(alice));
        trade(1, new ItemStack(Manager_Items.itemBoarMeat), 15);
        assertEquals(75, data.getBottleCaps());
        assertTrue(alice.getReceivedChatText().contains("You don't have that item or its damaged!"));

        trade(2, null, 10);
        assertEquals(65, data.getBottleCaps());
        assertEquals(1, data.getDaysBought());
        LocalDate today = LocalDate.now();
        assertEquals(today.getMonthValue() - 1, data.getLastBoughtDate().get(Calendar.MONTH));
        assertEquals(today.getDayOfWeek().getValue() % 7 + 1, data.getLastBoughtDate().get(Calendar.DAY_OF_WEEK));
        assertEquals(1, DeciPlayerData.get(client.mc.field_71439_g).getDaysBought());
    }

    private static void trade(int givenId, ItemStack givenStack, int givenCaps) {
        Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(givenId, givenStack, givenCaps));
    }

    private static int count(EntityPlayerMP givenPlayer) {
        int count = 0;
        for (ItemStack stack : givenPlayer.field_71071_by.field_70462_a) {
            count += stack != null && stack.func_77973_b() == Manager_Items.itemInfectionFix ? stack.field_77994_a : 0;
        }
        return count;
    }
}
