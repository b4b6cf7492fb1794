/*
 * Hooks a server-side game mode into Forge and FML events. It limits block breaking and placing by
 * turf and clan, turns right-clicks on loot blocks into generated loot inventories, applies
 * safe-zone, spectator and clan rules to attacks and damage, relays radio chat, and reports deaths
 * and kills to a network client. Periodic work runs from the server tick as countdowns kept in
 * static fields of Variables_Server; each is decremented once per tick and reset when it reaches
 * zero. Per-player state lives in DeciPlayerData, which several handlers read and sync. Login
 * checks run on a new thread and hand kicks and world work back to the server tick through
 * Scheduler.server().
 */
package net.belbemex.mod.server.handlers;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Random;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.common.block.fortification.BlockStorageCrate;
import net.belbemex.mod.common.block.loot.BlockSupplyDrop;
import net.belbemex.mod.common.block.multiblock.Multiblock;
import net.belbemex.mod.common.block.multiblock.MultiblockTile;
import net.belbemex.mod.common.entity.driveable.EntityVehicle;
import net.belbemex.mod.common.entity.interactive.EntityBarbedWire;
import net.belbemex.mod.common.entity.interactive.EntityCampfire;
import net.belbemex.mod.common.entity.interactive.EntityLandmine;
import net.belbemex.mod.common.entity.interactive.EntityPunjiSticks;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.common.entity.living.natural.EntityDoggo;
import net.belbemex.mod.common.entity.projectile.EntityBolt;
import net.belbemex.mod.common.entity.projectile.EntityRocket;
import net.belbemex.mod.common.entity.world.EntityPropellerTrap;
import net.belbemex.mod.common.enums.EnumInfectedType;
import net.belbemex.mod.common.handlers.Handler_Commands;
import net.belbemex.mod.common.item.itemTemplates.ItemRadio;
import net.belbemex.mod.common.looting.Loot_Aware_Block;
import net.belbemex.mod.common.looting.Loot_Collection;
import net.belbemex.mod.common.looting.Loot_TimeTracker;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.battlegrounds.battlegrounds.BattlegroundsGamemode;
import net.belbemex.mod.server.battlegrounds.battlegrounds.BattlegroundsManager;
import net.belbemex.mod.server.battlegrounds.battlegrounds.EnumMatchStatus;
import net.belbemex.mod.server.battlegrounds.lootspawns.BattlegroundsLootSpawnManager;
import net.belbemex.mod.server.clans.ClanManager;
import net.belbemex.mod.server.clans.ObjectClan;
import net.belbemex.mod.server.managers.Manager_CommunityServerList;
import net.belbemex.mod.server.managers.Manager_Supply_Drops;
import net.belbemex.mod.server.screenshot.ScreenshotUploadTracker;
import net.belbemex.mod.server.traders.TraderManager;
import net.belbemex.mod.server.turf.ObjectTurf;
import net.belbemex.mod.server.turf.TurfManager;
import net.belbemex.mod.server.vehiclespawns.VehicleManager;
import net.belbemex.mod.server.zones.EnumZoneType;
import net.belbemex.mod.server.zones.ZoneManager;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Cheating_Request;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Loot;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_MOTDToClient;
import net.belbemex.mod.utilities.utils.Utils_BanManager;
import net.belbemex.mod.utilities.utils.Utils_Server;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.common.enums.EnumServerType;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddDeath;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddKill;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddZombieKill;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Check;
import net.minecraft.block.Block;
import net.minecraft.block.BlockAnvil;
import net.minecraft.block.BlockBrewingStand;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockDropper;
import net.minecraft.block.BlockEnchantmentTable;
import net.minecraft.block.BlockEnderChest;
import net.minecraft.block.BlockFurnace;
import net.minecraft.block.BlockHopper;
import net.minecraft.block.BlockJukebox;
import net.minecraft.block.BlockWorkbench;
import net.minecraft.command.CommandHandler;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

import org.apache.commons.io.FileUtils;

import vpn.detection.VPNDetection;

/**
 * Holds no fields of its own. Every handler reads shared state from Variables_Server, the manager
 * classes and DeciPlayerData, so handler behaviour does not depend on which instance receives the
 * event.
 */
public class Handler_Server_Events {

    //Disconnects the player with the given entity ID, showing an anticheat message
    public static void kickPlayer(int entityID, World theWorld, String message) {
        // The entity ID must belong to an EntityPlayerMP. A null lookup does nothing, while any
        // other entity type makes the cast throw ClassCastException.
        if (theWorld.func_73045_a(entityID) != null) {
            ((EntityPlayerMP) theWorld.func_73045_a(entityID)).field_71135_a.func_147360_c(EnumChatFormatting.RED + "Decimation Anticheat\n" + EnumChatFormatting.WHITE + message);
        }
    }

    //Cancel if player tossed items and is a spectator
    @SubscribeEvent
    public void onItemToss(ItemTossEvent event) {
        // Only spectators are stopped: the event is canceled and the player is told why, and every
        // other toss goes through untouched.
        if (event.player != null) {
            DeciPlayerData playerData = DeciPlayerData.get(event.player);
            if (playerData.isSpectator()) {
                event.setCanceled(true);
                event.player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot drop items as a Spectator!"));
            }
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        DeciPlayerData playerData = DeciPlayerData.get(event.getPlayer());
        // Players with the field_75098_d flag get past this gate, and so does everyone when
        // enableBlockBreaking is on. All others are refused outright with a message, without any
        // turf lookup.
        if (event.getPlayer().field_71075_bZ.field_75098_d == true || Variables_Server.enableBlockBreaking == true) {
            boolean cancel = false;
            if (event.getPlayer().field_71075_bZ.field_75098_d == true) {
                cancel = false;
            }
            try {
                // Every turf is checked, and each one containing the player overwrites cancel, so
                // the last matching turf decides. For example, breaking a non-turf block while
                // standing in two overlapping turfs sets cancel twice and sends the message twice,
                // while breaking a turf block leaves cancel false.
                for (ObjectTurf currentTurf : TurfManager.getTurfList().turfList) {
                    if (TurfManager.isPlayerInTurf(event.getPlayer(), currentTurf)) {
                        if (Utils_Server.isTurfBlock(event.block)) {
                            cancel = false;
                        } else {
                            if (event.getPlayer().field_71075_bZ.field_75098_d != true) {
                                cancel = true;
                                event.getPlayer().func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You can only break Sandbags/Metal Walls here!"));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // An IOException from the turf lookup ends the loop but keeps whatever cancel
                // already held, so a failure before any matching turf lets the break through.
                e.printStackTrace();
            }
            // Only players without the field_75098_d flag are ever canceled here, so that flag
            // always overrides turf rules.
            if (cancel) {
                if (event.getPlayer().field_71075_bZ.field_75098_d != true) {
                    event.setCanceled(true);
                }
            }
        } else {
            event.setCanceled(true);
            event.getPlayer().func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot break blocks!"));
        }
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.PlaceEvent event) {
        DeciPlayerData playerData = DeciPlayerData.get(event.player);
        // Same gate as block breaking, controlled by enableBlockPlacing instead.
        if (event.player.field_71075_bZ.field_75098_d == true || Variables_Server.enableBlockPlacing == true) {
            boolean cancel = false;
            if (event.player.field_71075_bZ.field_75098_d == true) {
                cancel = false;
            }
            try {
                for (ObjectTurf currentTurf : TurfManager.getTurfList().turfList) {
                    if (TurfManager.isPlayerInTurf(event.player, currentTurf)) {
                        // Inside a turf, placing requires the player's clan name to equal the
                        // turf's currentClanName. A player with no clan or another clan sets
                        // cancel and gets the territory message even with the field_75098_d flag,
                        // although the final check below still lets that flag through.
                        if (ClanManager.isPlayerInClan(event.player) == true && ClanManager.getClanNameFromPlayer(event.player).equals(currentTurf.currentClanName)) {
                            if (Utils_Server.isTurfBlock(event.block)) {
                                // A positive pickup timer does not cancel by itself. It only stops
                                // this turf from resetting cancel to false, so an earlier turf's
                                // refusal stays in force.
                                if (playerData.getPickupTimer() <= 0) {
                                    cancel = false;
                                }
                            } else {
                                if (event.player.field_71075_bZ.field_75098_d != true) {
                                    cancel = true;
                                    event.player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You can only place Sandbags/Metal Walls here!"));
                                }
                            }
                        } else {
                            cancel = true;
                            event.player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You can only do that in territory your clan owns!"));
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (cancel) {
                // As with breaking, the cancel only applies to players without the field_75098_d
                // flag, even when a refusal message has already been sent to them.
                if (event.player.field_71075_bZ.field_75098_d != true) {
                    event.setCanceled(true);
                }
            }
        } else {
            event.setCanceled(true);
            event.player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot place blocks!"));
        }
    }


    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        DeciPlayerData playerData = DeciPlayerData.get(event.player);

        // Respawns are forwarded to the battlegrounds manager only on BATTLE_ROYALE servers; other
        // server types do nothing further here.
        if (Variables_Server.serverType == EnumServerType.BATTLE_ROYALE) {
            BattlegroundsManager.onPlayerRespawn(event.player);
        }
    }

    @SideOnly(Side.SERVER)
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) throws IOException {

        // All work happens in the START phase, so each tick is processed once and the END phase is
        // ignored.
        if (event.phase == TickEvent.Phase.START) {
            MinecraftServer server = MinecraftServer.func_71276_C();

            if (Variables_Server.serverType == EnumServerType.BATTLE_ROYALE) {
                BattlegroundsGamemode.tick();
            }

            // The battlegrounds tick and the scheduler both run before any countdown. Tasks queued
            // by login threads or the loot handler therefore still execute on ticks that return
            // early further down.
            Scheduler.server().tick();

            if (!server.func_130014_f_().field_72995_K) {

                // The countdowns below only advance on a dedicated server side. The one-time setup
                // further down sits outside this check and runs on any side once the world is not
                // remote.
                if (FMLCommonHandler.instance().getSide().isServer()) {

                    // At zero the counter is set to 6000 and the traders refresh, and then it
                    // counts from 6000 down to 0. Refreshes therefore happen every 6001 ticks,
                    // about five minutes at 20 ticks per second.
                    if (Variables_Server.respawnRate > 0) {
                        Variables_Server.respawnRate--;
                    } else {
                        Variables_Server.respawnRate = 6000;
                        TraderManager.refreshTraders(server);
                    }

                    if (Variables_Server.allowSupplyDrops == true) {
                        // The announcements fire only on the exact ticks where the timer equals
                        // 12000 and 6000, which at 20 ticks per second matches the ten and five
                        // minutes in the text. If maxSupplyDropTimer is below one of these values,
                        // that announcement never appears.
                        if (Variables_Server.supplyDropTimer == (12000)) {
                            server.func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GRAY + "A supply crate will drop in " + EnumChatFormatting.GREEN + "10" + EnumChatFormatting.GRAY + " minutes!"));
                        }
                        if (Variables_Server.supplyDropTimer == (6000)) {
                            server.func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GRAY + "A supply crate will drop in " + EnumChatFormatting.GREEN + "5" + EnumChatFormatting.GRAY + " minutes!"));
                        }
                        // When the timer reaches zero a drop spawns and the timer restarts from
                        // maxSupplyDropTimer. While allowSupplyDrops stays on, a drop happens
                        // every maxSupplyDropTimer + 1 ticks.
                        if (Variables_Server.supplyDropTimer <= 0) {
                            Manager_Supply_Drops.spawnDrop();
                            Variables_Server.supplyDropTimer = Variables_Server.maxSupplyDropTimer;
                        } else {
                            Variables_Server.supplyDropTimer--;
                        }
                    }
                    // lastConnected holds the state seen on the previous tick, so the log line and
                    // broadcast appear only when the connection state changes, not on every tick
                    // the connection stays down.
                    if (NetworkConnectionClient.client.isConnected() != Variables_Server.lastConnected) {
                        if (NetworkConnectionClient.client.isConnected()) {
                            System.out.println("WARNING: Connection to the Decimation Network was Successfully Made!");
                            MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText("Server has " + EnumChatFormatting.GREEN + "Connected " + EnumChatFormatting.WHITE + "to the Decimation Network!"));
                        } else {
                            System.out.println("WARNING: Connection to the Decimation Network was Interrupted!");
                            MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText("Server has " + EnumChatFormatting.DARK_RED + "Disconnected " + EnumChatFormatting.WHITE + "from the Decimation Network! Attempting to Re-connect..."));
                        }
                        Variables_Server.lastConnected = NetworkConnectionClient.client.isConnected();
                    }
                    // Reconnection is tried at most once per 501 ticks. After an attempt, the
                    // return ends the rest of this tick's work, skipping the vehicle countdown and
                    // the one-time setup until a later tick.
                    if (Variables_Server.connectionRetryTimer > 0) {
                        Variables_Server.connectionRetryTimer--;
                    } else {
                        Variables_Server.connectionRetryTimer = 500;
                        if (NetworkConnectionClient.client.isConnected() != true && MinecraftServer.func_71276_C().func_71266_T() == true) {
                            NetworkConnectionClient.attemptReconnectionFromClient();
                            return;
                        }
                    }

                    if (Variables_Server.vehicleSpawnTimer > 0) {
                        Variables_Server.vehicleSpawnTimer--;
                    } else {
                        // Vehicle respawns use the same countdown pattern with 18000 ticks, about
                        // fifteen minutes.
                        Variables_Server.vehicleSpawnTimer = 18000;
                        VehicleManager.respawnVehicles(server);
                        System.out.println("Spawning Vehicles!");
                    }

                }

                // The flag is set before any setup work, so the block runs once per server run
                // even if a later step throws.
                if (Variables_Server.firstTick == false) {
                    Variables_Server.firstTick = true;

                    if (Variables_Server.serverType == EnumServerType.BATTLE_ROYALE) {
                        // Each loading step has its own try, so a failure is printed and does not
                        // skip the steps after it.
                        try {
                            VehicleManager.loadVehicleSpawns();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        try {
                            BattlegroundsLootSpawnManager.loadLootSpawns();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    try {
                        Utils_BanManager.refreshBanListFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Manager_CommunityServerList.add();
                    // The icon path is relative to the working directory. An existing file is
                    // never replaced, and a failed download only prints a message.
                    File serverIcon = new File("server-icon.png");
                    if (serverIcon.exists() != true) {
                        try {
                            System.out.println("No server icon! Downloading official Decimation one!");
                            FileUtils.copyURLToFile(new URL(Variables_Common.externalLocation + "server-icon.png"), serverIcon);
                        } catch (IOException io) {
                            System.out.println("Failed to grab server icon! You'll have to create your own!");
                            io.printStackTrace();
                        }
                    }

                    try {
                        // This load runs for every server type, after the loads that only run on
                        // BATTLE_ROYALE servers.
                        VehicleManager.loadVehicleSpawns();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The "up to date" message is printed both when auto updating is disabled and
                    // when no update is found.
                    if (Variables_Server.enableAutoUpdating == true && Utils_Updater.hasUpdate() == true) {
                        System.out.println("A new update is Available for Decimation!");
                        Utils_Updater.initializeUpdate();
                    } else {
                        System.out.println("Decimation is up to date, or you have disabled auto updating!");
                    }
                }
            }
        }
    }

    /**
     * Registers Handler_Commands with the server's command manager once the server has started;
     * the cast requires that manager to be a CommandHandler.
     */
    @Mod.EventHandler
    public void onServerStart(FMLServerStartedEvent event) {
        ((CommandHandler) FMLCommonHandler.instance().getSidedDelegate().getServer().func_71187_D())
                .func_71560_a(new Handler_Commands());
    }

    /**
     * Cancels all drops from vehicles.
     */
    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        // Canceling the drops event means vehicles leave no items when they die.
        if (event.entity instanceof EntityVehicle) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent event) throws IOException {
        // Loot is handled only on the logical server, so the client copy of the event returns here
        // without canceling anything.
        if (event.world.field_72995_K) {
            return;
        }
        if (event.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK) {
            // Players with the field_75098_d flag skip every rule below, so they can use vanilla
            // containers and never trigger or use up loot.
            if (event.entityPlayer.field_71075_bZ.field_75098_d) {
                return;
            } else {
                // disableLootSystem is only checked on a dedicated server side; on any other side
                // the loot logic continues regardless of that setting.
                if (FMLCommonHandler.instance().getSide().isServer()) {
                    if (Variables_Server.disableLootSystem) {
                        return;
                    }
                }
                Loot_TimeTracker timeTracker = Loot_TimeTracker.get(event.world);
                int x = event.x;
                int y = event.y;
                int z = event.z;

                Block block = event.world.func_147439_a(x, y, z);

                // Vanilla containers and utility blocks cannot be used, but canceling does not end
                // the method, so the same block can still give loot below if it has a collection.
                // Storage crates extend BlockChest and are excluded here so that the turf rule
                // below decides for them.
                if ((block instanceof BlockChest && !(block instanceof BlockStorageCrate)) || block instanceof BlockEnderChest || block instanceof BlockFurnace || block instanceof BlockHopper || block instanceof BlockDispenser || block instanceof BlockDropper || block instanceof BlockWorkbench || block instanceof BlockAnvil || block instanceof BlockEnchantmentTable || block instanceof BlockJukebox || block instanceof BlockBrewingStand) {
                    event.setCanceled(true);
                }

                if (block instanceof BlockStorageCrate) {
                    // A crate opens inside the player's own turf or anywhere in a safe zone.
                    // Elsewhere the event is canceled and the player is told why.
                    if (!TurfManager.isPlayerInOwnTurf(event.entityPlayer, event.x, event.y, event.z) && !ZoneManager.isPlayerInZone(event.entityPlayer, EnumZoneType.SAFEZONE)) {
                        event.setCanceled(true);
                        event.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Can't open that in another clans turf!"));
                    }
                }

                // A click on any part of a multiblock is redirected to its origin coordinates, so
                // the whole structure shares one loot timer and one collection lookup. If there is
                // no tile entity, or a different block sits at the origin, the click is dropped
                // before loot handling.
                if (block instanceof Multiblock) {
                    TileEntity te = event.world.func_147438_o(x, y, z);
                    if (te == null) {
                        return;
                    }
                    MultiblockTile tile = (MultiblockTile) te;
                    x = tile.getOriginX();
                    y = tile.getOriginY();
                    z = tile.getOriginZ();
                    Block newBlock = event.world.func_147439_a(x, y, z);
                    if (newBlock != block) {
                        return;
                    }
                }

                // When the tracker reports the position as not lootable, the player only gets the
                // empty message, whether or not the block has a loot collection.
                if (timeTracker.isLootable(x, y, z)) {

                    // Outside safe zones any loot block works; inside a safe zone only supply
                    // drops can be looted.
                    if (!ZoneManager.isPlayerInZone(event.entityPlayer, EnumZoneType.SAFEZONE) || (ZoneManager.isPlayerInZone(event.entityPlayer, EnumZoneType.SAFEZONE)) && (block instanceof BlockSupplyDrop)) {
                        int meta = event.world.func_72805_g(x, y, z);

                        // A null collection means the block and metadata pair is not a loot
                        // source. Nothing is generated and the event keeps whatever cancel state
                        // it already had.
                        Loot_Collection collection = Decimation.lootManager.getCollection(block, meta);

                        if (collection != null) {
                            // The position is marked looted before the inventory is filled, and
                            // the event is canceled so the block's own right-click behaviour does
                            // not run. The 18-slot inventory is stored as the player's open loot
                            // and sent to that player's client, and the GUI opens two scheduler
                            // ticks later.
                            timeTracker.onLoot(x, y, z);
                            event.setCanceled(true);
                            DeciPlayerData data = DeciPlayerData.get(event.entityPlayer);
                            InventoryBasic inv = new InventoryBasic("Loot", true, 18);
                            collection.generate(new Random(), inv);
                            data.setOpenLoot(inv);
                            Decimation.mainNetworkChannel.sendTo(new Message_Loot(inv), (EntityPlayerMP) event.entityPlayer);
                            Scheduler.server().schedule(() -> event.entityPlayer.openGui(Decimation.instance, Variables_Common.guiIDInventory, event.entityPlayer.field_70170_p, -1, 2, 0), 2);

                            // x, y and z may have been reassigned for a multiblock, so final
                            // copies are needed to capture them in the lambda.
                            final int xf = x;
                            final int yf = y;
                            final int zf = z;

                            if (block instanceof Loot_Aware_Block) {
                                //Once the loot GUI has opened, keeps waiting while it is open; once closed (or the player died) notifies the block
                                Scheduler.server().schedule(() -> Scheduler.server().execute(() -> {
                                    // Returning true keeps the task waiting for another tick, and
                                    // returning false ends it. The block must still be at the
                                    // looted position when the GUI closes, otherwise onLoot is
                                    // skipped.
                                    if (event.entityPlayer.field_70128_L || event.entityPlayer.field_71070_bA == event.entityPlayer.field_71069_bz) {
                                        if (event.world.func_147439_a(xf, yf, zf) == block) {
                                            ((Loot_Aware_Block) block).onLoot(event.entityPlayer, event.world, xf, yf, zf);
                                        }
                                        return false;
                                    }
                                    return true;
                                }), 2);
                            }
                        }
                    }
                } else {
                    event.entityPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "This " + block.func_149732_F() + " is empty..."));
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The timestamp is read on every call but is only used in the END phase, for the
        // screenshot tracker.
        long now = System.currentTimeMillis();
        if (event.phase == TickEvent.Phase.START) {
            if (Variables_Server.serverType == EnumServerType.BATTLE_ROYALE) {
                BattlegroundsManager.onPlayerTick(event.player);
            }
            DeciPlayerData data = DeciPlayerData.get(event.player);
            // Standing in a safe zone sets water to 20 on every tick, so it cannot fall there.
            if (ZoneManager.isPlayerInZone(event.player, EnumZoneType.SAFEZONE)) {
                data.setWater(20);
            }
            // hasHealedAsCreative makes the heal one-shot. A player who gains the field_75098_d
            // flag is healed and synced once, and losing the flag clears the marker so the next
            // gain heals again.
            if (event.player.field_71075_bZ.field_75098_d) {
                if (!data.hasHealedAsCreative()) {
                    data.setHasHealedAsCreative(true);
                    data.heal();
                    data.sync();
                }
            } else {
                if (data.hasHealedAsCreative()) {
                    data.setHasHealedAsCreative(false);
                    data.sync();
                }
            }
            // The scary-zone flag is only written on entry or exit and, unlike the other states
            // here, is not synced.
            if (ZoneManager.isPlayerInZone(event.player, EnumZoneType.SCARY)) {
                if (!data.isInScaryZone()) {
                    data.setInScaryZone(true);
                }
            } else {
                if (data.isInScaryZone()) {
                    data.setInScaryZone(false);
                }
            }
            // Irradiation follows being inside the radiation zone, while the sound plays when near
            // it. Players with the field_75098_d flag are never marked irradiated, and a sync is
            // sent only when the state changes.
            if (Variables_Server.enableIrradiation == true) {
                if (ZoneManager.isPlayerInZone(event.player, EnumZoneType.RADIATION) && !event.player.field_71075_bZ.field_75098_d) {
                    if (!data.isIrradiated()) {
                        data.setConditionIrradiated(true);
                        data.sync();
                    }
                } else {
                    if (data.isIrradiated()) {
                        data.setConditionIrradiated(false);
                        data.sync();
                    }
                }
                if (ZoneManager.isPlayerNearZone(event.player, EnumZoneType.RADIATION) && !event.player.field_71075_bZ.field_75098_d) {
                    double random = Math.random();
                    // At a 0.05 chance per player tick, the sound plays on average once every 20
                    // ticks, about once a second, while the player is near a radiation zone.
                    if (random < 0.05) {
                        MinecraftServer.func_71276_C().func_130014_f_().func_72956_a(event.player, "deci:misc.effect.irradiated", 1.0F, 1.0F);
                    }
                }
            }
        } else if (event.phase == TickEvent.Phase.END) {
            ScreenshotUploadTracker.get(event.player).tick(now);
        }
    }

    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        MinecraftServer server = MinecraftServer.func_71276_C();

        // data is the attacker's (the source entity), shotData the hit player's.
        if (event.entity instanceof EntityPlayer && event.source.func_76346_g() instanceof EntityPlayer) {
            DeciPlayerData data = DeciPlayerData.get((EntityPlayer) event.source.func_76346_g());

            // On BATTLE_ROYALE servers a spectator never deals damage to players, and nobody does
            // during WAITING or STARTING. The pre-match cancel does not return, so the safe-zone
            // timer below is still updated.
            if (Variables_Server.serverType == EnumServerType.BATTLE_ROYALE) {

                if (data.isSpectator() == true) {
                    event.setCanceled(true);
                    return;
                }

                if (BattlegroundsGamemode.matchStatus == EnumMatchStatus.WAITING || BattlegroundsGamemode.matchStatus == EnumMatchStatus.STARTING) {
                    event.setCanceled(true);
                }
            }

            // Precedence makes this (victim in safezone and the victim's timer at 0) or (attacker in
            // safezone). The attacker is already known to be a player here.
            if (ZoneManager.isPlayerInZone((EntityPlayer) event.entity, EnumZoneType.SAFEZONE) && DeciPlayerData.get((EntityPlayer) event.entity).getSafeZoneTime() <= 0 || event.source.func_76346_g() instanceof EntityPlayer && ZoneManager.isPlayerInZone((EntityPlayer) event.source.func_76346_g(), EnumZoneType.SAFEZONE)) {
                event.setCanceled(true);
            } else {
                DeciPlayerData shotData = DeciPlayerData.get((EntityPlayer) event.entity);
                // Example: a victim humanity of 50 and an attacker humanity of 30 give 100 + 140 =
                // 240 ticks. An attacker with humanity 100 hitting a victim with humanity 0 gets
                // 0.
                int shotGood = shotData.getHumanityLevel();
                int good = data.getHumanityLevel();

                // The attacker's timer grows with the hit player's humanity and with the
                // attacker's own lack of it: 2 * victim + 2 * |attacker - 100| ticks.
                data.setSafeZoneTime(shotGood * 2 + (Math.abs(good - 100)) * 2);
            }
        }

        // Attacks by infected on a player inside a safe zone are always canceled, regardless of
        // the player's safe-zone timer.
        if (event.entity instanceof EntityPlayer && event.source.func_76346_g() instanceof EntityInfected) {
            if (ZoneManager.isPlayerInZone((EntityPlayer) event.entity, EnumZoneType.SAFEZONE)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.entity instanceof EntityPlayer) {

            EntityPlayer thePlayer = (EntityPlayer) event.entity;


            DeciPlayerData data = DeciPlayerData.get((EntityPlayer) event.entity);

            if (Variables_Server.serverType == EnumServerType.BATTLE_ROYALE) {
                if (data.isSpectator() == true) {
                    event.setCanceled(true);
                    return;
                }
            }

            // Damage in a safe zone is only blocked while the victim's own safe-zone time is zero
            // or less. A player who recently hit another player can therefore still be hurt there.
            if (ZoneManager.isPlayerInZone((EntityPlayer) event.entity, EnumZoneType.SAFEZONE) && data.getSafeZoneTime() <= 0) {
                event.setCanceled(true);
            } else {

                if (event.source.func_76346_g() instanceof EntityPlayerMP) {

                    // The victim is also cast to EntityPlayerMP, so this branch expects the hurt
                    // player to be a server player like the attacker.
                    EntityPlayerMP theTarget = (EntityPlayerMP) event.entity;
                    EntityPlayerMP theAttacker = (EntityPlayerMP) event.source.func_76346_g();
                    DeciPlayerData attackerData = DeciPlayerData.get(theAttacker);

                    if (Variables_Server.serverType == EnumServerType.BATTLE_ROYALE) {
                        if (data.isSpectator() == true || attackerData.isSpectator() == true) {
                            event.setCanceled(true);
                            return;
                        }
                    }
                    try {
                        // When clans are enabled, damage is canceled if both players have the same
                        // clan name and that name is not "Unknown".
                        if (Variables_Server.enableClans == true && ClanManager.isPlayerInClan(theTarget) && ClanManager.isPlayerInClan(theAttacker) && ClanManager.getClanNameFromPlayer(theTarget).equals(ClanManager.getClanNameFromPlayer(theAttacker)) && (!ClanManager.getClanNameFromPlayer(theTarget).equals("Unknown") || !ClanManager.getClanNameFromPlayer(theTarget).equals("Unknown"))) {
                            event.setCanceled(true);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (event.entity instanceof EntityDoggo) {
            // Inside a safe zone, a doggo is protected only when func_70902_q returns non-null.
            if (ZoneManager.isEntityInZone(event.entity, EnumZoneType.SAFEZONE)) {
                if (((EntityDoggo) event.entity).func_70902_q() != null) {
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * The "Clan Data Saved!" line is printed even after saveAllClans fails, right after the error
     * line.
     */
    public void onServerShutdown(FMLServerStoppingEvent event) {
        DecimationLogger.printLine(EnumLogType.SERVER, "Saving all cached Clan Data...");

        try {
            ClanManager.saveAllClans();
        } catch (IOException e) {
            e.printStackTrace();
            DecimationLogger.printError(EnumLogType.SERVER, "Clan Data failed to Save!");
        }
        DecimationLogger.printLine(EnumLogType.SERVER, "Clan Data Saved!");
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.entity instanceof EntityInfected) {

            // Each infected that joins inside a military zone has a 25% chance to become MILITARY.
            // The roll happens before the safe-zone check, so a converted infected can still be
            // refused entry.
            if (ZoneManager.isInfectedInZone((EntityInfected) event.entity, EnumZoneType.MILITARY)) {
                double d = Math.random();
                if (d < 0.25) {
                    ((EntityInfected) event.entity).setInfectedType(EnumInfectedType.MILITARY);
                }
            }

            if (ZoneManager.isInfectedInZone((EntityInfected) event.entity, EnumZoneType.SAFEZONE)) {
                event.setCanceled(true);
            }
        } else if (event.entity instanceof EntityLandmine || event.entity instanceof EntityCampfire || event.entity instanceof EntityPunjiSticks || event.entity instanceof EntityBarbedWire || event.entity instanceof EntityPropellerTrap) {
            // Traps and campfires are refused from joining the world near a safe zone.
            if (ZoneManager.isEntityNearZone(event.entity, EnumZoneType.SAFEZONE)) {
                event.setCanceled(true);
            }
        } else if (event.entity instanceof EntityBolt || event.entity instanceof EntityRocket) {
            // Bolts and rockets near a safe zone are likewise refused, so they never exist close
            // to it.
            if (ZoneManager.isEntityNearZone(event.entity, EnumZoneType.SAFEZONE)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onServerChatSend(ServerChatEvent event) {
        EntityPlayerMP sender = event.player;

        // hasReceivedOnce limits the sender's own radio echo to one message, even though the
        // sender checks repeat for every receiver in the player list.
        boolean hasReceivedOnce = false;

        List<EntityPlayerMP> players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;

        for (EntityPlayerMP receiver : players) {
            // Only a held item that is exactly Manager_Items.itemRadio starts a relay, and that
            // stack's field_77990_d is read for the frequency. The chat event is never canceled,
            // so the plain chat message still goes out as well.
            if (sender.func_70694_bm() != null) {
                if (sender.func_70694_bm().func_77973_b() == Manager_Items.itemRadio) {

                    if (hasReceivedOnce == false) {
                        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "[RADIO-" + sender.func_70694_bm().field_77990_d.func_74762_e("frequency") + ".00000] " + event.username + EnumChatFormatting.WHITE + ": " + event.message));
                        event.player.field_70170_p.func_72956_a(sender, "deci:item.supplydropradio.radio.open", 0.3F, 1.0F);
                        hasReceivedOnce = true;
                    }

                    int senderFrequency = sender.func_70694_bm().field_77990_d.func_74762_e("frequency");

                    // A receiver matches if any inventory slot holds an ItemRadio on the sender's
                    // frequency, and the break stops after the first match. For example, with the
                    // sender on frequency 3, a receiver carrying radios on 5 and 3 gets the
                    // message once. The sender is excluded by entity ID.
                    for (int i = 0; i < receiver.field_71071_by.func_70302_i_(); i++) {
                        ItemStack itemStack = receiver.field_71071_by.func_70301_a(i);

                        if (itemStack != null) {
                            if (itemStack.func_77973_b() instanceof ItemRadio) {
                                if (itemStack.field_77990_d.func_74762_e("frequency") == senderFrequency) {
                                    if ((sender.func_145782_y() != receiver.func_145782_y())) {
                                        receiver.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "[RADIO-" + sender.func_70694_bm().field_77990_d.func_74762_e("frequency") + ".00000] " + event.username + EnumChatFormatting.WHITE + ": " + event.message));
                                        event.player.field_70170_p.func_72956_a(receiver, "deci:item.supplydropradio.radio.open", 0.3F, 1.0F);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    @SideOnly(Side.SERVER)
    public void onEntityInteraction(EntityInteractEvent event) {
        // Any interaction between a player and a horse is canceled.
        if (event.entity instanceof EntityPlayer && event.target instanceof EntityHorse) {
            if (event.isCancelable()) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    @SideOnly(Side.SERVER)
    public void onPlayerLogOut(PlayerEvent.PlayerLoggedOutEvent event) {

    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (event.entityLiving instanceof EntityPlayer) {

            EntityPlayer theKilledPlayer = (EntityPlayer) event.entityLiving;

            if (Variables_Server.serverType == EnumServerType.BATTLE_ROYALE) {
                BattlegroundsManager.onPlayerDeath(theKilledPlayer, event.source);
            }

            if (event.source.func_76346_g() != null) {
                if (event.source.func_76346_g() instanceof EntityPlayer) {
                    EntityPlayer theAttackingPlayer = (EntityPlayer) event.source.func_76346_g();

                    try {
                        // Clan scores change only when both players are in clans: the victim's
                        // clan loses a point if its score is above zero, and the killer's clan
                        // gains one. A kill between two members of one clan with score 4 leaves it
                        // at 4; at score 0 it rises to 1.
                        if (ClanManager.isPlayerInClan(theKilledPlayer) && ClanManager.isPlayerInClan(theAttackingPlayer)) {
                            ObjectClan killedClan = ClanManager.getClanFromName(ClanManager.getClanNameFromPlayer(theKilledPlayer));
                            ObjectClan attackingClan = ClanManager.getClanFromName(ClanManager.getClanNameFromPlayer(theAttackingPlayer));

                            if (ClanManager.getClanScore(killedClan.clanName) > 0) {
                                ClanManager.removeClanScore(killedClan.clanName, 1);
                            }
                            ClanManager.addClanScore(attackingClan.clanName, 1);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Death, kill and zombie-kill reports are sent only while the network client is
            // connected; this code does not keep reports made while disconnected.
            if (NetworkConnectionClient.client.isConnected()) {
                Request_FromClient_AddDeath request = new Request_FromClient_AddDeath();
                request.setPlayerUUID(theKilledPlayer.func_146103_bH().getId().toString());
                request.setAmount(1);
                request.setAuthCode(Variables_Server.serverAuthCode);
                NetworkConnectionClient.client.sendTCP(request);
            }
        }
        // A kill is reported only when the killer is an EntityPlayerMP and the victim is a player.
        if (event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayerMP) {
            if (event.entityLiving instanceof EntityPlayer) {
                EntityPlayerMP thePlayer = (EntityPlayerMP) event.source.func_76346_g();

                if (NetworkConnectionClient.client.isConnected()) {
                    Request_FromClient_AddKill request = new Request_FromClient_AddKill();
                    request.setPlayerUUID(thePlayer.func_146103_bH().getId().toString());
                    request.setAmount(1);
                    request.setAuthCode(Variables_Server.serverAuthCode);
                    NetworkConnectionClient.client.sendTCP(request);
                }
            }
        }

        if (event.entityLiving instanceof EntityInfected) {
            if (event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayer) {

                // The killer passed an EntityPlayer check but is cast to EntityPlayerMP, so this
                // branch expects a server player.
                EntityPlayerMP thePlayer = (EntityPlayerMP) event.source.func_76346_g();

                if (NetworkConnectionClient.client.isConnected()) {
                    Request_FromClient_AddZombieKill request = new Request_FromClient_AddZombieKill();
                    request.setPlayerUUID(thePlayer.func_146103_bH().getId().toString());
                    request.setAmount(1);
                    request.setAuthCode(Variables_Server.serverAuthCode);
                    NetworkConnectionClient.client.sendTCP(request);
                }
            }
        }
    }

    @SubscribeEvent
    @SideOnly(Side.SERVER)
    public void onPlayerLogIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The login checks make blocking network calls, so they run on a separate thread instead
        // of the server tick. The kicks and the game-state work below are handed back to the
        // server tick through Scheduler.server().
        new Thread(() -> {

            // On the new thread the player is looked up again by entity ID, and the cast requires
            // that ID to resolve to an EntityPlayerMP.
            EntityPlayerMP thePlayer = (EntityPlayerMP) event.player.field_70170_p.func_73045_a(event.player.func_145782_y());

            if (Variables_Server.disableVPNConnections == true) {
                Boolean isHostingorVPN = null;
                String playerIP = thePlayer.field_71135_a.field_147371_a.func_74430_c().toString().split(":")[0].replace("/", "");
                try {
                    // If the lookup throws, the result stays null, and a null result never leads
                    // to a kick.
                    isHostingorVPN = new VPNDetection().getResponse(playerIP).hostip;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                System.out.println(thePlayer.func_70005_c_() + "'s IP is: " + playerIP);
                System.out.println(thePlayer.func_70005_c_() + "'s VPN Status: " + isHostingorVPN);

                if (isHostingorVPN != null && isHostingorVPN == true) {
                    Scheduler.server().execute(() -> thePlayer.field_71135_a.func_147360_c(EnumChatFormatting.RED + "Decimation Anticheat\n" + EnumChatFormatting.WHITE + "VPNs have been disallowed on this Server!"));
                }
            }

            DeciPlayerData playerdata = DeciPlayerData.get(event.player);
            // Supporter status is reset to false on every login, before the supporter check
            // request is sent.
            playerdata.setSupporter(false);

            DecimationLogger.printLine(EnumLogType.ANTICHEAT, "Checking if Player " + event.player.func_70005_c_() + " is globally banned...");

            // The ban lookup runs on this thread, and only the kick itself is handed to the server
            // tick, where the player is looked up by entity ID again.
            if (Variables_Server.enableGlobalBanlist == true && Utils_BanManager.isPlayerBanned(event.player)) {
                DecimationLogger.printLine(EnumLogType.ANTICHEAT, "Kicking player " + event.player.func_70005_c_() + " for being Banned!");
                Scheduler.server().execute(() -> ((EntityPlayerMP) event.player.func_130014_f_().func_73045_a(event.player.func_145782_y())).field_71135_a.func_147360_c(EnumChatFormatting.RED + "Decimation Anticheat\n" + EnumChatFormatting.WHITE + "You're globally banned from Decimation Servers!\n" + EnumChatFormatting.GRAY + "\nFor more help & information, join our discord:" + EnumChatFormatting.RED + "\ncommunity.example/join"));
            } else {
                DecimationLogger.printLine(EnumLogType.ANTICHEAT, "Player " + event.player.func_70005_c_() + " is not banned! Or the server has turned off Anti-cheat!");
            }
            Request_FromClient_Supporter_Check request = new Request_FromClient_Supporter_Check();
            request.playerUUID = thePlayer.func_146103_bH().getId().toString();
            System.out.println("Checking if player " + thePlayer.func_70005_c_() + " is Supporter...");
            // The request carries only the player's UUID string; no answer is read here.
            NetworkConnectionClient.client.sendTCP(request);

            // All world and game-state work runs as one task on the server tick, in this order:
            // clans, zones, the player's turfs, vehicle spawns, then the cheat request, the MOTD
            // message and the battlegrounds join.
            Scheduler.server().execute(() -> {
                if (Variables_Server.enableClans == true) {
                    try {
                        ClanManager.refreshClans(event.player);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    ZoneManager.refreshZones();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    TurfManager.refreshTurfsForID(event.player.func_145782_y());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                VehicleManager.refreshVehicleSpawns();
                DecimationLogger.printLine(EnumLogType.ANTICHEAT, "Checking player " + event.player.getDisplayName() + " for Cheats/Hacks");

                if (Variables_Server.allowAdditionalMods != true) {
                    // This message and the MOTD message go to every connected client and carry the
                    // joining player's entity ID.
                    Decimation.mainNetworkChannel.sendToAll(new Message_Cheating_Request(thePlayer.func_145782_y()));
                }
                if (event.player != null) {
                    Decimation.mainNetworkChannel.sendToAll(new Message_MOTDToClient(event.player.func_145782_y()));
                }
                if (Variables_Server.serverType == EnumServerType.BATTLE_ROYALE) {
                    BattlegroundsManager.onPlayerJoin(event.player);
                }
            });
        }).start();
    }
}
