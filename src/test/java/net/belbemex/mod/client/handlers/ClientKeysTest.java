/*
 * Presses the mod's key bindings on one client and checks the effect on client flags, the
 * server-side player, the shown screen and the environment handler's static timer. key() presses a
 * binding and runs one func_71407_l so the press is handled. server() reads the DeciPlayerData of
 * c.player(), the server's copy of alice, whose changes reach the client only after sync(). The
 * management server is started before the client.
 */
package net.belbemex.mod.client.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.menu.Gui_Menu_Home;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.teldeto.discord.main.ManagementServer;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

/**
 * The mod's keys on the client alice (bob beside her): each press is read on the next client tick,
 * acted on at once on the client and sent to the server, which does its part.
 */
public class ClientKeysTest {

    private static ModClient c;

    @BeforeClass
    public static void start() throws Exception {
        ManagementServer.start();
        c = ModClient.start("alice", "bob");
    }

    private static void key(int givenKey) {
        KeyBinding.func_74507_a(givenKey);
        c.mc.func_71407_l();
    }

    private static DeciPlayerData server() {
        return DeciPlayerData.get(c.player());
    }

    @Test
    public void hudKeysHideTheHudAndToggleTheStats() {
        // The HUD key is pressed twice so its flag ends as it began; the stats flag is left
        // flipped.
        boolean hud = Variables_Client.ingameGUI;
        key(Keyboard.KEY_O);
        assertEquals(!hud, Variables_Client.ingameGUI);
        key(Keyboard.KEY_O);
        assertEquals(hud, Variables_Client.ingameGUI);
        boolean stats = Variables_Client.ingameStats;
        key(Keyboard.KEY_G);
        assertEquals(!stats, Variables_Client.ingameStats);
    }

    @Test
    public void reloadKeyPlaysTheReloadAndLoadsTheHeldGunOnTheServer() {
        EntityPlayer player = c.mc.field_71439_g;
        ItemStack gun = new ItemStack(Manager_Items.itemMP5A3);
        Manager_Items.itemMP5A3.createNBTData(gun);
        // The client and the server each hold their own gun stack with a magazine in slot 9; the
        // server's copy is the one whose ammo is checked.
        ItemStack serverGun = gun.func_77946_l();
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, gun);
        player.field_71071_by.func_70299_a(9, new ItemStack(Manager_Items.itemMP5A3Mag));
        c.player().field_71071_by.func_70299_a(c.player().field_71071_by.field_70461_c, serverGun);
        c.player().field_71071_by.func_70299_a(9, new ItemStack(Manager_Items.itemMP5A3Mag));
        // A held gun polls the mouse while the world ticks, which needs a window: only the tick's end,
        // where the keys are read and the reload (its animation, art not here, has no frames) ends, is run.
        KeyBinding.func_74507_a(Keyboard.KEY_R);
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals(30, Manager_Items.itemMP5A3.getAmmoCount(serverGun));
        assertNull(c.player().field_71071_by.func_70301_a(9));
        // Both held slots are emptied so later ticks in other tests don't run with a gun in hand,
        // which would poll the mouse.
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
        c.player().field_71071_by.func_70299_a(c.player().field_71071_by.field_70461_c, null);
    }

    @Test
    public void viewProfileKeyShowsTheProfileOfThePlayerInSight() throws Exception {
        // bob is the host's second player, looked up in the client world by entity id; pointing
        // field_71476_x at him makes him the player in sight.
        EntityPlayer bob = (EntityPlayer) c.mc.field_71441_e.func_73045_a(c.host.players.get(1).func_145782_y());
        c.mc.field_71476_x = new MovingObjectPosition((Entity) bob);
        key(Keyboard.KEY_B);
        // The home menu with bob's profile appears some time after the tick, so this waits up to
        // 100 × 50 ms = 5 s for it.
        for (int i = 0; i < 100 && !(c.mc.field_71462_r instanceof Gui_Menu_Home); i++) {
            Thread.sleep(50);
        }
        // profile is private in Gui_Menu_Home, so it is read through reflection.
        Field shown = Gui_Menu_Home.class.getDeclaredField("profile");
        shown.setAccessible(true);
        ObjectPlayerProfile profile = (ObjectPlayerProfile) shown.get(c.mc.field_71462_r);
        assertEquals(bob.func_146103_bH().getId().toString(), profile.playerUUID);
        c.mc.func_147108_a(null);
    }

    @Test
    public void environmentFollowsTheTimeOfDayAndJumpscaresTheHaunted() {
        // The titles repeat every 24000 ticks: 3 * 24000 + 6000 = 78000 still reads as day.
        assertEquals("day", Handler_Environment_Effects.getTimeTitleFromTime(6000));
        assertEquals("night", Handler_Environment_Effects.getTimeTitleFromTime(18000));
        // The world's clock runs on over the days.
        assertEquals("day", Handler_Environment_Effects.getTimeTitleFromTime(3 * 24000 + 6000));
        assertEquals("night", Handler_Environment_Effects.getTimeTitleFromTime(3 * 24000 + 18000));

        // Each client tick counts jumpscareTimer down by one, even before the player is haunted.
        long before = Handler_Environment_Effects.jumpscareTimer;
        c.mc.func_71407_l();
        assertEquals(before - 1, Handler_Environment_Effects.jumpscareTimer);
        server().setHaunted(true);
        server().sync();
        // Counting down to the jumpscare, which starts the count again.
        long previous;
        int ticks = 0;
        // Ticks until the timer stops decreasing, which marks its reset, with 300 ticks as the
        // cap; right after the reset it reads 199 and shouldJumpscare is set.
        do {
            previous = Handler_Environment_Effects.jumpscareTimer;
            c.mc.func_71407_l();
        } while (Handler_Environment_Effects.jumpscareTimer < previous && ++ticks < 300);
        assertTrue(Handler_Environment_Effects.shouldJumpscare);
        assertEquals(199, Handler_Environment_Effects.jumpscareTimer);
        // Once the haunting is cleared and synced, a single tick is expected to drop
        // shouldJumpscare.
        server().setHaunted(false);
        server().sync();
        c.mc.func_71407_l();
        assertFalse(Handler_Environment_Effects.shouldJumpscare);
        assertNotNull(c.mc.field_71439_g);
    }
}
