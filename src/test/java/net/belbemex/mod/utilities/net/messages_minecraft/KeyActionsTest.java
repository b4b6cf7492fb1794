/*
 * One test presses each key through the client's key handler and reads the result from the
 * server's copy of the player. It checks stances and gestures after every press, the fire mode on
 * both the server's and the client's gun, the attachment and crafting containers, and an ATV's
 * lights once alice sits in it. press ties a key to the server by marking the binding pressed and
 * posting one end-phase client tick.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.driveable.EntityVehicle;
import net.belbemex.mod.common.entity.driveable.EntityVehicleATV;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.client.gui.ingame.ContainerAttachments;
import net.belbemex.mod.client.gui.container.ContainerSmallCrafting;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class KeyActionsTest {

    //One press of the key, handled in a client tick (the key handler's part of it)
    private static void press(int givenKey) {
        // The press is counted on the bindings for this key code, and the posted tick lets the
        // handler consume it.
        KeyBinding.func_74507_a(givenKey);
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    //Stances, gestures, fire mode, the attachment and crafting screens and the vehicle lights, each
    //through the key on the client and Message_KeyboardInput on the server
    @Test
    public void keysActOnTheServer() throws Exception {
        ModClient client = ModClient.start("alice");
        EntityPlayerMP alice = client.player();
        DeciPlayerData server = DeciPlayerData.get(alice);
        // Each pair is a key, then the stance expected after it, so the order matters: C turns 0
        // into 1 and back to 0, Z from 0 gives 2, C from 2 gives 1, Z from 1 gives 2, and Z from 2
        // gives 0.
        int[][] pressesAndStances = {{Keyboard.KEY_C, 1}, {Keyboard.KEY_C, 0}, {Keyboard.KEY_Z, 2}, {Keyboard.KEY_C, 1},
                {Keyboard.KEY_Z, 2}, {Keyboard.KEY_Z, 0}};
        for (int[] pressAndStance : pressesAndStances) {
            press(pressAndStance[0]);
            assertEquals(pressAndStance[1], server.getStance());
        }
        // The left bracket sets gesture 1 and clears it again, the right bracket gives 2, the
        // semicolon 3, and the grave key 5 and then 0.
        int[][] pressesAndGestures = {{Keyboard.KEY_LBRACKET, 1}, {Keyboard.KEY_LBRACKET, 0}, {Keyboard.KEY_RBRACKET, 2},
                {Keyboard.KEY_SEMICOLON, 3}, {Keyboard.KEY_GRAVE, 5}, {Keyboard.KEY_GRAVE, 0}};
        for (int[] pressAndGesture : pressesAndGestures) {
            press(pressAndGesture[0]);
            assertEquals(pressAndGesture[1], server.getGesture());
        }
        // the whistle only sounds
        press(Keyboard.KEY_F);
        assertEquals(0, server.getGesture());

        ItemStack[] guns = new ItemStack[2];
        EntityPlayer[] players = {alice, client.mc.field_71439_g};
        // The same gun goes into the held slot of both the server's and the client's player, and
        // the mode is then checked on both copies.
        for (int i = 0; i < 2; i++) {
            guns[i] = new ItemStack(Manager_Items.itemAK12);
            Manager_Items.itemAK12.createNBTData(guns[i]);
            players[i].field_71071_by.field_70462_a[players[i].field_71071_by.field_70461_c] = guns[i];
        }
        press(Keyboard.KEY_X);
        assertEquals(1, Manager_Items.itemAK12.getMode(guns[0]));
        assertEquals(1, Manager_Items.itemAK12.getMode(guns[1]));
        // A second press brings the server's gun back from mode 1 to 0.
        press(Keyboard.KEY_X);
        assertEquals(0, Manager_Items.itemAK12.getMode(guns[0]));

        press(Keyboard.KEY_I);
        assertTrue(alice.field_71070_bA instanceof ContainerAttachments);
        press(Keyboard.KEY_U);
        assertTrue(alice.field_71070_bA instanceof ContainerSmallCrafting);

        World world = alice.field_70170_p;
        EntityVehicle atv = new EntityVehicleATV(world, alice.field_70165_t, alice.field_70163_u, alice.field_70161_v);
        world.func_72838_d(atv);
        // After one server tick, alice is seated through the driver's seat, and J must then turn
        // the lights on.
        client.host.server.tick();
        atv.driversSeat.func_130002_c(alice);
        press(Keyboard.KEY_J);
        assertTrue(atv.hasLightsOn());
    }
}
