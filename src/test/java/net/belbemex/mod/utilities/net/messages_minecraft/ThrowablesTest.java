package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.common.entity.interactive.EntityLandmine;
import net.belbemex.mod.common.entity.projectile.EntityGrenade;
import net.belbemex.mod.common.entity.projectile.EntityStunGrenade;
import net.belbemex.mod.common.entity.projectile.EntityTearGasGrenade;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;

public class ThrowablesTest {

    //A thrown grenade is spawned by the server and explodes, a landmine's explosion
    //reaches the client; a tear gas cloud on the
    //client gasses the players in it on the server; a stun grenade going off on a client stuns the players near it
    //only, and the server's own copy going off tells nobody
    @Test
    public void grenadesActOnTheServerAndTheClient() throws Exception {
        ModClient client = ModClient.start("alice", "bob", "carol");
        EntityPlayerMP alice = client.player();
        World world = alice.field_70170_p;
        alice.field_71071_by.field_70462_a[alice.field_71071_by.field_70461_c] = new ItemStack(Manager_Items.itemGrenade, 2);
        Decimation.mainNetworkChannel.sendToServer(new Message_Grenade(1.5));
        assertEquals(1, alice.func_70694_bm().field_77994_a);
        EntityGrenade grenade = (EntityGrenade) world.field_72996_f.stream().filter(e -> e instanceof EntityGrenade).findFirst().get();
        for (int i = 0; i < 100 && !grenade.exploded; i++) {
            client.host.server.tick();
        }
        assertTrue(grenade.exploded);
        // with a client in this JVM the grenade shows its own explosion; a landmine tells every client
        EntityPlayerMP bob = client.host.players.get(1);
        world.func_72838_d(new EntityLandmine(world, bob.field_70165_t, bob.field_70163_u, bob.field_70161_v));
        for (int i = 0; i < 100 && !client.sounds.contains("minecraft:random.explode"); i++) {
            client.host.server.tick();
        }
        assertTrue(client.sounds.contains("minecraft:random.explode"));

        // the client's copy of the grenade would poll the mouse in a client tick
        client.mc.field_71439_g.field_71071_by.field_70462_a[alice.field_71071_by.field_70461_c] = null;
        EntityTearGasGrenade gas = new EntityTearGasGrenade(client.mc.field_71441_e);
        gas.func_70107_b(client.mc.field_71439_g.field_70165_t, client.mc.field_71439_g.field_70163_u, client.mc.field_71439_g.field_70161_v);
        gas.initSmoke = true;
        client.mc.field_71441_e.func_72838_d(gas);
        client.mc.func_71407_l();
        assertTrue(alice.func_70644_a(Potion.field_76436_u));

        EntityPlayerMP carol = client.host.players.get(2);
        carol.func_70107_b(bob.field_70165_t + 20, bob.field_70163_u, bob.field_70161_v);
        EntityStunGrenade stun = new EntityStunGrenade(world, bob.field_70165_t, bob.field_70163_u, bob.field_70161_v, 0);
        world.func_72838_d(stun);
        EntityStunGrenade seen = new EntityStunGrenade(client.mc.field_71441_e, bob.field_70165_t, bob.field_70163_u, bob.field_70161_v, 0);
        seen.func_145769_d(stun.func_145782_y());
        seen.onExplode();
        assertTrue(bob.func_70644_a(Potion.field_76440_q));
        assertTrue(bob.func_70644_a(Potion.field_76421_d));
        assertFalse(carol.func_70644_a(Potion.field_76440_q));
        EntityStunGrenade alone = new EntityStunGrenade(world, carol.field_70165_t, carol.field_70163_u, carol.field_70161_v, 0);
        alone.fuseLength = 1;
        world.func_72838_d(alone);
        client.host.server.tick();
        client.host.server.tick();
        assertTrue(alone.exploded);
        assertFalse(carol.func_70644_a(Potion.field_76440_q));
    }
}
