/*
 * Drives the mod's in-game screens through one started test client that also has a matching
 * server-side player: each test opens a screen the way play would (an interaction with a trader, a
 * key binding, the inventory, a right-click on a block, a GUI id) and then works its buttons and
 * container slots. Results are read on both sides, in the client screen, the server container and
 * the player data synced between them. One shared client is built before all tests, and
 * closeScreen runs before each test so that a screen left open by one test does not reach the
 * next. Small static helpers turn reflection, slot clicks, row button presses, key presses and
 * caps setup into single calls.
 */
package net.belbemex.mod.client.gui.ingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import net.belbemex.mod.ModClient;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.api.GuiCustomButton;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.client.gui.api.GuiScrollerSlot;
import net.belbemex.mod.client.gui.container.ContainerBankerTrader;
import net.belbemex.mod.client.gui.container.ContainerDeciInventory;
import net.belbemex.mod.client.gui.container.ContainerSmallCrafting;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.belbemex.mod.common.entity.living.traders.EntityTraderMob;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Banker;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Guns;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.item.weapon.firearm.ItemSpraycan;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * The in-game screens of the client alice, with bob on the server too: each opened as the game
 * opens it (a right-click, a key, the inventory, a server order), then used with clicks on its
 * buttons and slots.
 */
public class InGameScreensTest {

    private static ModClient c;

    @BeforeClass
    public static void start() throws Exception {
        c = ModClient.start("alice", "bob");
    }

    @Before
    public void closeScreen() {
        // Passing null leaves no screen open, so the casts of field_71462_r in a test only ever
        // see the screen that test's own action opened.
        c.mc.func_147108_a(null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object givenObject, String givenName) throws Exception {
        // Walks from the runtime class up through its superclasses until one declares the name, so
        // fields declared on a parent screen class are found too; if none does, getSuperclass
        // eventually yields null and the next getDeclaredField call throws NullPointerException,
        // failing the test.
        for (Class<?> type = givenObject.getClass(); ; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(givenName);
                // Lets the read succeed whatever the field's access modifier.
                f.setAccessible(true);
                // The cast is unchecked, so a wrong expected type only shows as a
                // ClassCastException where the caller uses the result.
                return (T) f.get(givenObject);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
    }

    //A left click on a slot with the given stack on the cursor; returns what the cursor holds after
    private static ItemStack click(Container givenContainer, int givenSlot, ItemStack givenCursor, EntityPlayer givenPlayer) {
        // The cursor is set on the same player that makes the click, so a test can click a server
        // container with the server player or a client container with the client player.
        givenPlayer.field_71071_by.func_70437_b(givenCursor);
        givenContainer.func_75144_a(givenSlot, 0, 0, givenPlayer);
        // Returning the cursor lets a test tell a refused stack (the same instance comes back,
        // checked with assertSame) from an accepted one (null).
        return givenPlayer.field_71071_by.func_70445_o();
    }

    //A click on a button of a row of the trade list, where the game draws it
    private static void press(GuiTrade givenGui, GuiScrollerSlot givenRow, int givenId) {
        for (GuiButton button : givenRow.buttons) {
            if (button.field_146127_k == givenId) {
                // Clicks one pixel inside the button's top-left corner through the screen's own
                // mouse handler, so the hit test uses the position the row drew the button at.
                givenGui.func_73864_a(button.field_146128_h + 1, button.field_146129_i + 1, 0);
                return;
            }
        }
        // An id the row doesn't have fails the test instead of silently doing nothing.
        throw new AssertionError("no button " + givenId);
    }

    private static void key(int givenKey) {
        KeyBinding.func_74507_a(givenKey);
        // The press only registers on the binding; one client tick is what lets the mod's key
        // handling see it and open its screen.
        c.mc.func_71407_l();
    }

    /**
     * Sets the balance on the server-side data and syncs it, returning the server copy so a test
     * can read the server balance directly; calling it again mid-test resets the balance to a new
     * amount.
     */
    private static DeciPlayerData serverData(long givenCaps) {
        DeciPlayerData data = DeciPlayerData.get(c.player());
        data.setBottleCaps(givenCaps);
        data.sync();
        return data;
    }

    @Test
    public void tradeScreenListsTheTradersGoodsAndBuysAndSellsOnTheServer() throws Exception {
        // 130 caps: buying the 120-cap Colt leaves 10, and selling it back for 80 gives 90.
        DeciPlayerData data = serverData(130);
        EntityTrader_Guns trader = new EntityTrader_Guns(c.mc.field_71441_e);
        c.mc.field_71439_g.func_70998_m(trader);
        GuiTrade gui = (GuiTrade) c.mc.field_71462_r;
        assertSame(trader, GuiTrade.trader);
        assertFalse(gui.func_73868_f());
        GuiScroller list = field(gui, "tradeScroller");
        // One row for each trade registered for the gun trader's class.
        assertEquals(EntityTraderMob.trades.get(EntityTrader_Guns.class).size(), list.slots.size());
        // The first row is the Colt: 120 caps to buy, 80 back when sold.
        GuiScrollerSlot colt = list.slots.get(0);
        // Id 123 acts as buy and 124 as sell, as the balances show: 130 becomes 10 with the Colt
        // in the inventory, then 10 becomes 90 with it gone.
        press(gui, colt, 123);
        assertEquals(10, data.getBottleCaps());
        // The client's copy also reads 10, so the purchase was synced back.
        assertEquals(10, DeciPlayerData.get(c.mc.field_71439_g).getBottleCaps());
        assertTrue(c.player().field_71071_by.func_146028_b(Manager_Items.itemColt));
        press(gui, colt, 124);
        assertEquals(90, data.getBottleCaps());
        assertFalse(c.player().field_71071_by.func_146028_b(Manager_Items.itemColt));
    }

    @Test
    public void bankerSellsDaysForTenCapsAndKeepsItemsOnlyWhileDaysAreLeft() throws Exception {
        // 5 caps is below the 10 a day costs, so the first purchase below is refused.
        DeciPlayerData data = serverData(5);
        World world = c.player().field_70170_p;
        EntityTrader_Banker banker = new EntityTrader_Banker(world);
        // Spawned in the server world so the server can open the bank container for it.
        world.func_72838_d(banker);
        // The server opens the bank for the player who right-clicks the banker.
        c.player().func_70998_m(banker);
        GuiBankerTrader gui = (GuiBankerTrader) c.mc.field_71462_r;
        ContainerBankerTrader bank = (ContainerBankerTrader) gui.field_147002_h;
        assertEquals(9 + 24, bank.field_75151_b.size());
        ItemStack apple = new ItemStack(Manager_Items.itemBottleCap);
        // With no days bought, slot 9 refuses the stack and the same instance comes back on the
        // cursor.
        assertSame(apple, click(bank, 9, apple, c.mc.field_71439_g));

        gui.pressButton(0);
        assertEquals(0, data.getDaysBought());
        assertTrue(c.mc.field_71439_g.getReceivedChatText().contains("You don't have enough bottle caps for that!"));

        // 25 caps: one day at 10 caps leaves 15.
        serverData(25);
        gui.pressButton(0);
        assertEquals(15, data.getBottleCaps());
        assertEquals(1, data.getDaysBought());
        DeciPlayerData clientData = DeciPlayerData.get(c.mc.field_71439_g);
        assertEquals(1, clientData.getBDays());
        // With a day bought, slot 9 takes the stack and the cursor is empty.
        assertNull(click(bank, 9, apple, c.mc.field_71439_g));
        // The stack shows up as the first banker item in the client's data.
        assertSame(Manager_Items.itemBottleCap, clientData.getBankerItems()[0].func_77973_b());
    }

    @Test
    public void attachKeyOpensTheAttachmentsWhoseSlotsFollowTheGunInSlotZero() throws Exception {
        key(Keyboard.KEY_I);
        assertTrue(c.player().field_71070_bA instanceof ContainerAttachments);
        GuiAttachment gui = (GuiAttachment) c.mc.field_71462_r;
        Container slots = gui.field_147002_h;
        EntityPlayer player = c.mc.field_71439_g;

        ItemStack glock = new ItemStack(Manager_Items.itemGlock17);
        // The tag is created before the barrel attachment is written into it.
        Manager_Items.itemGlock17.createNBTData(glock);
        glock.field_77990_d.func_74778_a("barrelAttach", "suppressor");
        assertNull(click(slots, 0, glock, player));
        // Read back from slot 0 so the later tag checks look at the stack the container holds.
        glock = slots.func_75139_a(0).func_75211_c();
        // The barrel attachment stored in the tag appears in slot 1, while slot 2 stays empty.
        assertSame(Manager_Items.suppressor, slots.func_75139_a(1).func_75211_c().func_77973_b());
        assertNull(slots.func_75139_a(2).func_75211_c());

        // A spray can made for this gun paints it.
        for (Item item : Manager_Items.spraycans) {
            ItemSpraycan can = (ItemSpraycan) item;
            ItemStack stack = new ItemStack(can);
            // A can whose applied gun is glock17 is taken (cursor null); any other can comes back
            // unchanged.
            assertEquals(can.getAppliedGun().equals("glock17") ? null : stack, click(slots, 5, stack, player));
        }
        assertEquals("gold", glock.field_77990_d.func_74779_i("skin"));
        assertEquals("Gold", glock.field_77990_d.func_74779_i("skinEng"));

        // Each slot takes only its kind of attachment, and only one made for this gun.
        ItemStack scope = new ItemStack(Manager_Items.sniperScope);
        // Slot 2 refuses the sniper scope.
        assertSame(scope, click(slots, 2, scope, player));
        ItemStack light = new ItemStack(Manager_Items.flashlight);
        // The flashlight is refused by slots 1 and 5 and taken only by slot 4, which writes it
        // into gripAttach.
        assertSame(light, click(slots, 1, light, player));
        assertSame(light, click(slots, 5, light, player));
        assertNull(click(slots, 4, light, player));
        assertEquals("flashlight", glock.field_77990_d.func_74779_i("gripAttach"));
        // Taking it off takes it off the gun.
        assertSame(Manager_Items.flashlight, click(slots, 4, null, player).func_77973_b());
        assertEquals("", glock.field_77990_d.func_74779_i("gripAttach"));

        // Swapping in another gun shows that gun's attachments and leaves both guns' as they were.
        ItemStack mp5 = new ItemStack(Manager_Items.itemMP5A3);
        Manager_Items.itemMP5A3.createNBTData(mp5);
        mp5.field_77990_d.func_74778_a("gripAttach", "flashlight");
        // Putting the MP5 into slot 0 swaps the glock onto the cursor; the slots then show the
        // MP5's grip flashlight in slot 4 and nothing in slot 1.
        assertSame(glock, click(slots, 0, mp5, player));
        assertNull(slots.func_75139_a(1).func_75211_c());
        assertSame(Manager_Items.flashlight, slots.func_75139_a(4).func_75211_c().func_77973_b());
        assertEquals("flashlight", mp5.field_77990_d.func_74779_i("gripAttach"));
        assertEquals("suppressor", glock.field_77990_d.func_74779_i("barrelAttach"));
        // Back in, the painted gun shows its spray can again.
        assertSame(mp5, click(slots, 0, glock, player));
        // Swapping the glock back in shows a can whose skin name is gold in slot 5.
        assertEquals("gold", ((ItemSpraycan) slots.func_75139_a(5).func_75211_c().func_77973_b()).getSkinName());
    }

    @Test
    public void inventoryOpensTheDeciInventoryWhereABackpackAddsItsSlots() throws Exception {
        // The vanilla inventory asks the server for the mod's one instead.
        c.mc.func_147108_a(new GuiInventory(c.mc.field_71439_g));
        assertTrue(c.mc.field_71462_r instanceof GuiCustomInventory);
        ContainerDeciInventory server = (ContainerDeciInventory) c.player().field_71070_bA;
        // Slot count without a backpack; once a pack is worn, this is also the index of its first
        // slot.
        int before = server.field_75151_b.size();

        ItemStack pack = new ItemStack(Manager_Items.itemHugeMilitaryPack_Green);
        // The backpack slot is found by where invDeci's first slot sits in the container's list
        // rather than by a fixed index.
        int backpackSlot = server.field_75151_b.indexOf(server.func_75147_a(server.invDeci, 0));
        assertNull(click(server, backpackSlot, pack, c.player()));
        int capacity = ((ItemBackpack) pack.func_77973_b()).capacity;
        // Wearing the pack adds exactly its capacity in slots, appended after the existing ones.
        assertEquals(before + capacity, server.field_75151_b.size());

        ItemStack apple = new ItemStack(Manager_Items.itemBottleCap);
        assertNull(click(server, before, apple, c.player()));
        ItemStack worn = DeciPlayerData.get(c.player()).getBackpack();
        // The stack clicked into index before is stored in the worn pack's own slot 0.
        assertSame(apple.func_77973_b(), ((ItemBackpack) worn.func_77973_b()).getStackInSlot(worn, 0).func_77973_b());
        // A backpack doesn't go into a backpack.
        ItemStack other = new ItemStack(Manager_Items.itemHugeMilitaryPack_Tan);
        // The next backpack slot refuses another backpack and returns it on the cursor.
        assertSame(other, click(server, before + 1, other, c.player()));

        // Loot (type 2) shows the looted inventory beside the player's.
        InventoryBasic loot = new InventoryBasic("Loot", true, 18);
        DeciPlayerData.get(c.player()).setOpenLoot(loot);
        // GUI id 2 reopens the inventory with the loot set on the player data just before.
        c.player().openGui(net.belbemex.mod.Decimation.instance, 2, c.player().field_70170_p, -1, 2, 0);
        ContainerDeciInventory withLoot = (ContainerDeciInventory) c.player().field_71070_bA;
        // Slots add up as player plus backpack plus the 18 loot slots.
        assertEquals(before + capacity + loot.func_70302_i_(), withLoot.field_75151_b.size());
        assertTrue(c.mc.field_71462_r instanceof GuiCustomInventory);
    }

    //A survival player with a lockpick right-clicks a locked door: each pin he pushes is judged against the order the
    //server shuffled for that lock, a wrong one drops the pins set, and after the last right one the server opens it
    @Test
    public void lockpickingFollowsTheServersOrderAndTheServerOpensTheDoor() throws Exception {
        World world = c.mc.field_71441_e;
        EntityPlayer player = c.mc.field_71439_g;
        World server = c.player().field_70170_p;
        // Both the client and the server player hold a lockpick in the current hotbar slot, as the
        // door is activated on both sides.
        for (EntityPlayer p : new EntityPlayer[] {player, c.player()}) {
            p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, new ItemStack(Manager_Items.itemLockpick));
        }
        // Two doors, each placed in the client and the server world, so the cycle is checked twice
        // on fresh locks.
        for (int x : new int[] {4, 6}) {
            for (World w : new World[] {world, server}) {
                w.func_147465_d(x, 64, 4, Manager_Blocks.blockDoor_Emergency_1_Locked, 0, 3);
            }
            // The client activation opens GuiLockpicking; the server activation gives the server
            // player's side of the same click.
            Manager_Blocks.blockDoor_Emergency_1_Locked.func_149727_a(world, x, 64, 4, player, 2, 0.5F, 0.5F, 0.5F);
            c.player().activateBlock(x, 64, 4, 2);
            GuiLockpicking gui = (GuiLockpicking) c.mc.field_71462_r;
            // The pin order is read from the server's tile entity, the one the presses are judged
            // against.
            TileEntityLockableBase lock = (TileEntityLockableBase) server.func_147438_o(x, 64, 4);
            gui.pressButton(lock.getLockPin(0));
            // A right first pin changes that button's color; pressed again, now out of order, it
            // takes the other color.
            assertEquals("0x47d334", ((GuiCustomButton) gui.field_146292_n.get(lock.getLockPin(0))).buttonColor);
            gui.pressButton(lock.getLockPin(0));
            assertEquals("0x555c68", ((GuiCustomButton) gui.field_146292_n.get(lock.getLockPin(0))).buttonColor);
            // Pin 0 unless the first pin is 1, so it is never the right first pin.
            int wrong = lock.getLockPin(0) == 1 ? 0 : 1;
            for (int i = 0; i < 5; i++) {
                gui.pressButton(wrong);
            }
            // Five wrong presses keep the screen open and the door's server metadata at 0.
            assertSame(gui, c.mc.field_71462_r);
            assertEquals(0, server.func_72805_g(x, 64, 4));
            for (int i = 0; i < lock.getLockLength(); i++) {
                gui.pressButton(lock.getLockPin(i));
            }
            // The whole order, pressed from the start, closes the screen and sets the door's
            // server metadata to 4.
            assertNull(c.mc.field_71462_r);
            assertEquals(4, server.func_72805_g(x, 64, 4));
        }
    }

    //The server's message of the day (GUI 5) closes with its button
    @Test
    public void motdClosesWithItsButton() {
        // GUI id 5, opened on the client player.
        c.mc.field_71439_g.openGui(net.belbemex.mod.Decimation.instance, 5, c.mc.field_71441_e, 0, 0, 0);
        GuiServerMOTD motd = (GuiServerMOTD) c.mc.field_71462_r;
        assertFalse(motd.func_73868_f());
        motd.pressButton(GuiServerMOTD.BUTTON_CLOSE);
        assertNull(c.mc.field_71462_r);
    }

    @Test
    public void craftKeyOpensTheSmallGridWhichCraftsAndGivesItsItemsBackOnClose() throws Exception {
        // The extra recipe matches only with a Colt magazine in both grid index 0 and index 2, and
        // then gives a bottle cap.
        CraftingManager.func_77594_a().func_77592_b().add(new IRecipe() {
            @Override
            public boolean func_77569_a(InventoryCrafting grid, World world) {
                return grid.func_70301_a(0) != null && grid.func_70301_a(0).func_77973_b() == Manager_Items.itemColtMag
                        && grid.func_70301_a(2) != null && grid.func_70301_a(2).func_77973_b() == Manager_Items.itemColtMag;
            }

            @Override
            public ItemStack func_77572_b(InventoryCrafting grid) {
                return new ItemStack(Manager_Items.itemBottleCap);
            }
        });
        key(Keyboard.KEY_U);
        assertTrue(c.mc.field_71462_r instanceof GuiSmallCrafting);
        ContainerSmallCrafting grid = (ContainerSmallCrafting) c.player().field_71070_bA;
        // After one magazine slot 0 is still empty; it fills only once both are in, so slots 1 and
        // 3 are the cells the recipe checks.
        assertNull(click(grid, 1, new ItemStack(Manager_Items.itemColtMag), c.player()));
        assertNull(grid.func_75139_a(0).func_75211_c());
        assertNull(click(grid, 3, new ItemStack(Manager_Items.itemColtMag), c.player()));
        assertSame(Manager_Items.itemBottleCap, grid.func_75139_a(0).func_75211_c().func_77973_b());
        // Closing gives the magazines back to the inventory and empties the grid.
        c.player().func_71053_j();
        assertTrue(c.player().field_71071_by.func_146028_b(Manager_Items.itemColtMag));
        assertNull(grid.craftMatrix.func_70301_a(0));
    }

    //The HUD as the game draws it after each frame; here drawing stops at its first GL call (no display)
    private static void hud() {
        try {
            // Catching LinkageError also catches failures such as UnsatisfiedLinkError raised when
            // native display code is missing.
            GuiIngameStats.instance().draw();
        } catch (LinkageError noDisplay) {
            // what the HUD worked out before drawing is kept
        }
    }

    @Test
    public void hudAnnouncesATurfOrSafeZoneOnceWhenThePlayerWalksIn() {
        // The mod's HUD takes the place of the game's health and food bars.
        ScaledResolution screen = new ScaledResolution(c.mc, c.mc.field_71443_c, c.mc.field_71440_d);
        // A true result from post means the event was canceled, so the health bar is replaced
        // while the ALL overlay still goes through.
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(0, screen, 0, 0, RenderGameOverlayEvent.ElementType.HEALTH)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(0, screen, 0, 0, RenderGameOverlayEvent.ElementType.ALL)));

        EntityPlayer player = c.mc.field_71439_g;
        // Turf entries hold two corners, an owner and a name; the safe zone gives its corners in
        // the other order, and both boxes hold the positions used below.
        Variables_Client.givenTurfCoordinates.add("0/0/0=20/100/20=Wolves=Camp");
        Variables_Client.givenSafeZoneCoordinates.add("120/100/120=100/0/100");
        player.func_70107_b(10, 64, 10);
        hud();
        // Drawn twice while standing in the turf, yet the entry message appears only once.
        hud();
        String entered = "Now entering Camp controlled by Wolves";
        assertEquals(1, java.util.Collections.frequency(player.getReceivedChatText(), entered));
        assertEquals("Camp", Variables_Client.currentTurfName);
        assertTrue(Variables_Client.turfTimer > 200);
        player.func_70107_b(110, 64, 110);
        hud();
        assertTrue(player.getReceivedChatText().contains("Now entering a Safezone controlled by Nobody"));
        assertEquals("Safezone", Variables_Client.currentTurfName);

        // The figures the HUD shows: places between two corners given either way round, the
        // battlegrounds timer and the percentages of food, water, blood and health.
        assertTrue(GuiIngameStats.isBetween(10, 2, 5) && GuiIngameStats.isBetween(2, 10, 2) && !GuiIngameStats.isBetween(2, 10, 11));
        assertEquals("01:15", GuiUtils.secondsToTimeFormatted(75));
        // 3675 s is 1 h 1 min 15 s; hours are not padded, minutes and seconds are.
        assertEquals("1:01:15", GuiUtils.secondsToTimeFormatted(3675));
        // 15 of 20 gives 75.
        assertEquals(75, (int) GuiIngameStats.instance().calculatePercentage(15, 20));
    }
}
