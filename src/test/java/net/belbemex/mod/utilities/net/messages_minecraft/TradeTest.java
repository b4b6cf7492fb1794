package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Medical;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class TradeTest {

    private static ModClient client;

    //alice, beside a medic as the server places him (infection fix 800 to buy, 400 back; a rag 30 and 15)
    @BeforeClass
    public static void start() throws Exception {
        client = ModClient.start("alice");
        EntityPlayerMP alice = client.player();
        alice.field_70170_p.func_72838_d(new EntityTrader_Medical(alice.field_70170_p));
    }

    //Each case starts with an empty inventory and no banker day
    @Before
    public void emptyInventory() {
        EntityPlayerMP alice = client.player();
        Arrays.fill(alice.field_71071_by.field_70462_a, null);
        DeciPlayerData.get(alice).setDaysBought(0);
        DeciPlayerData.get(alice).sync();
    }

    //Buying and selling at the medic and buying a banker day, as the trade screens send them; caps that fall
    //short and items the player lacks are refused
    @Test
    public void tradesChangeCapsAndInventory() throws Exception {
        EntityPlayerMP alice = client.player();
        DeciPlayerData data = DeciPlayerData.get(alice);
        data.setBottleCaps(1000);
        trade(0, new ItemStack(Manager_Items.itemInfectionFix), 800);
        assertEquals(200, data.getBottleCaps());
        assertEquals(200, DeciPlayerData.get(client.mc.field_71439_g).getBottleCaps());
        assertEquals(1, count(alice, Manager_Items.itemInfectionFix));
        trade(0, new ItemStack(Manager_Items.itemInfectionFix), 800);
        assertEquals(200, data.getBottleCaps());
        assertTrue(alice.getReceivedChatText().contains("You don't have enough bottle caps for that!"));

        trade(1, new ItemStack(Manager_Items.itemInfectionFix), 400);
        assertEquals(600, data.getBottleCaps());
        assertEquals(0, count(alice, Manager_Items.itemInfectionFix));
        trade(1, new ItemStack(Manager_Items.itemBandage), 30);
        assertEquals(600, data.getBottleCaps());
        assertTrue(alice.getReceivedChatText().contains("You don't have that item or its damaged!"));

        trade(2, null, 10);
        assertEquals(590, data.getBottleCaps());
        assertEquals(1, data.getDaysBought());
        LocalDate today = LocalDate.now();
        assertEquals(today.getMonthValue() - 1, data.getLastBoughtDate().get(Calendar.MONTH));
        assertEquals(today.getDayOfWeek().getValue() % 7 + 1, data.getLastBoughtDate().get(Calendar.DAY_OF_WEEK));
        assertEquals(1, DeciPlayerData.get(client.mc.field_71439_g).getDaysBought());
    }

    //The server trades what its traders offer at their prices: a buy gets the trader's one rag, whatever stack
    //the client names, a price the medic doesn't ask buys nothing, a sale pays the medic's price and a banker
    //day costs the banker's 10 caps, whatever the client sends
    @Test
    public void pricesAndGoodsAreTheTraders() throws Exception {
        EntityPlayerMP alice = client.player();
        DeciPlayerData data = DeciPlayerData.get(alice);
        data.setBottleCaps(100);
        trade(0, new ItemStack(Manager_Items.itemRag, 5), 30);
        assertEquals(70, data.getBottleCaps());
        assertEquals(1, count(alice, Manager_Items.itemRag));
        trade(0, new ItemStack(Manager_Items.itemBandage), 1);
        assertEquals(70, data.getBottleCaps());
        assertEquals(0, count(alice, Manager_Items.itemBandage));

        trade(1, new ItemStack(Manager_Items.itemRag), 100);
        assertEquals(70, data.getBottleCaps());
        assertEquals(1, count(alice, Manager_Items.itemRag));

        trade(2, null, 0);
        assertEquals(60, data.getBottleCaps());
        assertEquals(1, data.getDaysBought());
    }

    //A buy with no room left in the inventory drops the bought rag at the player, who paid for it
    @Test
    public void aBuyWithAFullInventoryDropsTheItem() throws Exception {
        EntityPlayerMP alice = client.player();
        DeciPlayerData data = DeciPlayerData.get(alice);
        data.setBottleCaps(100);
        ItemStack[] inventory = alice.field_71071_by.field_70462_a;
        for (int i = 0; i < inventory.length; i++) {
            inventory[i] = new ItemStack(Manager_Items.itemBandage, 64);
        }
        trade(0, new ItemStack(Manager_Items.itemRag), 30);
        assertEquals(70, data.getBottleCaps());
        EntityItem drop = null;
        for (Object o : alice.field_70170_p.field_72996_f) {
            drop = o instanceof EntityItem ? (EntityItem) o : drop;
        }
        assertNotNull(drop);
        assertSame(Manager_Items.itemRag, drop.func_92059_d().func_77973_b());
    }

    private static void trade(int givenId, ItemStack givenStack, int givenCaps) {
        Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(givenId, givenStack, givenCaps));
    }

    private static int count(EntityPlayerMP givenPlayer, Item givenItem) {
        int count = 0;
        for (ItemStack stack : givenPlayer.field_71071_by.field_70462_a) {
            count += stack != null && stack.func_77973_b() == givenItem ? stack.field_77994_a : 0;
        }
        return count;
    }
}
