/*
 * Starts a game client for alice, with bob logged in, once for the class through ModClient, and
 * checks what the client proxy set up. Tests drive the client by calling its tick and by posting
 * render events on the Forge event bus. They read bob both as the server's player and as the copy
 * in alice's client world, which carries the same entity id. Because the client and host live for
 * the whole class, the session flag, bob's stance and his cape are put back afterwards; his
 * supporter flag stays set.
 */
package net.belbemex.mod.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.minecraft.MinecraftSessionService;

import cpw.mods.fml.client.registry.RenderingRegistry;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.client.managers.Manager_Authentication;
import net.belbemex.mod.client.particle.ParticleEffects;
import net.belbemex.mod.client.render.blocks.RenderSupplyDropParachute;
import net.belbemex.mod.client.render.entity.RenderBoar;
import net.belbemex.mod.client.render.entity.RenderDeciPlayer;
import net.belbemex.mod.client.render.entity.RenderInfectedDog;
import net.belbemex.mod.client.render.entity.RenderTurret;
import net.belbemex.mod.client.render.entity.RenderVehicle;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.blockentities.TileEntityFallingSupplyDrop;
import net.belbemex.mod.common.entity.driveable.EntityVehicleM35;
import net.belbemex.mod.common.entity.living.hostile.EntityZombieDog;
import net.belbemex.mod.common.entity.living.natural.EntityBoar;
import net.belbemex.mod.common.entity.world.EntityTurret;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Session;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * What the client proxy starts with the mod in the client alice (bob beside her): the session
 * check, the renderers, the supporter capes and the particles.
 */
public class ProxyClientTest {

    /**
     * The one client for the class; every test uses its host and its mc.
     */
    private static ModClient c;

    @BeforeClass
    public static void start() throws Exception {
        // Alice is the client's own player; bob exists on the server and as a copy in her world.
        c = ModClient.start("alice", "bob");
    }

    @Test
    public void sessionCheckAsksTheSignInServiceWhichRefusesHere() {
        // The start ran the session check while the service refused.
        assertFalse(Variables_Client.isSessionValid);
        // With the static accept flag true the check passes. The finally block resets the flag so
        // a failing assertion cannot leave it on for later tests.
        MinecraftSessionService.accept = true;
        try {
            assertTrue(Manager_Authentication.isSessionValid());
        } finally {
            MinecraftSessionService.accept = false;
        }
        // Once the flag is reset the check refuses again, so each call follows the flag's current
        // value.
        assertFalse(Manager_Authentication.isSessionValid());
    }

    //The profile read of the start, from a profile file with this text; the file is put back as it was
    private static void readProfile(String givenText) throws IOException {
        // The existing file is read first so it can be restored. A null kept value means there was
        // no file, and the file is then deleted afterwards.
        File file = new File("profile_data_alice.json");
        String kept = file.exists() ? FileUtils.readFileToString(file) : null;
        try {
            FileUtils.writeStringToFile(file, givenText);
            // Runs the profile load the start uses, against the text just written. Any exception
            // it throws reaches the caller after the file is restored.
            Variables_Client.loadProfileData();
        } finally {
            if (kept != null) {
                FileUtils.writeStringToFile(file, kept);
            } else {
                file.delete();
            }
        }
    }

    //An interrupted save can leave the profile file empty: a default profile is kept
    @Test
    public void anEmptyProfileFileGivesTheDefaultProfile() throws Exception {
        readProfile("");
        // Empty text must still leave a non-null profile in place.
        assertNotNull(Variables_Client.profileData);
    }

    //Or cut short: that fails as the read error which the start only logs, not as a crash of the start
    @Test(expected = IOException.class)
    public void aProfileFileCutShortIsAReadError() throws Exception {
        // Truncated JSON must come out of loadProfileData as an IOException, as the expected
        // clause requires.
        readProfile("{\"capeDesignID\":");
    }

    @Test
    public void eachEntityIsDrawnByItsRendererAndEachGunByTheGunRenderer() {
        // Every renderer keyed by an EntityTrader_ class must be named Render plus the class name
        // minus its first six letters: EntityTrader_A expects RenderTrader_A. Exactly 14 such
        // classes are required.
        Map<Class<? extends Entity>, Render> renderers = RenderingRegistry.entityRenderers;
        int traders = 0;
        for (Map.Entry<Class<? extends Entity>, Render> entry : renderers.entrySet()) {
            String entity = entry.getKey().getSimpleName();
            if (entity.startsWith("EntityTrader_")) {
                assertEquals("Render" + entity.substring(6), entry.getValue().getClass().getSimpleName());
                traders++;
            }
        }
        assertEquals(14, traders);
        // These renderers are checked with instanceof, so subclasses also pass.
        assertTrue(renderers.get(EntityBoar.class) instanceof RenderBoar);
        assertTrue(renderers.get(EntityZombieDog.class) instanceof RenderInfectedDog);
        assertTrue(renderers.get(EntityTurret.class) instanceof RenderTurret);
        assertTrue(renderers.get(EntityVehicleM35.class) instanceof RenderVehicle);
        assertTrue(renderers.get(TileEntityFallingSupplyDrop.class) instanceof RenderSupplyDropParachute);
        // Keeps the loop below from passing vacuously on an empty list.
        assertFalse(ItemGun.guns.isEmpty());
        for (ItemGun gun : ItemGun.guns) {
            // Every gun must map to the one shared gun renderer, compared by identity.
            assertSame(RenderGun.fpRG, MinecraftForgeClient.itemRenderers.get(gun));
        }
    }

    @Test
    public void anotherPlayerWhoCrouchesBendsHisKneesAndStaysUpright() {
        // Bob on the server and bob in alice's world share an entity id, which this lookup relies
        // on.
        EntityPlayerMP bob = c.host.players.get(1);
        DeciPlayerData server = DeciPlayerData.get(bob);
        DeciPlayerData seen = DeciPlayerData.get((EntityPlayer) c.mc.field_71441_e.func_73045_a(bob.func_145782_y()));
        // Stance 1 is set on the server copy and sync sends it; the copy alice sees changes only
        // at her client's next tick.
        server.setStance(1);
        server.sync();
        // Alice's next tick starts the crouch of bob as her client sees him.
        c.mc.func_71407_l();
        // After one tick the seen copy has stance 1, a crouch angle above zero and no prone angle.
        assertEquals(1, seen.getStance());
        assertTrue(seen.getCrouchRotation() > 0);
        assertEquals(0F, seen.getProneRotation(), 0F);
        // Stance goes back to 0 and is synced, with one tick to apply it, so later tests see bob
        // standing.
        server.setStance(0);
        server.sync();
        c.mc.func_71407_l();
    }

    @Test
    public void eachPlayerIsDrawnWithHisOwnModels() {
        // One renderer draws every player, as the game's player renderer does.
        RenderPlayer renderer = new RenderPlayer();
        // Bob as alice's client world holds him.
        EntityPlayer bobHere = (EntityPlayer) c.mc.field_71441_e.func_73045_a(c.host.players.get(1).func_145782_y());
        // Alice, then bob, then alice again: the third pass shows that alice's models are put back
        // after bob's were in place on the shared renderer.
        for (EntityPlayer player : new EntityPlayer[] {c.mc.field_71439_g, bobHere, c.mc.field_71439_g}) {
            // After each Pre event, the shared renderer's three model fields must be the exact
            // models stored for that player at indexes 0 to 2.
            MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, renderer, 0));
            assertSame(RenderDeciPlayer.models.get(player)[0], renderer.field_77109_a);
            assertSame(RenderDeciPlayer.models.get(player)[1], renderer.field_77108_b);
            assertSame(RenderDeciPlayer.models.get(player)[2], renderer.field_77111_i);
        }
    }

    @Test
    public void aPlayerWhoLeavesTheWorldTakesHisModelsAlong() {
        RenderPlayer renderer = new RenderPlayer();
        // Carol is added only to alice's client world, with a random UUID; the server has no such
        // player.
        EntityPlayer carol = new EntityPlayerSP(c.mc.field_71441_e, new Session("carol", UUID.randomUUID().toString(), "", ""));
        c.mc.field_71441_e.func_72838_d(carol);
        // Rendering her once stores models under her entity.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(carol, renderer, 0));
        assertTrue(RenderDeciPlayer.models.containsKey(carol));
        // After she is removed, her entry is checked again at the next render of another player
        // and must be gone.
        c.mc.field_71441_e.func_72900_e(carol);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(c.mc.field_71439_g, renderer, 0));
        assertFalse(RenderDeciPlayer.models.containsKey(carol));
    }

    @Test
    public void supporterCapeIsWornOnlyByPlayersTheServerKnowsAsSupporters() {
        // Bob's server data and his copy in alice's world.
        DeciPlayerData bob = DeciPlayerData.get(c.host.players.get(1));
        AbstractClientPlayer bobHere = (AbstractClientPlayer) c.mc.field_71441_e.func_73045_a(c.host.players.get(1).func_145782_y());
        // Turning the cape on is not enough by itself: without supporter status the cape location
        // stays null.
        bob.enableCape(true);
        bob.sync();
        Proxy_Client.modCapeManager.onRenderPlayerPre(new RenderPlayerEvent.Pre(bobHere, null, 0));
        assertNull(bobHere.func_110303_q());
        // (The server has it from the management server.)
        bob.setSupporter(true);
        bob.sync();
        Proxy_Client.modCapeManager.onRenderPlayerPre(new RenderPlayerEvent.Pre(bobHere, null, 0));
        assertEquals(new ResourceLocation("deci", "textures/model/cape/cape_supporter_0.png"), bobHere.func_110303_q());
        // Turning the cape off clears it again even though bob is still a supporter.
        bob.enableCape(false);
        bob.sync();
        Proxy_Client.modCapeManager.onRenderPlayerPre(new RenderPlayerEvent.Pre(bobHere, null, 0));
        assertNull(bobHere.func_110303_q());
    }

    @Test
    public void smokeRisesAgesAndIsGone() {
        // Counts the particles already present so the checks below depend only on what this test
        // spawns.
        int before = c.mc.field_71452_i.particles.size();
        // Three spawns add only two particles, so ExplosionFlash adds nothing to this list.
        ParticleEffects.spawnParticle("MuzzleSmoke", 5, 70, 5, 0, 0, 0);
        ParticleEffects.spawnParticle("FireSmoke", 5, 70, 5, 0, 0, 0);
        ParticleEffects.spawnParticle("ExplosionFlash", 5, 70, 5, 0, 0, 0);
        assertEquals(before + 2, c.mc.field_71452_i.particles.size());
        // The first new particle, at index before, is the muzzle smoke.
        EntityFX muzzle = c.mc.field_71452_i.particles.get(before);
        for (int i = 0; i < 10; i++) {
            c.mc.func_71407_l();
        }
        // After 10 ticks its y position is above the starting 70, so it has risen.
        assertTrue(muzzle.field_70163_u > 70);
        // Muzzle smoke lasts 150 ticks, the rocket's smoke 250.
        for (int i = 10; i < 152; i++) {
            c.mc.func_71407_l();
        }
        // By now 152 ticks have run in total, past the muzzle smoke's life, so it is gone and only
        // the fire smoke remains.
        assertFalse(c.mc.field_71452_i.particles.contains(muzzle));
        assertEquals(before + 1, c.mc.field_71452_i.particles.size());
        for (int i = 152; i < 252; i++) {
            c.mc.func_71407_l();
        }
        // After 252 ticks in total the fire smoke is gone too, and the count is back to where it
        // started.
        assertEquals(before, c.mc.field_71452_i.particles.size());
    }
}
