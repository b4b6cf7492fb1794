/*
 * Runs the mod's gameplay rules as Forge and FML event handlers: player data setup, login, respawn
 * and clone; item toss, pickup and tooltips; per-tick upkeep; and damage, death and kill rewards.
 * Almost every handler looks up the player's DeciPlayerData, changes it, then calls sync() so the
 * change reaches clients. Clan membership, safe zones and server toggles in Variables_Server
 * decide whether each rule applies. The player-tick handler must run in START then END order,
 * because END restores a game-rule value that START saved. The only shared static state is
 * spawnPoints, which is reloaded from disk on every randomized respawn.
 */
package net.belbemex.mod.common.common_events;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLServerAboutToStartEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.driveable.EntityVehicle;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.common.entity.living.hostile.EntitySoldier;
import net.belbemex.mod.common.entity.living.natural.EntityDoggo;
import net.belbemex.mod.common.entity.living.traders.EntityTraderMob;
import net.belbemex.mod.common.entity.projectile.EntityBolt;
import net.belbemex.mod.common.item.armor.ItemArmorDeci;
import net.belbemex.mod.common.item.itemTemplates.AmmoType;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmoBox;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.common.item.weapon.melee.ItemChainsaw;
import net.belbemex.mod.common.item.weapon.melee.ItemMelee;
import net.belbemex.mod.common.item.weapon.melee.ItemRiotshield;
import net.belbemex.mod.common.looting.Loot_TimeTracker;
import net.belbemex.mod.common.managers.Manager_Achievements;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.clans.ClanManager;
import net.belbemex.mod.server.screenshot.ScreenshotUploadTracker;
import net.belbemex.mod.server.zones.EnumZoneType;
import net.belbemex.mod.server.zones.ZoneManager;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_ArmorPack;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_CapeDetails;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_DeathSound;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_HurtSound;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_PlayerData_Other;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Check;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.GameRules;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;

public class CommonEvents {

    /**
     * Game rule name that onPlayerTick saves and restores around each player tick.
     */
    private static final String NATURAL_REGENERATION = "naturalRegeneration";
    /**
     * Overwritten with the file's lines on each randomized respawn; each line is read as "x/y/z".
     */
    public static String[] spawnPoints;

    /**
     * Inclusive on both ends: 0 and 16 return true, while -1 and 17 return false.
     */
    public static boolean isBetween(int x) {
        return 0 <= x && x <= 16;
    }

    /**
     * Finds the slot whose stack is the same object as the held stack (a reference match, not an
     * equal item), empties only the first such slot, and returns that stack to the caller. With an
     * empty hand it returns null and leaves the inventory unchanged.
     */
    static ItemStack withdrawHeldItem(EntityPlayer player) {
        ItemStack item = player.func_70694_bm();
        if (item == null) {
            return null;
        }
        // Walks the whole inventory, so a held stack found in any slot is cleared; if no slot
        // holds that exact object, nothing is cleared but the stack is still returned.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            if (player.field_71071_by.func_70301_a(i) != null && item == player.field_71071_by.func_70301_a(i)) {
                player.field_71071_by.func_70299_a(i, null);
                break;
            }
        }
        return item;
    }

    /**
     * DeciPlayerData is attached only once per player entity; server-side players also get a
     * screenshot upload tracker.
     */
    @SubscribeEvent
    public void onEntityConstruct(EntityEvent.EntityConstructing event) {
        if (event.entity instanceof EntityPlayer)
            if (DeciPlayerData.get((EntityPlayer) event.entity) == null)
                DeciPlayerData.register((EntityPlayer) event.entity);
        if (event.entity instanceof EntityPlayerMP)
            ScreenshotUploadTracker.register((EntityPlayerMP) event.entity);
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // Runs only on the server (the world is not remote) and only for players.
        if (!event.entity.field_70170_p.field_72995_K && event.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entity;
            DeciPlayerData data = DeciPlayerData.get(player);

            // Every client gets this player's armor pack, and the container's detectAndSendChanges
            // pushes inventory slot state to the joining player.
            Decimation.mainNetworkChannel.sendToAll(new Message_ArmorPack(data));
            player.field_71069_bz.func_75142_b();

            // A non-creative player who enters the world with a running pvp timer has their health
            // set to 0, and the timer is cleared so this does not repeat.
            if (data.getpvpTimer() > 0 && !player.field_71075_bZ.field_75098_d) {
                player.func_70606_j(0);
                data.setpvpTimer(0);
            }

            data.sync();
        }
        // An ownerless EntityDoggo is refused 55% of the time, so about 45% of untamed spawns
        // enter the world; tamed ones always do.
        if (event.entity != null && event.entity instanceof EntityDoggo) {
            if (((EntityDoggo) event.entity).func_70902_q() == null) {
                if (Math.random() < 0.55) {
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public void playerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        //Log in player and sync data
        DeciPlayerData data = DeciPlayerData.get(event.player);
        // Clients always sync the inventory globally; a dedicated server does so only when
        // enableInventorySync is set.
        if (FMLCommonHandler.instance().getSide().isClient() || FMLCommonHandler.instance().getSide().isServer() && Variables_Server.enableInventorySync) {
            data.syncPlayerInventoryGlobally();
        }
        data.sync();

        // The cast assumes a server-side player, which holds when this login event fires.
        Decimation.mainNetworkChannel.sendTo(new Message_CapeDetails(), (EntityPlayerMP) event.player);
        Manager_Achievements.tryAchievement(event.player, Manager_Achievements.achivementWelcomeToDecimation);
    }

    @SubscribeEvent
    public void onPlayerDataCloneEvent(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
        // Forge's Clone event fires when a new player entity replaces the old one, as on respawn;
        // copying the old data into the new entity's record carries it across.
        EntityPlayer playerOrig = event.original;
        EntityPlayer playerNew = event.entityPlayer;
        DeciPlayerData.get(playerNew).copy(DeciPlayerData.get(playerOrig));
    }

    /**
     * Cancelling the drops event means a dying player leaves no items on the ground.
     */
    @SubscribeEvent
    public void onPlayerItemDropEvent(PlayerDropsEvent event) {
        event.setCanceled(true);
    }

    /**
     * Sends the tracked player's data only to the player who started tracking them, so each client
     * learns about other players as they come into view.
     */
    @SubscribeEvent
    public void startTracking(net.minecraftforge.event.entity.player.PlayerEvent.StartTracking event) {
        // When an entity start being tracked on a player's screen, we want the player's data
        if (event.target instanceof EntityPlayer) {
            Decimation.mainNetworkChannel.sendTo(new Message_PlayerData_Other(DeciPlayerData.get((EntityPlayer) event.target)), (EntityPlayerMP) event.entityPlayer);
        }
    }

    @SubscribeEvent
    public void onPlayerRespawnEvent(cpw.mods.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent event) throws IOException {
        // The respawn reset runs first, and the single sync at the end sends it together with any
        // teleport result.
        DeciPlayerData data = DeciPlayerData.get(event.player);
        data.resetRespawn();

        // Decimation supporter check
        Request_FromClient_Supporter_Check request = new Request_FromClient_Supporter_Check();
        // The supporter check sends the player's profile UUID over the management TCP client on
        // every respawn, on either side.
        request.playerUUID = event.player.func_146103_bH().getId().toString();
        NetworkConnectionClient.client.sendTCP(request);


        // Randomized spawns
        if (FMLCommonHandler.instance().getSide().isServer() && Variables_Server.allowRandomSpawns) {
            // The file is read relative to the working directory; if it is missing, the player
            // keeps the normal spawn.
            File file = new File("decimation_spawnpoints.properties");
            if (file.exists()) {
                BufferedReader in = new BufferedReader(new FileReader("decimation_spawnpoints.properties"));
                List<String> list = new ArrayList<String>();
                String line;
                // Reads the whole file on each respawn, so edits take effect without a restart;
                // blank lines become entries too.
                while ((line = in.readLine()) != null) {
                    list.add(line);
                }
                spawnPoints = list.toArray(new String[0]);
                in.close();

                Random r = new Random();
                int Low = 0;
                int High = spawnPoints.length;
                // Low is 0, so this is nextInt(length) and picks a uniform index in [0, length);
                // the file needs at least one line.
                int Result = r.nextInt(High - Low) + Low;

                String coords = spawnPoints[Result];

                // A line "10/64/-20" yields x=10, y=64, z=-20; any line without three integer
                // parts throws here.
                int x = Integer.parseInt(coords.split("/")[0]);
                int y = Integer.parseInt(coords.split("/")[1]);
                int z = Integer.parseInt(coords.split("/")[2]);

                // The player is placed one block above the listed y, so the example line above
                // puts them at 10, 65, -20.
                event.player.func_70634_a(x, y + 1, z);
                // Blindness at amplifier 1 for 40 ticks, about two seconds, as an ambient effect.
                event.player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 40, 1, true));
            }
        }
        data.sync();
    }

    @Mod.EventHandler
    public void onServerAboutStartEvent(FMLServerAboutToStartEvent event) {
        // Clears loot time tracking
        Loot_TimeTracker.clear();
    }

    @SubscribeEvent
    public void onItemTossEvent(ItemTossEvent event) {
        // Each branch is checked in order and only the first matching one runs; creative players
        // are exempt from the first three.
        if (event.entityItem != null && event.entityItem.func_92059_d() != null) {
            // Bedrock cannot be thrown out by non-creative players; cancelling keeps it in the
            // inventory.
            if (event.entityItem.func_92059_d().func_77973_b() == Item.func_150898_a(Blocks.field_150357_h) && !event.player.field_71075_bZ.field_75098_d) {
                event.setCanceled(true);
            } else if (event.entityItem.func_92059_d().func_77973_b() == Manager_Items.itemBottleCap && !event.player.field_71075_bZ.field_75098_d) {
                // The toss is not cancelled here; the dropped entity is killed instead, so the
                // thrown bottle caps are lost.
                event.player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot drop Bottle Caps there!"));
                event.entityItem.func_70106_y();
            } else if (event.entityItem.func_92059_d().func_77973_b() == Manager_Items.itemBottleCapGold && !event.player.field_71075_bZ.field_75098_d) {
                event.player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot drop Gold Bottle Caps there!"));
                event.entityItem.func_70106_y();
            } else if (event.entityItem.func_92059_d().func_77973_b() instanceof ItemGun) {
                DeciPlayerData playerData = DeciPlayerData.get(event.player);
                if (playerData.reloading()) {
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public void onItemTooltipEvent(ItemTooltipEvent event) {
        // Each of the three item families replaces the default tooltip completely, so vanilla
        // lines such as enchantments are not shown for them.
        if (event.itemStack.func_77973_b() instanceof ItemAmmo) {
            event.toolTip.clear();

            ItemStack ammoItemStack = event.itemStack;
            ItemAmmo ammoItem = (ItemAmmo) ammoItemStack.func_77973_b();

            String itemName = event.itemStack.func_82833_r();

            // Reads the client's advanced-tooltips option, which ties this handler to client code;
            // when it is on, the numeric item id is added, as in "Rifle Ammo (#4200)".
            if (Minecraft.func_71410_x().field_71474_y.field_82882_x) {
                itemName = itemName + " (#" + Item.func_150891_b(ammoItem) + ")";
            }

            event.toolTip.add(itemName);

            // The count line needs an NBT tag and is skipped for plain bullets and for
            // single-round items, such as a magazine with maxAmmo 30 shown as "12/30", or "Empty"
            // at 0.
            if (ammoItemStack.field_77990_d != null) {
                if (ammoItem.type != AmmoType.bullet && ammoItem.maxAmmo > 1) {
                    event.toolTip.add(ammoItem.getAmmo(ammoItemStack) > 0 ? EnumChatFormatting.GRAY + "" + ammoItem.getAmmo(ammoItemStack) + EnumChatFormatting.DARK_GRAY + "/" + EnumChatFormatting.GRAY + ammoItem.maxAmmo : EnumChatFormatting.DARK_GRAY + "Empty");
                }
            }

            if (ammoItem.cartridge != null) {
                event.toolTip.add("");
                event.toolTip.add(EnumChatFormatting.GRAY + "Cartridge");
                // The cartridge's own display name is shown in red under a "Cartridge" heading.
                event.toolTip.add("" + EnumChatFormatting.RED + ammoItem.cartridge.func_77653_i(null));
            }
        }

        if (event.itemStack.func_77973_b() instanceof ItemAmmoBox) {
            event.toolTip.clear();

            ItemStack ammoItemStack = event.itemStack;
            ItemAmmoBox ammoItem = (ItemAmmoBox) ammoItemStack.func_77973_b();

            // A fresh single stack of the held ammo item is built only so its display name can be
            // read.
            ItemStack heldAmmoItemStack = new ItemStack(ammoItem.getAmmoItem());

            event.toolTip.add(ammoItemStack.func_82833_r());

            event.toolTip.add("");
            event.toolTip.add(EnumChatFormatting.GRAY + "Holds");
            event.toolTip.add(EnumChatFormatting.RED + heldAmmoItemStack.func_82833_r());

            event.toolTip.add("");
            event.toolTip.add(EnumChatFormatting.GRAY + "Storing");

            // The stored count is maxDamage minus current damage plus one, shown over maxDamage
            // plus one; with maxDamage 29 and damage 9 this prints 21/30.
            event.toolTip.add(EnumChatFormatting.RED + ""
                    + (ammoItemStack.func_77958_k() - ammoItemStack.func_77973_b().getDamage(ammoItemStack) + 1)
                    + EnumChatFormatting.GRAY + "/" + EnumChatFormatting.RED + (ammoItemStack.func_77958_k() + 1));
        }

        if (event.itemStack.func_77973_b() instanceof ItemGun) {
            event.toolTip.clear();

            ItemStack gunItemStack = event.itemStack;
            ItemGun gunItem = (ItemGun) gunItemStack.func_77973_b();

            event.toolTip.add(gunItemStack.func_82833_r());

            event.toolTip.add("");

            // Ammo count, fire mode and skin live in the stack's NBT, so a gun without a tag shows
            // only its name and feed list.
            if (gunItemStack.field_77990_d != null) {
                event.toolTip.add("Ammo Count " + EnumChatFormatting.RED + gunItem.getAmmoCount(gunItemStack));
                // The mode stored on the stack is used as an index into the gun's fireModes array.
                event.toolTip.add("Mode " + EnumChatFormatting.RED + gunItem.stats.fireModes[gunItem.getMode(gunItemStack)].toString());
                event.toolTip.add("Skin '" + EnumChatFormatting.RED + gunItem.getSkinName(gunItemStack) + EnumChatFormatting.GRAY + "'");
            }

            event.toolTip.add(EnumChatFormatting.GRAY + "Feed");

            // Lists every ammo item the gun accepts, one line each, by building a stack to read
            // its display name.
            for (int i = 0; i < gunItem.ammo.length; i++)
            {
                ItemStack gunAmmo = new ItemStack(gunItem.ammo[i]);
                event.toolTip.add(EnumChatFormatting.GRAY + "- " + EnumChatFormatting.RED + gunAmmo.func_82833_r());
            }
        }
    }


    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Called twice per tick, once per phase; tickWeaponDelay runs in both phases, so the
        // weapon delay advances twice each tick.
        DeciPlayerData data = DeciPlayerData.get(event.player);

        if (event.phase == TickEvent.Phase.START) {
            // Weapon delay
            data.tickWeaponDelay();
            data.tick();

            // Back up the natural regeneration gamerule
            GameRules gr = event.player.field_70170_p.func_82736_K();
            // The snapshot is taken after data.tick() in the START phase, and END writes it back,
            // so a change to the rule made later in the player's tick does not last past it.
            data.setGameRuleBackup(gr.func_82767_a(NATURAL_REGENERATION));

        } else {
            // Restore the backed up gamerule
            if (data.getGameRuleBackup() != null) {
                event.player.field_70170_p.func_82736_K().func_82764_b(NATURAL_REGENERATION, data.getGameRuleBackup());
                // Clearing the backup makes the restore happen once per snapshot and skip ticks
                // where none was taken.
                data.setGameRuleBackup(null);
            }
        }

        // Vehicle stuff
        if (event.player.field_70154_o != null && event.player.field_70154_o instanceof EntityVehicle) {
            // Sideways movement input is zeroed every tick while the player rides a vehicle.
            event.player.field_70702_br = 0.0f;
        }

        // Weapon delay
        if (event.phase == TickEvent.Phase.END) {
            data.tickWeaponDelay();
            data.endTick();
        }
    }

    @SubscribeEvent
    public void onEntityKill(LivingDeathEvent event) {
        if (event.entityLiving instanceof EntityPlayer) {
            // Every client is told which entity id to play the death sound for when a player dies.
            Decimation.mainNetworkChannel.sendToAll(new Message_DeathSound(event.entityLiving.func_145782_y()));
        }

        // Sets data
        if (event.source.func_76346_g() instanceof EntityPlayer) {
            EntityPlayer sourcePlayer = (EntityPlayer) event.source.func_76346_g();
            DeciPlayerData data = DeciPlayerData.get(sourcePlayer);

            // Humanity system
            if (event.entityLiving instanceof EntitySoldier) {
                try {
                    // Clan members add humanity to their clan instead of to themselves; an
                    // IOException from the clan store is printed and that award is lost.
                    if (ClanManager.isPlayerInClan(sourcePlayer))
                        ClanManager.addHumanity(ClanManager.getClanNameFromPlayer(sourcePlayer));
                    else
                        data.addHumanity(1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The level is checked after the first award; this bonus always goes to the
                // player's own data, even for clan members.
                if (data.getHumanityLevel() > 50)
                    data.addHumanity(15); // extra 15
            }

            // Killing anything other than a player raises humanity
            if (!(event.entityLiving instanceof EntityPlayer)) {
                try {
                    if (ClanManager.isPlayerInClan(sourcePlayer))
                        ClanManager.addHumanity(ClanManager.getClanNameFromPlayer(sourcePlayer));
                    else
                        data.addHumanity(1);
                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else { // If you kill another player
                try {
                    // Killing a player costs a clanless killer 10 humanity, or calls the clan's
                    // removeHumanity.
                    if (ClanManager.isPlayerInClan(sourcePlayer))
                        ClanManager.removeHumanity(ClanManager.getClanNameFromPlayer(sourcePlayer));
                    else
                        data.removeHumanity(10);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // If he has a sword / melee weapon, they get skill points
            if (sourcePlayer.func_70694_bm() != null) {
                // Swords and ItemMelee count as sword skill, guns as gun skill; other held items
                // and an empty hand earn nothing.
                if (sourcePlayer.func_70694_bm().func_77973_b() instanceof ItemSword || sourcePlayer.func_70694_bm().func_77973_b() instanceof ItemMelee)
                    data.addSwordSkill(1);
                if (sourcePlayer.func_70694_bm().func_77973_b() instanceof ItemGun)
                    data.addGunSkill(1);
            }

            // If the killer is below full health, they get Shield skill points
            if (sourcePlayer.func_110143_aJ() < 20)
                data.addShieldSkill();

            data.sync();
        }

        // Drop bottle caps
        if (event.entity instanceof EntityPlayer) {
            DeciPlayerData data = DeciPlayerData.get((EntityPlayer) event.entity);
            if (data.getBottleCaps() != 0) {
                // (int)(Math.random() * 80) gives 0 to 79, so randomNum is 1 to 80, the percent of
                // caps taken.
                int randomNum = 1 + (int)(Math.random() * ((80 - 1) + 1));
                // The division happens first on a long, so it works in whole hundreds. With 250
                // caps and a roll of 40, 250/100 = 2 and 2*40 = 80 are taken; below 100 caps, 0
                // are taken.
                long takenBottlecaps = data.getBottleCaps() / 100 * randomNum;

                EntityPlayer thePlayer = (EntityPlayer) event.entity;

                thePlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + ("-") + takenBottlecaps + EnumChatFormatting.GRAY + " bottlecaps"));

                // The taken caps are spawned as one stack at the victim's position; the long is
                // narrowed to int for the stack size.
                EntityItem item = new EntityItem(event.entity.field_70170_p, event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v, new ItemStack(Manager_Items.itemBottleCap, (int) takenBottlecaps));
                event.entity.field_70170_p.func_72838_d(item);
                data.setBottleCaps(data.getBottleCaps() - (takenBottlecaps));
            }
            if (data.getGoldBottleCaps() != 0) {
                // The same 1-to-80 percent roll is made again independently for gold caps.
                int randomNum = 1 + (int)(Math.random() * ((80 - 1) + 1));
                long takenBottlecaps = data.getGoldBottleCaps() / 100 * randomNum;

                EntityPlayer thePlayer = (EntityPlayer) event.entity;

                thePlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + ("-") + takenBottlecaps + EnumChatFormatting.YELLOW + " gold bottlecaps"));

                EntityItem item = new EntityItem(event.entity.field_70170_p, event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v, new ItemStack(Manager_Items.itemBottleCapGold, (int) takenBottlecaps));
                event.entity.field_70170_p.func_72838_d(item);
                data.setGoldBottleCaps(data.getGoldBottleCaps() - (takenBottlecaps));
            }
            data.sync();
        }
    }

    @SubscribeEvent
    public void onEntityInteract(EntityInteractEvent event) {
        // EntityItems (the thing that looks like items that are dropped on the ground but aren't items) interacting.
        if (event.target instanceof EntityItem) {
            if(event.entityPlayer != null) {
                EntityItem theItem = (EntityItem) event.target;
                EntityPlayer thePlayer = event.entityPlayer;
                // Right-clicking a dropped item entity adds its stack to the player's inventory;
                // the entity is not removed here.
                thePlayer.field_71071_by.func_70441_a(theItem.func_92059_d());
            }
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Reset world time after a full day
        if (event.phase == TickEvent.Phase.START)
            if (event.world.func_72820_D() > 24000L) {
                event.world.func_72877_b(0L);
            }
    }

    @SubscribeEvent
    public void onLivingHurtEvent(LivingHurtEvent event) {
        // One roll is made per hurt event and is used only by the infected bite check below.
        double d = Math.random();
        // If a player is hurt
        if (event.entity instanceof EntityPlayer) {
            EntityPlayer theAttackedPlayer = (EntityPlayer) event.entity;
            DeciPlayerData data = DeciPlayerData.get(theAttackedPlayer);

            boolean playMetalSound = false;

            // Armor slots run from 0 (boots) to 3 (helmet); each Juggernaut piece cuts damage by
            // 1%, so a full set keeps 0.99^4, about 96%, turning 10 damage into about 9.61.
            if (theAttackedPlayer.func_82169_q(0) != null && theAttackedPlayer.func_82169_q(0).func_77973_b() == Manager_Items.itemJuggernautBoots) {
                event.ammount *= .99f;
                playMetalSound = true;
            }
            if (theAttackedPlayer.func_82169_q(1) != null && theAttackedPlayer.func_82169_q(1).func_77973_b() == Manager_Items.itemJuggernautPants) {
                event.ammount *= .99f;
                playMetalSound = true;
            }
            if (theAttackedPlayer.func_82169_q(2) != null && theAttackedPlayer.func_82169_q(2).func_77973_b() == Manager_Items.itemJuggernautVest) {
                event.ammount *= .99f;
                playMetalSound = true;
            }
            if (theAttackedPlayer.func_82169_q(3) != null && theAttackedPlayer.func_82169_q(3).func_77973_b() == Manager_Items.itemJuggernautHelm) {
                event.ammount *= .99f;
                playMetalSound = true;
            }
            if (playMetalSound) {
                theAttackedPlayer.field_70170_p.func_72908_a(theAttackedPlayer.field_70165_t, theAttackedPlayer.field_70163_u, theAttackedPlayer.field_70161_v, "deci:bullet.bounce.metal", 1.0f, 1.5f);
            }

            // Inside a safe zone, damage is blocked once the player's safe-zone time has reached
            // 0; the early return also skips the final sync.
            if(ZoneManager.isPlayerInZone(theAttackedPlayer, EnumZoneType.SAFEZONE)) {
                if(data.getSafeZoneTime() <= 0) {
                    event.setCanceled(true);
                    return;
                }
            }

            // Broke leg check
            if(event.source == DamageSource.field_76379_h){
                if(event.isCancelable()){
                    // Only players allowed to edit the world can break a leg, and the cast assumes
                    // a server player.
                    if(((EntityPlayerMP)event.entity).field_71075_bZ.field_75099_e){
                        // The fall must be at least 5 blocks and deal at least half a point of
                        // damage.
                        if(event.entity.field_70143_R >= 5 && event.ammount >= 0.5){
                            // Clients always apply it; a dedicated server does so only if
                            // enableLegBreaking is set.
                            if(FMLCommonHandler.instance().getSide().isClient() || FMLCommonHandler.instance().getSide().isServer() && Variables_Server.enableLegBreaking) {
                                event.entity.field_70170_p.func_72956_a(event.entity, "deci:mob.human.legbreak", 0.1f, 0.5f);
                                data.setConditionBrokenleg(true);
                                data.sync();
                                ((EntityPlayerMP)event.entity).func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 40, 1, true));
                            }
                        }
                    }
                }
            }

            else if (event.source.func_76346_g() instanceof EntityInfected) {
                // The vest's defence value divides the bite damage; a defence of 2 halves it.
                if(data.getVest() != null) {
                    ItemArmorDeci theArmor = ((ItemArmorDeci) data.getVest().func_77973_b());
                    event.ammount /= theArmor.getDefenceValue();
                    // A vest scales the bite roll as well as the damage. With defence 8, d is
                    // doubled, so a bite lands only when the raw roll is under 0.04 instead of 0.08.
                    // With defence 8, damage is also divided by 8. getDefenceValue() must not be
                    // zero.
                    d *= theArmor.getDefenceValue() / 4D;
                }
                // Without a vest a bite infects 8% of the time.
                if(d < 0.08) {
                    // On the effective server side infection also needs enableInfection; the other
                    // branch infects unconditionally and also tries the infection achievement.
                    if(FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
                        if(Variables_Server.enableInfection) {
                            ((EntityPlayerMP)event.entity).func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You've been bitten!"));
                            data.setConditionInfected(true);
                            data.sync();
                        }
                    }
                    else {
                        ((EntityPlayerMP)event.entity).func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You've been bitten!"));
                        Manager_Achievements.tryAchievement((EntityPlayerMP)event.entity, Manager_Achievements.achivementCondition_Infected);
                        data.setConditionInfected(true);
                        data.sync();
                    }
                }
            }

            // It it's an actual player
            else if (event.source.func_76346_g() instanceof EntityPlayer) {
                DeciPlayerData theirData = DeciPlayerData.get((EntityPlayer) event.source.func_76346_g());

                // PVP timer
                data.setpvpTimer(300);
                theirData.setpvpTimer(300);

                EntityPlayer attacker = (EntityPlayer) event.source.func_76346_g();

                // Reduce damage by the vest's defence value
                if (data.getVest() != null) {
                    ItemArmorDeci theArmor;
                    theArmor = ((ItemArmorDeci) data.getVest().func_77973_b());
                    // As with bites, the vest divides player damage by its defence value before
                    // any shield reduction below.
                    event.ammount /= theArmor.getDefenceValue();
                }

                // If the player has a holding item
                if (attacker.func_70694_bm() != null) {
                    // If the player is holding a gun and the gun hits
                    if (attacker.func_70694_bm().func_77973_b() instanceof ItemGun) {
                        // Play bullet impact
                        theAttackedPlayer.func_85030_a("deci:mob.human.bulletimpact", 1.0F, 1.0F);

                        // If the player wearing the vest
                        if(data.getVest() != null) {
                            // A suicide vest hit by gunfire plays four explosion sounds and makes
                            // five strength-2 explosions around the wearer.
                            if(data.getVest().func_77973_b() == Manager_Items.itemSuicideVest) {
                                theAttackedPlayer.field_70170_p.func_72956_a(theAttackedPlayer, "deci:environment.ambience.explode", 10.0f, 1.0f);
                                theAttackedPlayer.field_70170_p.func_72956_a(theAttackedPlayer, "deci:environment.ambience.explode", 10.0f, 1.0f);
                                theAttackedPlayer.field_70170_p.func_72956_a(theAttackedPlayer, "deci:environment.ambience.explode", 10.0f, 1.0f);
                                theAttackedPlayer.field_70170_p.func_72956_a(theAttackedPlayer, "deci:environment.ambience.explode", 10.0f, 1.0f);
                                theAttackedPlayer.field_70170_p.func_72876_a(theAttackedPlayer, theAttackedPlayer.field_70165_t, theAttackedPlayer.field_70163_u, theAttackedPlayer.field_70161_v, 2f, false);
                                theAttackedPlayer.field_70170_p.func_72876_a(theAttackedPlayer, theAttackedPlayer.field_70165_t + 3, theAttackedPlayer.field_70163_u + 3, theAttackedPlayer.field_70161_v, 2f, false);
                                theAttackedPlayer.field_70170_p.func_72876_a(theAttackedPlayer, theAttackedPlayer.field_70165_t + 3, theAttackedPlayer.field_70163_u - 1, theAttackedPlayer.field_70161_v, 2f, false);
                                theAttackedPlayer.field_70170_p.func_72876_a(theAttackedPlayer, theAttackedPlayer.field_70165_t - 3, theAttackedPlayer.field_70163_u, theAttackedPlayer.field_70161_v + 3, 2f, false);
                                theAttackedPlayer.field_70170_p.func_72876_a(theAttackedPlayer, theAttackedPlayer.field_70165_t - 3, theAttackedPlayer.field_70163_u, theAttackedPlayer.field_70161_v - 3, 2f, false);

                                // The wearer is launched upward, then takes 100 suicide-vest
                                // damage unless in creative mode.
                                theAttackedPlayer.field_70181_x = 2D;

                                if(!theAttackedPlayer.field_71075_bZ.field_75098_d){
                                   theAttackedPlayer.func_70097_a(Manager_Damage_Sources.suicideVest, 100);
                                }



                            }
                        }

                        // A riot shield held in defence takes 1 durability and quarters the
                        // remaining damage; holding one without defending only changes the sound
                        // sent.
                        if (theAttackedPlayer.func_70694_bm() != null && theAttackedPlayer.func_70694_bm().func_77973_b() instanceof ItemRiotshield) {
                            ItemRiotshield theRiotshield = ((ItemRiotshield) theAttackedPlayer.func_70694_bm().func_77973_b());
                            if (theRiotshield.isHoldingInDefence(theAttackedPlayer.func_70694_bm())) {
                                theAttackedPlayer.func_70694_bm().func_77972_a(1, theAttackedPlayer);
                                event.ammount /= 4f;
                            }
                            Decimation.mainNetworkChannel.sendToAll(new Message_HurtSound(event.entityLiving.func_145782_y()));
                        } else {
                            Decimation.mainNetworkChannel.sendToAll(new Message_DeathSound(event.entityLiving.func_145782_y()));

                            // Bleeding is rolled once per gun hit without a shield and applies 80%
                            // of the time.
                            double probability = Math.random();

                            if (FMLCommonHandler.instance().getSide().isServer()) {
                                EntityPlayerMP theTarget = (EntityPlayerMP) event.entity;
                                EntityPlayerMP theAttacker = (EntityPlayerMP) event.source.func_76346_g();
                                try {
                                    final String clan1 = ClanManager.getClanNameFromPlayer(theTarget);
                                    final String clan2 = ClanManager.getClanNameFromPlayer(theAttacker);
                                    // On a server, bleeding needs both players outside a shared
                                    // clan, where a missing clan on either side counts as
                                    // different, and also needs enableBleeding.
                                    if (clan1 == null || clan2 == null || !clan1.toString().equals(clan2.toString())) {
                                        if(probability < 0.80) {
                                            if (Variables_Server.enableBleeding) {
                                                data.setConditionBleeding(true);
                                                data.sync();
                                            }
                                        }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if(probability < 0.80) {
                                    data.setConditionBleeding(true);
                                    data.sync();
                                }
                            }

                        }
                    } else {
                        Decimation.mainNetworkChannel.sendToAll(new Message_HurtSound(event.entityLiving.func_145782_y()));
                    }
                } else {
                    Decimation.mainNetworkChannel.sendToAll(new Message_HurtSound(event.entityLiving.func_145782_y()));
                }

                // The attacker's data is synced here so both pvp timers reach clients; the
                // victim's data syncs after the branches.
                theirData.sync();
            }

            else if (event.source.func_76346_g() instanceof EntityBolt) {
                EntityBolt theBolt = (EntityBolt) event.source.func_76346_g();
                // Bolts from a player are blocked against members of the same clan; bolts from
                // other shooters pass.
                if (theBolt.field_70250_c instanceof EntityPlayer) {
                    EntityPlayer thePlayer = (EntityPlayer) theBolt.field_70250_c;

                    try {
                        if (ClanManager.isPlayerInClan(thePlayer) && ClanManager.isPlayerInClan(theAttackedPlayer)) {
                            if (ClanManager.getClanNameFromPlayer(thePlayer).equals(ClanManager.getClanNameFromPlayer(theAttackedPlayer))) {
                                event.setCanceled(true);
                                return;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Sync
            data.sync();
        }

        // Traders can't be damaged
        if (event.entityLiving instanceof EntityTraderMob) {
            event.setCanceled(true);
        }

        // Melee weapons can't hurt allies
        if (event.source.func_76346_g() instanceof EntityPlayer) {
            EntityPlayer attacker = (EntityPlayer) event.source.func_76346_g();

            if (attacker.func_70694_bm() != null && attacker.func_70694_bm().func_77973_b() instanceof ItemMelee) {
                if (event.entity instanceof EntityPlayer) {
                    EntityPlayer theDefender = (EntityPlayer) event.entity;
                    try {
                        // Allies in the same clan take no melee damage; the return also skips the
                        // extra melee damage and durability loss below.
                        if(ClanManager.isPlayerInClan(attacker) && ClanManager.isPlayerInClan(theDefender)) {
                            if(ClanManager.getClanNameFromPlayer(attacker).equals(ClanManager.getClanNameFromPlayer(theDefender))) {
                                event.setCanceled(true);
                                return;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                attacker.func_130014_f_().func_72956_a(attacker, "deci:mob.impact", 1.0f, 1.0f);

                ItemMelee meleeWeapon = (ItemMelee) attacker.func_70694_bm().func_77973_b();
                // Melee weapons remove their damage value straight from health, on top of the
                // event's own damage. A weapon worth 6 against 20 health leaves 14 before the
                // normal hit is applied.
                event.entityLiving.func_70606_j(event.entityLiving.func_110143_aJ() - meleeWeapon.getDamageValue());

                // Each melee hit also costs the weapon 1 durability.
                attacker.func_70694_bm().func_77972_a(1, attacker);

                // Chainsaw stuff
                if (meleeWeapon instanceof ItemChainsaw) {
                    ItemChainsaw theChainsaw = (ItemChainsaw) meleeWeapon;
                    // A chainsaw that is switched on while the attacker has fuel takes a further 4
                    // health.
                    if(theChainsaw.playerHasFuel(attacker)) {
                        if(theChainsaw.isOn(attacker.func_70694_bm())) {
                            event.entityLiving.func_70606_j(event.entityLiving.func_110143_aJ() - 4);
                        }
                    }
                }
            } else if (attacker.func_70694_bm() != null && attacker.func_70694_bm().func_77973_b() instanceof ItemGun) {
                //Make gun-specific hit sounds
                EntityLivingBase e = event.entityLiving;
                e.field_70170_p.func_72956_a(e, "deci:mob.human.bulletimpact", 1.0f, 1.0f);

                //Add blood to gun if too close
                double distance = Math.abs(attacker.field_70165_t - e.field_70165_t)+Math.abs(attacker.field_70163_u - e.field_70163_u)+Math.abs(attacker.field_70161_v - e.field_70161_v);
                if(distance < 2){
                    ItemStack stack = attacker.func_70694_bm();
                    ItemGun gun = (ItemGun)stack.func_77973_b();
                    // Blood on the gun rises by one per close hit and stops at 7.
                    if(gun.getBloodAmount(stack) < 7){
                        gun.setBloodAmount(stack, gun.getBloodAmount(stack)+1);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onEntityHurt(LivingAttackEvent event) {
        // LivingAttackEvent fires before damage is worked out, so cancelling here stops the attack
        // earlier than the hurt handler's matching checks.
        if (event.entityLiving instanceof EntityTraderMob) {
            event.setCanceled(true);
        }

        if (event.entityLiving instanceof EntityPlayer) {
            DeciPlayerData data = DeciPlayerData.get((EntityPlayer) event.entityLiving);
            // The same safe-zone rule as in onLivingHurtEvent; data is synced for every attacked
            // player whether or not the attack was blocked.
            if (ZoneManager.isPlayerInZone((EntityPlayer) event.entityLiving, EnumZoneType.SAFEZONE)) {
                if(data.getSafeZoneTime() <= 0) {
                    event.setCanceled(true);
                }
            }
            data.sync();
        }
    }

    @SubscribeEvent
    public void onItemPickup(EntityItemPickupEvent event) {
        if (event.entity instanceof EntityPlayer) {

            // Only non-creative players on a dedicated server have the normal pickup cancelled;
            // clients and creative players pick up as usual.
            if (((EntityPlayer) event.entity).field_71075_bZ.field_75098_d || !FMLCommonHandler.instance().getSide().isServer()) {

            } else {
                event.setCanceled(true);
            }

            // Bottle caps go into the player's counter instead of the inventory; the stack must be
            // non-empty and the player not in creative mode.
            if (event.item.func_92059_d().func_77973_b() == Manager_Items.itemBottleCap && !((EntityPlayer) event.entity).field_71075_bZ.field_75098_d && event.item.func_92059_d().field_77994_a > 0) {
                DeciPlayerData data = DeciPlayerData.get(event.entityPlayer);
                // The limit is checked before adding, so the whole stack is counted; 95 caps with
                // maxCaps 100 plus a stack of 20 gives 115.
                if(data.getBottleCaps() < data.maxCaps) {
                    data.addBottleCaps(event.item.func_92059_d().field_77994_a);

                    int stackSize = event.item.func_92059_d().field_77994_a;
                    ((EntityPlayer) event.entity).func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + ("+") + stackSize + EnumChatFormatting.GRAY + " bottlecaps"));
                    // Setting the stack size to 0 empties the ground entity so the same caps
                    // cannot be counted again.
                    event.item.func_92059_d().field_77994_a = 0;
                    event.entity.field_70170_p.func_72956_a(event.entity, "deci:misc.bottlecap.pickup", 2f, 1.0f);
                }
                data.sync();
            }

            // Gold caps follow the same rule with their own counter but share the same maxCaps
            // limit.
            if (event.item.func_92059_d().func_77973_b() == Manager_Items.itemBottleCapGold && !((EntityPlayer) event.entity).field_71075_bZ.field_75098_d && event.item.func_92059_d().field_77994_a > 0) {
                DeciPlayerData data = DeciPlayerData.get(event.entityPlayer);
                if(data.getGoldBottleCaps() < data.maxCaps) {
                    data.addGoldBottleCaps(event.item.func_92059_d().field_77994_a);

                    int stackSize = event.item.func_92059_d().field_77994_a;
                    ((EntityPlayer) event.entity).func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + ("+") + stackSize + EnumChatFormatting.GRAY + " gold bottlecaps"));
                    event.item.func_92059_d().field_77994_a = 0;
                    event.entity.field_70170_p.func_72956_a(event.entity, "deci:misc.bottlecap.pickupgold", 2f, 1.0f);
                }
                data.sync();
            }

            // A supply drop block item is destroyed on contact for non-creative players and never
            // enters the inventory.
            if (event.item.func_92059_d().func_77973_b() == Item.func_150898_a(Manager_Blocks.blockSupplyDrop) && !((EntityPlayer) event.entity).field_71075_bZ.field_75098_d) {
                // Supply drop items are removed instead of picked up
                event.item.func_70106_y();
            }
        }
    }
}
