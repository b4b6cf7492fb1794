/*
 * Starts one client for alice on a host that also has bob and carol, then fires server-side events
 * and checks what that client records: sounds in client.sounds, particles, the open screen, and
 * the notification variables. Some notices come from game actions such as damage, a soldier's fire
 * or using the supply drop radio. Others are sent directly with mainNetworkChannel.sendToAll.
 * Several messages go to every client but name a player by entity id, and every check reads only
 * alice's client.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Test;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.ingame.GuiServerMOTD;
import net.belbemex.mod.client.particle.ParticleJet;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.common.entity.living.hostile.EntitySoldier;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;

public class ClientNoticesTest {

    //Other classes start on the default files
    @AfterClass
    public static void clean() {
        for (String file : new String[] {"www/serverfiles/decimation/motd.png"}) {
            FileUtils.deleteQuietly(new File(file));
        }
    }


    //Hurt and death sounds (near and distant), a soldier's shots, stereo music, the supply drop jet, the server's MOTD
    //screen and a notification for this player reach the client
    @Test
    public void serverNoticesReachTheClient() throws Exception {
        // client.player() is alice, the player this client plays, while bob and carol appear to it
        // only as other players.
        ModClient client = ModClient.start("alice", "bob", "carol");
        EntityPlayerMP alice = client.player();
        EntityPlayerMP bob = client.host.players.get(1);
        EntityPlayerMP carol = client.host.players.get(2);
        // Hurting bob with carol as the source plays the hurt sound, and 1000 damage from
        // DamageSource.field_76380_i kills him, which plays the death sound.
        bob.func_70097_a(new EntityDamageSource("player", carol), 1.0F);
        assertTrue(client.sounds.contains("deci:mob.human.hurt"));
        bob.func_70097_a(DamageSource.field_76380_i, 1000.0F);
        assertTrue(client.sounds.contains("deci:mob.human.death"));
        Entity carolSeen = client.mc.field_71441_e.func_73045_a(carol.func_145782_y());
        // Only the client's copy of carol is moved 50 blocks off in x, so the distant death sound
        // is chosen from positions the client sees, not the server's.
        carolSeen.func_70107_b(carolSeen.field_70165_t + 50, carolSeen.field_70163_u, carolSeen.field_70161_v);
        carol.func_70097_a(DamageSource.field_76380_i, 1000.0F);
        assertTrue(client.sounds.contains("deci:mob.human.death.distant"));

        // The soldier is spawned 3 blocks from alice on the server, and a client copy is given the
        // same entity id with func_145769_d so that messages naming that id reach it.
        EntitySoldier soldier = new EntitySoldier(alice.field_70170_p, alice.field_70165_t + 3, alice.field_70163_u, alice.field_70161_v);
        alice.field_70170_p.func_72838_d(soldier);
        EntitySoldier soldierSeen = new EntitySoldier(client.mc.field_71441_e, soldier.field_70165_t, soldier.field_70163_u, soldier.field_70161_v);
        soldierSeen.func_145769_d(soldier.func_145782_y());
        client.mc.field_71441_e.func_72838_d(soldierSeen);
        soldier.func_70097_a(new EntityDamageSource("player", alice), 1.0F);
        // After alice hits the soldier, the server is ticked up to 200 times until any sound
        // ending in Fire is heard; the sound list doubles as the failure message.
        for (int i = 0; i < 200 && client.sounds.stream().noneMatch(s -> s.endsWith("Fire")); i++) {
            client.host.server.tick();
        }
        assertTrue(client.sounds.toString(), client.sounds.stream().anyMatch(s -> s.endsWith("Fire")));
        // a stereo's music (no block sends it yet) is toggled at its block
        Decimation.mainNetworkChannel.sendToAll(new Message_Interactive_StereoMusic(1, 64, 1, 2));
        assertTrue(client.sounds.contains("deci:block.stereo.music.2"));
        // Sending the same message for the same block and track again stops the music, so the
        // sound leaves the list.
        Decimation.mainNetworkChannel.sendToAll(new Message_Interactive_StereoMusic(1, 64, 1, 2));
        assertFalse(client.sounds.contains("deci:block.stereo.music.2"));
    
        // Using the radio on block 10/64/10 as alice makes a ParticleJet appear among the client's
        // particles.
        Manager_Items.itemSupplyDropRadio.func_77648_a(new ItemStack(Manager_Items.itemSupplyDropRadio), alice, alice.field_70170_p, 10, 64, 10, 1, 0, 0, 0);
        assertTrue(client.mc.field_71452_i.particles.stream().anyMatch(p -> p instanceof ParticleJet));

        ModHost.www.mkdirs();
        // A 4 by 4 image is written into ModHost.www, and serverMOTDImage points at it under
        // Variables_Common.externalLocation.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", new File(ModHost.www, "motd.png"));
        Variables_Server.serverMOTDImage = Variables_Common.externalLocation + "motd.png";
        Decimation.mainNetworkChannel.sendToAll(new Message_MOTDToClient(bob.func_145782_y()));
        Decimation.mainNetworkChannel.sendToAll(new Message_MOTDToClient(alice.func_145782_y()));
        // The message for bob's id goes out first, then alice's; the client runs func_71407_l up
        // to 100 times at 20 ms intervals until GuiServerMOTD opens.
        for (int i = 0; i < 100 && !(client.mc.field_71462_r instanceof GuiServerMOTD); i++) {
            Thread.sleep(20);
            client.mc.func_71407_l();
        }
        assertTrue(client.mc.field_71462_r instanceof GuiServerMOTD);

        // as the game server tells a player that his Discord auth code came
        String image = "deci:textures/gui/menu/notification_discord.png";
        // Both notifications go to every client, tagged by player id; after one client tick, the
        // title shown is alice's.
        Decimation.mainNetworkChannel.sendToAll(new Message_NotificationToClient(bob.func_145782_y(), "For bob", "", image));
        Decimation.mainNetworkChannel.sendToAll(new Message_NotificationToClient(alice.func_145782_y(), "Discord Auth Code", "Check chat!", image));
        client.mc.func_71407_l();
        assertEquals("Discord Auth Code", Variables_Client.notificationTitle);
    }
}
