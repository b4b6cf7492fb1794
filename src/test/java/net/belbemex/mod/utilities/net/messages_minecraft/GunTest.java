package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.client.model.BulletTracerRenderer;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;

public class GunTest {

    private static ModClient client;

    @BeforeClass
    public static void start() throws Exception {
        client = ModClient.start("bob", "alice");
    }

    //Puts the gun, loaded with the given rounds of its first ammo, in the player's slot and hand
    private static ItemStack gun(EntityPlayer givenPlayer, ItemGun givenGun, int givenAmmo, int givenSlot) {
        ItemStack stack = new ItemStack(givenGun);
        givenGun.createNBTData(stack);
        givenGun.setAmmoCount(stack, givenAmmo);
        stack.field_77990_d.func_74768_a("ammoType", 0);
        givenPlayer.field_71071_by.field_70461_c = givenSlot;
        givenPlayer.field_71071_by.field_70462_a[givenSlot] = stack;
        return stack;
    }

    private static ItemStack gun(EntityPlayer givenPlayer, int givenAmmo) {
        return gun(givenPlayer, Manager_Items.itemAK12, givenAmmo, 0);
    }

    static List<?> tracers() throws Exception {
        Field tracers = BulletTracerRenderer.class.getDeclaredField("tracers");
        tracers.setAccessible(true);
        return (List<?>) tracers.get(null);
    }

    private static int ammo(ItemStack givenStack) {
        return Manager_Items.itemAK12.getAmmoCount(givenStack);
    }

    //Another player's shot: the server fires, goes on firing (auto) until told to stop; this client hears it,
    //sees the tracer and the shooter's raised gun. The own shot is heard once, not again from the server.
    @Test
    public void fireStartsAndStopsOnTheServerAndReachesTheOthers() throws Exception {
        EntityPlayerMP alice = client.host.players.get(1);
        ItemStack aliceGun = gun(alice, 10);
        // held for a tick before the shot
        client.host.server.tick();
        Decimation.mainNetworkChannel.sendToServerFrom(new Message_Gun_Fire(), alice);
        assertEquals(9, ammo(aliceGun));
        assertTrue(client.sounds.toString(), client.sounds.contains("deci:ak12Fire"));
        assertEquals(1, tracers().size());
        assertFalse(DeciPlayerData.get((EntityPlayer) client.mc.field_71441_e.func_73045_a(alice.func_145782_y())).shouldHolsterGun());
        for (int i = 0; i < 20; i++) {
            client.host.server.tick();
        }
        assertTrue(ammo(aliceGun) < 9);
        Decimation.mainNetworkChannel.sendToServerFrom(new Message_Gun_Fire(false), alice);
        int left = ammo(aliceGun);
        for (int i = 0; i < 20; i++) {
            client.host.server.tick();
        }
        assertEquals(left, ammo(aliceGun));

        ItemStack bobGun = gun(client.player(), 10);
        client.sounds.clear();
        Manager_Items.itemAK12.fireClient(gun(client.mc.field_71439_g, 10), client.mc.field_71439_g);
        assertEquals(9, ammo(bobGun));
        assertEquals(1, client.sounds.stream().filter("deci:ak12Fire"::equals).count());
    }

    //Reloads with the key on both sides' inventories (the client checks its own) and returns the server's gun
    private static ItemStack reload(ModClient givenClient, ItemGun givenGun, int givenAmmo, int givenSlot, ItemStack... givenInventory) {
        ItemStack serverGun = null;
        for (EntityPlayer player : new EntityPlayer[] {givenClient.player(), givenClient.mc.field_71439_g}) {
            for (int i = 0; i < givenInventory.length; i++) {
                player.field_71071_by.field_70462_a[i] = givenInventory[i] == null ? null : givenInventory[i].func_77946_l();
            }
            ItemStack stack = gun(player, givenGun, givenAmmo, givenSlot);
            serverGun = serverGun == null ? stack : serverGun;
        }
        KeyBinding.func_74507_a(Keyboard.KEY_R);
        // The client's key and gun handlers (a world tick would poll the mouse, which needs a display)
        for (int i = 0; i < 2; i++) {
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        return serverGun;
    }

    //The reload key: a magazine is swapped (its rounds but the chambered one given back), loose rounds
    //go in on top, one at a time
    @Test
    public void reloadSwapsTheMagazineOrAddsARound() throws Exception {
        ItemStack mag = new ItemStack(Manager_Items.itemAK12Mag);
        ItemStack serverGun = reload(client, Manager_Items.itemAK12, 3, 0, null, mag, mag);
        assertEquals(31, ammo(serverGun));
        ItemStack[] inventory = client.player().field_71071_by.field_70462_a;
        assertEquals(null, inventory[1]);
        assertEquals(30, Manager_Items.itemAK12Mag.getAmmo(inventory[2]));
        assertEquals(2, Manager_Items.itemAK12Mag.getAmmo(inventory[9]));

        serverGun = reload(client, Manager_Items.itemSpas12, 2, 3, new ItemStack(Manager_Items.itemBullet_12gauge, 5));
        assertEquals(3, Manager_Items.itemSpas12.getAmmoCount(serverGun));
        assertEquals(4, inventory[0].field_77994_a);
    }
}
