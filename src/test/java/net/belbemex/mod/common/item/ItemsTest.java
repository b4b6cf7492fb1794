/*
 * Tests many mod items on a server hosted by a client with alice and bob, whose client world is
 * used for the client-side checks. ready puts a player at a spot with 20 health, on the ground,
 * holding only the given stack in selected slot 0. ticks advances the server, count totals an item
 * in a main inventory, and find gets a live entity of a class. The tests share one world and two
 * players, so each works at its own coordinates. ready respawns a player killed by an earlier
 * test.
 */
package net.belbemex.mod.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.projectile.EntityGrenade;
import net.belbemex.mod.common.entity.projectile.EntityStunGrenade;
import net.belbemex.mod.common.item.armor.ItemArmorDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.item.itemTemplates.ItemRadio;
import net.belbemex.mod.common.item.weapon.melee.ItemChainsaw;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Grenade;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemsTest {

    private static HostExample host;
    private static ModClient client;

    @BeforeClass
    public static void start() throws Exception {
        client = ModClient.start("alice", "bob");
        host = client.host;
    }

    //The player (respawned if dead) at the place, healthy, holding the stack and nothing else
    private static EntityPlayerMP ready(int i, double x, double z, ItemStack held) {
        EntityPlayerMP p = host.players.get(i);
        // A player at 0 health or below, as left by vestDetonator, is respawned. The respawn
        // returns a new player object, so the list entry is replaced and callers must use the
        // returned player.
        if (p.func_110143_aJ() <= 0F) {
            p = host.server.func_71203_ab().respawnPlayer(p, true);
            host.players.set(i, p);
        }
        p.func_70012_b(x, 64, z, 0F, 0F);
        p.func_70606_j(20F);
        // Standing on the ground matters to parachuteSlowsTheFall, where the parachute does not
        // open until this flag is cleared.
        p.field_70122_E = true;
        Arrays.fill(p.field_71071_by.field_70462_a, null);
        p.field_71071_by.field_70461_c = 0;
        p.field_71071_by.field_70462_a[0] = held;
        return p;
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            host.server.tick();
        }
    }

    /**
     * Sums stack sizes across the main inventory; an item that is absent gives 0.
     */
    private static int count(EntityPlayerMP p, Item item) {
        int n = 0;
        for (ItemStack s : p.field_71071_by.field_70462_a) {
            n += s != null && s.func_77973_b() == item ? s.field_77994_a : 0;
        }
        return n;
    }

    /**
     * Returns the first live entity of the class in list order, or null when there is none.
     */
    private static <T> T find(Class<T> type) {
        for (Object o : host.server.func_130014_f_().field_72996_f) {
            if (type.isInstance(o) && !((Entity) o).field_70128_L) {
                return type.cast(o);
            }
        }
        return null;
    }

    //A thrown grenade (the client sends the force) leaves the hand, flies and goes off after its fuse,
    //hurting who stands near; a stun grenade throws its own entity
    @Test
    public void grenadesAreThrownAndGoOff() {
        EntityPlayerMP alice = ready(0, 0.5, 0.5, new ItemStack(Manager_Items.itemGrenade, 2));
        EntityPlayerMP bob = ready(1, 0.5, 3.5, null);
        // The floor runs under both players; bob stands 3 blocks from alice in z.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 12; z++) {
                host.server.func_130014_f_().func_147449_b(x, 63, z, Blocks.field_150357_h);
            }
        }
        // The message carries the throw force and is handled as if sent from alice, so the grenade
        // entity exists at once and one grenade is left in her hand.
        Decimation.mainNetworkChannel.sendToServerFrom(new Message_Grenade(0.6), alice);
        EntityGrenade grenade = find(EntityGrenade.class);
        assertNotNull(grenade);
        assertEquals(1, alice.func_70694_bm().field_77994_a);
        // Within 40 ticks the fuse has run out and bob, 3 blocks away, has less than 20 health.
        ticks(40);
        assertTrue(grenade.field_70128_L);
        assertTrue(bob.func_110143_aJ() < 20F);

        alice.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemStunGrenade);
        Decimation.mainNetworkChannel.sendToServerFrom(new Message_Grenade(1.5), alice);
        assertNotNull(find(EntityStunGrenade.class));
    }

    //Radio frequency steps up, down while sneaking, and wraps within 0..120
    @Test
    public void radioFrequency() {
        ItemStack radio = new ItemStack(Manager_Items.itemRadio);
        EntityPlayerMP alice = ready(0, 0.5, 0.5, radio);
        // One use on a new radio reads 51. Two uses while sneaking step down through 50 to 49.
        alice.useHeldItem();
        assertEquals(51, ((ItemRadio) Manager_Items.itemRadio).getFrequency(radio));
        alice.func_70095_a(true);
        alice.useHeldItem();
        alice.useHeldItem();
        assertEquals(49, ((ItemRadio) Manager_Items.itemRadio).getFrequency(radio));
        // From 0, a sneaking use wraps to 120. A normal use from 120 wraps to 0.
        radio.field_77990_d.func_74768_a("frequency", 0);
        alice.useHeldItem();
        alice.func_70095_a(false);
        assertEquals(120, ((ItemRadio) Manager_Items.itemRadio).getFrequency(radio));
        alice.useHeldItem();
        assertEquals(0, ((ItemRadio) Manager_Items.itemRadio).getFrequency(radio));
    }

    //The supply-drop radio calls a drop on a block's top face (used up), refuses other faces and slabs; the
    //client's own run of the click calls nothing
    @Test
    public void supplyDropRadioCallsADrop() {
        // This test works at 40/40, away from the other tests' floors. The same block is placed in
        // both the server and the client world.
        EntityPlayerMP alice = ready(0, 40.5, 40.5, new ItemStack(Manager_Items.itemSupplyDropRadio));
        host.server.func_130014_f_().func_147449_b(40, 63, 42, Blocks.field_150357_h);
        ItemStack seen = new ItemStack(Manager_Items.itemSupplyDropRadio);
        client.mc.field_71441_e.func_147449_b(40, 63, 42, Blocks.field_150357_h);
        // The client world runs the item's use on its own stack. The stack still has 1 and the
        // spot 25 below 256 (y 231) stays empty, so the client-side run calls no drop.
        Manager_Items.itemSupplyDropRadio.func_77648_a(seen, client.mc.field_71439_g, client.mc.field_71441_e, 40, 63, 42, 1, 0.5F, 0.5F, 0.5F);
        assertEquals(1, seen.field_77994_a);
        assertTrue(client.mc.field_71441_e.func_147437_c(40, 256 - 25, 42));
        // A slab at 41/63/42 is refused with a chat message. Face 2 of the good block leaves the
        // radio in hand.
        host.server.func_130014_f_().func_147449_b(41, 63, 42, Blocks.field_150333_U);
        alice.activateBlock(41, 63, 42, 1);
        assertTrue(alice.getReceivedChatText().contains("You cannot call a Supply Drop there!"));
        alice.activateBlock(40, 63, 42, 2);
        assertNotNull(alice.func_70694_bm());
        alice.activateBlock(40, 63, 42, 1);
        // On face 1 the supply drop block appears at the same x/z at y 231, and the radio is used
        // up.
        assertEquals(Manager_Blocks.blockSupplyDrop, host.server.func_130014_f_().func_147439_a(40, 256 - 25, 42));
        assertNull(alice.func_70694_bm());
    }

    //The parachute opens only in the air, holds the fall to 0.15 a tick without fall damage, closes on landing
    @Test
    public void parachuteSlowsTheFall() {
        EntityPlayerMP alice = ready(0, 0.5, 0.5, new ItemStack(Manager_Items.itemParachute));
        DeciPlayerData data = DeciPlayerData.get(alice);
        alice.useHeldItem();
        assertFalse(data.isParachuting());
        // The ground flag is cleared before the second use; only then does the parachute open.
        alice.field_70122_E = false;
        alice.useHeldItem();
        assertTrue(data.isParachuting());
        // A downward motion of 1 with a fall distance of 10 is set. One tick later the fall
        // distance is under 1 and she is still above 63.8 from 64, so the drop in that tick is
        // below 0.2.
        alice.field_70181_x = -1.0D;
        alice.field_70143_R = 10F;
        host.server.tick();
        assertTrue(alice.field_70143_R < 1F);
        assertTrue(alice.field_70163_u > 63.8D);
        alice.field_70122_E = true;
        host.server.tick();
        assertFalse(data.isParachuting());
    }

    //The armed detonator counts 20 ticks; with the suicide vest worn it kills the near and the wearer, without
    //it only tells so
    @Test
    public void vestDetonator() {
        ItemStack detonator = new ItemStack(Manager_Items.itemVestDetonator);
        // This test runs far away at 80/80 with bob 5 blocks off in z. The extra tick lets both
        // placements take effect before the detonator is armed.
        EntityPlayerMP alice = ready(0, 80.5, 80.5, detonator);
        EntityPlayerMP bob = ready(1, 80.5, 85.5, null);
        host.server.tick();
        alice.useHeldItem();
        ticks(20);
        // Without a vest the countdown ends in a chat message only, and bob keeps all 20 health.
        assertTrue(alice.getReceivedChatText().contains("You need to equip a Suicide Vest to use this"));
        assertEquals(20F, bob.func_110143_aJ(), 0.001F);

        // With the vest set in her player data, the same 20 ticks kill bob and alice and empty the
        // vest slot. ready respawns alice in later tests.
        DeciPlayerData.get(alice).setVest(new ItemStack(Manager_Items.itemSuicideVest));
        alice.useHeldItem();
        ticks(20);
        assertTrue(bob.func_110143_aJ() <= 0F);
        assertTrue(alice.func_110143_aJ() <= 0F);
        assertNull(DeciPlayerData.get(alice).getVest());
    }

    //The infection cure takes 32 ticks, cures, teaches medicine and leaves the used syringe; infected flesh infects
    @Test
    public void infectionCureAndInfectedFood() {
        EntityPlayerMP bob = ready(1, 0.5, 0.5, new ItemStack(Manager_Items.itemInfectedFlesh));
        DeciPlayerData data = DeciPlayerData.get(bob);
        data.setConditionInfected(false);
        // Food is set to 10 so bob is hungry enough to eat. After 40 ticks he is infected and the
        // single piece has been eaten.
        bob.func_71024_bL().func_75114_a(10);
        bob.useHeldItem();
        ticks(40);
        assertTrue(data.isInfected());
        assertNull(bob.func_70694_bm());

        int medical = data.getMedicalSkill();
        bob.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemInfectionFix);
        bob.useHeldItem();
        // He is still infected after 31 ticks and cured by tick 33, so the cure completes on tick
        // 32.
        ticks(31);
        assertTrue(data.isInfected());
        ticks(2);
        assertFalse(data.isInfected());
        assertEquals(medical + 5, data.getMedicalSkill());
        assertEquals(1, count(bob, Manager_Items.itemSyringeUsed));
        assertNull(bob.func_70694_bm());
    }

    //Drinks give water and the empty bottle or can back, only while thirsty; canned food leaves its can
    @Test
    public void drinksAndFoodsLeaveTheirContainers() {
        EntityPlayerMP bob = ready(1, 0.5, 0.5, new ItemStack(Manager_Items.itemBottledWater));
        DeciPlayerData data = DeciPlayerData.get(bob);
        // At water 20 drinking is refused and the bottle is kept. At 10 the bottle adds 6, giving
        // 16, and leaves one of the vanilla item counted below.
        data.setWater(20);
        bob.useHeldItem();
        ticks(40);
        assertEquals(1, count(bob, Manager_Items.itemBottledWater));
        data.setWater(10);
        bob.useHeldItem();
        ticks(40);
        assertEquals(16, data.getWater());
        assertEquals(1, count(bob, Items.field_151069_bo));

        bob.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemCannedWater);
        bob.useHeldItem();
        ticks(40);
        // Canned water raises 16 to 20 and leaves an empty can.
        assertEquals(20, data.getWater());
        assertEquals(1, count(bob, Manager_Items.itemEmptyCan));

        bob.func_71024_bL().func_75114_a(10);
        bob.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemCannedMacncheese);
        bob.useHeldItem();
        ticks(40);
        // Macaroni cheese raises food from 10 to 16 and leaves a second empty can.
        assertEquals(16, bob.func_71024_bL().func_75116_a());
        assertEquals(2, count(bob, Manager_Items.itemEmptyCan));
    }

    //Jerry can: +20 and -1 within its capacity; a running chainsaw burns fuel every 40 ticks and stops without;
    //an ammo box hands out a round per click
    @Test
    public void containersChainsawAndAmmoBox() {
        ItemStack can = new ItemStack(Manager_Items.itemJerryCan);
        Manager_Items.itemJerryCan.createNBTData(can);
        // consume takes a fresh 500 to 499, and conserve brings it back to 500.
        Manager_Items.itemJerryCan.consume(can);
        assertEquals(499, Manager_Items.itemJerryCan.getAmount(can));
        Manager_Items.itemJerryCan.conserve(can);
        assertEquals(500, Manager_Items.itemJerryCan.getAmount(can));

        ItemStack saw = new ItemStack(Manager_Items.itemChainsaw);
        EntityPlayerMP alice = ready(0, 0.5, 0.5, saw);
        // The chainsaw won't start with no fuel in the inventory; with the can in slot 1 it does.
        alice.useHeldItem();
        assertFalse(((ItemChainsaw) Manager_Items.itemChainsaw).isOn(saw));
        alice.field_71071_by.field_70462_a[1] = can;
        alice.useHeldItem();
        assertTrue(((ItemChainsaw) Manager_Items.itemChainsaw).isOn(saw));
        // 81 ticks burn 2 units (500 to 498), one per 40 ticks. Removing the can stops the saw on
        // the next tick.
        ticks(81);
        assertEquals(498, Manager_Items.itemJerryCan.getAmount(can), 0);
        alice.field_71071_by.field_70462_a[1] = null;
        host.server.tick();
        assertFalse(((ItemChainsaw) Manager_Items.itemChainsaw).isOn(saw));

        ItemStack box = new ItemStack(Manager_Items.itemBullet_12gauge_box);
        alice.field_71071_by.field_70462_a[0] = box;
        // Two uses hand out 2 rounds, and the box's damage value rises to 2, counting the rounds
        // given.
        alice.useHeldItem();
        alice.useHeldItem();
        assertEquals(2, count(alice, Manager_Items.itemBullet_12gauge));
        assertEquals(2, box.func_77960_j());
    }

    //Clothing: vests and masks don't go into armour slots, other pieces do; a backpack keeps its contents
    @Test
    public void clothing() {
        EntityPlayerMP alice = ready(0, 0.5, 0.5, null);
        // The armour-slot check is asked with slot 1 for the vests and slot 0 for the mask.
        assertFalse(Manager_Items.itemSuicideVest.isValidArmor(new ItemStack(Manager_Items.itemSuicideVest), 1, alice));
        assertFalse(Manager_Items.itemGasMask.isValidArmor(new ItemStack(Manager_Items.itemGasMask), 0, alice));
        assertTrue(Manager_Items.itemMarineVest.isValidArmor(new ItemStack(Manager_Items.itemMarineVest), 1, alice));
        assertEquals(4, ((ItemArmorDeci) Manager_Items.itemSuicideVest).getDefenceValue());

        ItemStack pack = new ItemStack(Manager_Items.itemHikingPack_Green);
        ItemBackpack backpack = (ItemBackpack) pack.func_77973_b();
        backpack.setStackInSlot(pack, new ItemStack(Manager_Items.itemRag, 3), 4);
        // Writing the stack to a new compound and reading it back into a new stack shows the
        // backpack's slot contents travel in the stack's NBT: slot 4 still holds 3 rags.
        ItemStack copy = ItemStack.func_77949_a(pack.func_77955_b(new net.minecraft.nbt.NBTTagCompound()));
        assertEquals(3, backpack.getStackInSlot(copy, 4).field_77994_a);
        // Setting slot 4 to null empties it, so getStackInSlot returns null.
        backpack.setStackInSlot(copy, null, 4);
        assertNull(backpack.getStackInSlot(copy, 4));
    }
}
