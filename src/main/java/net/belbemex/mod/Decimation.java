/*
 * Central mod class: Forge calls its lifecycle handlers in a fixed order, and each handler builds
 * on what the one before it set up. Static fields hold the state other classes read: the mod
 * instance, the side's proxy, the network channel, the loot tables and a worker pool. Message ids
 * come from a counter that runs while the messages are registered, so the call order defines the
 * wire protocol. The link to the management server opens in init on a game client and in
 * serverStarted on a dedicated server, so each process connects once.
 */
package net.belbemex.mod;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerAboutToStartEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import net.belbemex.mod.client.Config_Client;
import net.belbemex.mod.client.handlers.Handler_ClientEvents;
import net.belbemex.mod.common.Config_Common;
import net.belbemex.mod.common.Proxy_Common;
import net.belbemex.mod.common.common_commands.Command_BottleCaps;
import net.belbemex.mod.common.common_commands.Command_GiveMeThePowerOfDeath;
import net.belbemex.mod.common.common_events.CommonEvents;
import net.belbemex.mod.common.handlers.Handler_GUI;
import net.belbemex.mod.common.managers.Manager_Achievements;
import net.belbemex.mod.common.managers.Manager_Armor;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.common.managers.Manager_Entity_Registry;
import net.belbemex.mod.common.managers.Manager_Game_Crash;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.common.managers.Manager_Loot;
import net.belbemex.mod.common.physics.RagdollEvents;
import net.belbemex.mod.server.Config_Server;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.clans.ClanCommands;
import net.belbemex.mod.server.commands.Command_RSpawn;
import net.belbemex.mod.server.commands.Command_Supporter;
import net.belbemex.mod.server.commands.Command_Update;
import net.belbemex.mod.server.handlers.Handler_Server_Events;
import net.belbemex.mod.server.traders.TraderCommands;
import net.belbemex.mod.server.turf.TurfCommands;
import net.belbemex.mod.server.zones.ZoneCommands;
import net.belbemex.mod.utilities.net.client_network.MessageListener_Client;
import net.belbemex.mod.utilities.net.client_network.MessageListener_Server;
import net.belbemex.mod.utilities.net.messages_minecraft.*;
import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommand;
import net.minecraftforge.common.MinecraftForge;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectRegistry;

/**
 * The mod's start. Pre-init reads the configs, opens the network channel and registers items,
 * blocks, tile entities and entities; init wires the event handlers, the GUI handler and the game's
 * link to the management server; post-init loads the loot tables. Server start registers the
 * commands; once started, a server opens its link to the management server.
 */
@Mod(modid = Decimation.MODID, name = "Decimation", version = Decimation.VERSION)
public class Decimation {

	public static final String MODID = "deci";
	public static final String VERSION = "0.80f";

	/**
	 * Filled by FML before any handler runs; init passes it to the GUI handler registration, which
	 * needs the mod object.
	 */
	@Mod.Instance(MODID)
	public static Decimation instance;

	/**
	 * FML sets this from the class named for the running side, so the lifecycle calls to it reach
	 * side-specific code.
	 */
	@SidedProxy(clientSide = "net.belbemex.mod.client.Proxy_Client", serverSide = "net.belbemex.mod.server.Proxy_Server")
	public static Proxy_Common proxy;

	public static final Logger log = LogManager.getLogger("Decimation");
	/**
	 * Null until preInit creates it; nothing may send or register messages before that.
	 */
	public static SimpleNetworkWrapper mainNetworkChannel;
	/**
	 * Created empty when the class loads and filled by postInit, so the loot tables are empty
	 * until then.
	 */
	public static Manager_Loot lootManager = new Manager_Loot();
	/** Background work (downloads); daemon threads, so it never holds the game open. */
	public static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		// Each worker gets the same name, so they can only be told apart by thread id.
		Thread t = new Thread(r, "Decimation worker");
		t.setDaemon(true);
		return t;
	});

	/**
	 * One instance serves both event buses and also the direct call from serverAboutToStart, so
	 * all of them share its fields.
	 */
	private final CommonEvents commonEvents = new CommonEvents();
	/**
	 * Likewise shared: it is registered on both buses and also called directly from serverStarted
	 * and serverStopping.
	 */
	private final Handler_Server_Events serverEvents = new Handler_Server_Events();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Read first: pre-init already reaches the file server.
		Config_Common.init();
		// The physical side: a single-player game reports client here, so its integrated server
		// reads only the client config.
		if (FMLCommonHandler.instance().getSide().isServer()) {
			Config_Server.init();
		} else {
			Config_Client.init();
		}

		// Must come before registerMessages, whose helper registers on this channel.
		mainNetworkChannel = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
		registerMessages();
		// nextMessageId counts ids, not registrations; the two messages registered for both sides
		// share an id, so 42 registrations log as 40.
		DecimationLogger.printLine(EnumLogType.NET_MESSAGE, "Registered " + nextMessageId + " network messages");

		// Items come first: blocks and the soldier's equipment lists read them.
		Manager_Items.init();
		// The block managers register the tile entities too.
		Manager_Blocks.init();
		// Armor, entities and achievements run after items and blocks, which some of them may use.
		Manager_Armor.init();
		Manager_Entity_Registry.init();
		Manager_Achievements.init();
		DecimationLogger.printLine(EnumLogType.CONFIGURATION, "Registered items, blocks, tile entities, entities and achievements");

		// Called last, so the proxy sees everything already registered.
		proxy.preInit(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// The proxy's init runs before the shared handlers are registered.
		proxy.init(event);

		// Each handler goes on the Forge bus and on the FML bus, because the two buses deliver
		// different event types (ticks, for example, come on the FML bus).
		MinecraftForge.EVENT_BUS.register(commonEvents);
		FMLCommonHandler.instance().bus().register(commonEvents);
		MinecraftForge.EVENT_BUS.register(serverEvents);
		FMLCommonHandler.instance().bus().register(serverEvents);
		// Registered on the Forge bus only, so it receives none of the FML bus's events.
		MinecraftForge.EVENT_BUS.register(new RagdollEvents());
		if (FMLCommonHandler.instance().getSide().isClient()) {
			Handler_ClientEvents clientEvents = new Handler_ClientEvents();
			MinecraftForge.EVENT_BUS.register(clientEvents);
			FMLCommonHandler.instance().bus().register(clientEvents);
		}
		// The GUI handler is tied to this mod instance; opening a GUI by id goes through it.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, new Handler_GUI());
		DecimationLogger.printLine(EnumLogType.CONFIGURATION, "Registered event handlers and the GUI handler");

		// The game connects at once; a server once its worlds exist (serverStarted), as the
		// management server answers every request and the server's listener reads the overworld.
		if (FMLCommonHandler.instance().getSide().isClient()) {
			// An integrated server is not a server side here, so serverStarted never connects a
			// second time in single player.
			connectManagementServer();
		}
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.postInit(event);

		// With the download turned off, the file already on disk is used unchanged.
		if (!Variables_Server.disableLootDownload) {
			// A failed download is only logged, and the read below still runs on whatever local
			// file exists.
			try {
				Manager_Loot.downloadLootFileFromServer();
			} catch (IOException e) {
				DecimationLogger.printError(EnumLogType.CONFIGURATION, "Loot file download failed, using the local one: " + e);
			}
		}
		try {
			// Relative path, so it resolves against the game's working directory, where the
			// download is read from.
			lootManager.read(Paths.get("decimation_loot.properties"));
			DecimationLogger.printLine(EnumLogType.CONFIGURATION, "Loot tables read");
		} catch (IOException e) {
			DecimationLogger.printError(EnumLogType.CONFIGURATION, "Loot tables could not be read: " + e);
		}

		// The client check has to come first, because the Minecraft class exists only on a client.
		if (FMLCommonHandler.instance().getSide().isClient()) {
			try {
				// Hands a value from the current login session to the crash check.
				Manager_Game_Crash.doCheck(Minecraft.func_71410_x().func_110432_I().func_148255_b());
			} catch (IOException e) {
				DecimationLogger.printError(EnumLogType.NETWORK, "Crash report check failed: " + e);
			}
		}
	}

	@Mod.EventHandler
	public void serverAboutToStart(FMLServerAboutToStartEvent event) {
		// Forwarded to the shared handler, which keeps what it needs in its own fields.
		commonEvents.onServerAboutStartEvent(event);
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event) {
		// Collects each command's name for a single log line, e.g. " /rspawn /update".
		String names = "";
		for (ICommand command : new ICommand[] {new ClanCommands(), new TraderCommands(), new TurfCommands(), new ZoneCommands(),
				new Command_RSpawn(), new Command_Supporter(), new Command_Update(), new Command_BottleCaps(),
				new Command_GiveMeThePowerOfDeath()}) {
			event.registerServerCommand(command);
			// Read after registering, so the log shows the name the command reports about itself.
			names += " /" + command.func_71517_b();
		}
		DecimationLogger.printLine(EnumLogType.SERVER, "Registered server commands:" + names);
	}

	@Mod.EventHandler
	public void serverStarted(FMLServerStartedEvent event) {
		// Registers /deci.
		serverEvents.onServerStart(event);
		// Only a dedicated server connects here; a client game already connected in init.
		if (FMLCommonHandler.instance().getSide().isServer()) {
			connectManagementServer();
		}
	}

	@Mod.EventHandler
	public void serverStopping(FMLServerStoppingEvent event) {
		// Saves the clans.
		serverEvents.onServerShutdown(event);
	}

	/**
	 * The KryoNet link to the management server, at the address of the common config. A failed
	 * connect is only logged: the server tick retries it.
	 */
	private static void connectManagementServer() {
		// Chooses the listener for the physical side, so incoming objects reach either server code
		// or client code.
		NetworkConnectionClient.client.addListener(FMLCommonHandler.instance().getSide().isServer()
				? new MessageListener_Server() : new MessageListener_Client());
		// Both ends must know the classes before the first object crosses.
		ObjectRegistry.registerObjects(NetworkConnectionClient.client.getKryo());
		try {
			NetworkConnectionClient.initializeClientConnection(Config_Common.managementServerHost,
					Config_Common.managementServerTcpPort, Config_Common.managementServerUdpPort);
			DecimationLogger.printLine(EnumLogType.NETWORK, "Connected to the management server at " + Config_Common.managementServerHost);
		} catch (IOException e) {
			// Startup goes on without the link; only the message is logged, without the stack
			// trace.
			DecimationLogger.printError(EnumLogType.NETWORK, "No connection to the management server at " + Config_Common.managementServerHost + ": " + e.getMessage());
		}
	}

	/**
	 * The next free message id; it starts at 0 and grows by one for each call to register.
	 */
	private int nextMessageId;

	/**
	 * Post-increment: the message gets the current value and the next one gets the value plus one,
	 * so inserting a line shifts every later id.
	 */
	private <M extends IMessage> void register(Class<? extends IMessageHandler<M, IMessage>> handler, Class<M> message, Side side) {
		// The handler class is instantiated by the channel on the receiving side named here.
		mainNetworkChannel.registerMessage(handler, message, nextMessageId++, side);
	}

	/** Every message, for the side that receives it; both ends use the same order. */
	private void registerMessages() {
		// Received by the client
		register(Message_Battlegrounds_MatchStats.Handler.class, Message_Battlegrounds_MatchStats.class, Side.CLIENT);
		// Client-bound messages take ids 0 to 27 in the order written.
		register(Message_CapeDetails.Handler.class, Message_CapeDetails.class, Side.CLIENT);
		register(Message_Cheating_Request.Handler.class, Message_Cheating_Request.class, Side.CLIENT);
		register(Message_Corpse_Client.Handler.class, Message_Corpse_Client.class, Side.CLIENT);
		register(Message_DeathSound.Handler.class, Message_DeathSound.class, Side.CLIENT);
		register(Message_Explosion.Handler.class, Message_Explosion.class, Side.CLIENT);
		register(Message_GetClanAlliedMembers.Handler.class, Message_GetClanAlliedMembers.class, Side.CLIENT);
		register(Message_GetLootSpawns.Handler.class, Message_GetLootSpawns.class, Side.CLIENT);
		register(Message_GetMilitaryZones.Handler.class, Message_GetMilitaryZones.class, Side.CLIENT);
		register(Message_GetRadiationZones.Handler.class, Message_GetRadiationZones.class, Side.CLIENT);
		register(Message_GetSafeZones.Handler.class, Message_GetSafeZones.class, Side.CLIENT);
		register(Message_GetScaryZones.Handler.class, Message_GetScaryZones.class, Side.CLIENT);
		register(Message_GetTurfs.Handler.class, Message_GetTurfs.class, Side.CLIENT);
		register(Message_GetVehicleSpawns.Handler.class, Message_GetVehicleSpawns.class, Side.CLIENT);
		register(Message_Gun_Trail.Handler.class, Message_Gun_Trail.class, Side.CLIENT);
		register(Message_HurtSound.Handler.class, Message_HurtSound.class, Side.CLIENT);
		register(Message_Interactive_StereoMusic.Handler.class, Message_Interactive_StereoMusic.class, Side.CLIENT);
		register(Message_PlayerData_Other.Handler.class, Message_PlayerData_Other.class, Side.CLIENT);
		register(Message_Gun_Sound_Player.Handler.class, Message_Gun_Sound_Player.class, Side.CLIENT);
		register(Message_Gun_Sound_Bandit.Handler.class, Message_Gun_Sound_Bandit.class, Side.CLIENT);
		register(Message_HolsterTimer.Handler.class, Message_HolsterTimer.class, Side.CLIENT);
		register(Message_Loot.Handler.class, Message_Loot.class, Side.CLIENT);
		register(Message_Backpack.Handler.class, Message_Backpack.class, Side.CLIENT);
		register(Message_ArmorPack.Handler.class, Message_ArmorPack.class, Side.CLIENT);
		register(Message_JetParticle.Handler.class, Message_JetParticle.class, Side.CLIENT);
		register(Message_DeleteTurfs.Handler.class, Message_DeleteTurfs.class, Side.CLIENT);
		register(Message_MOTDToClient.Handler.class, Message_MOTDToClient.class, Side.CLIENT);
		register(Message_NotificationToClient.Handler.class, Message_NotificationToClient.class, Side.CLIENT);
		// Received by the server
		register(Message_Corpse.Handler.class, Message_Corpse.class, Side.SERVER);
		// Server-bound messages continue at 28 and end at 37.
		register(Message_Gun_Reload.Handler.class, Message_Gun_Reload.class, Side.SERVER);
		register(Message_Interactive_Trade.Handler.class, Message_Interactive_Trade.class, Side.SERVER);
		register(Message_KeyboardInput.Handler.class, Message_KeyboardInput.class, Side.SERVER);
		register(Message_Gun_Fire.Handler.class, Message_Gun_Fire.class, Side.SERVER);
		register(Message_Grenade.Handler.class, Message_Grenade.class, Side.SERVER);
		register(Message_TearGas.Handler.class, Message_TearGas.class, Side.SERVER);
		register(Message_StunGrenade.Handler.class, Message_StunGrenade.class, Side.SERVER);
		register(Message_CapeDetails_Return.Handler.class, Message_CapeDetails_Return.class, Side.SERVER);
		register(Message_Cheating.Handler.class, Message_Cheating.class, Side.SERVER);
		// Received by both: one id for both sides
		mainNetworkChannel.registerMessage(Message_PlayerData.Handler.class, Message_PlayerData.class, nextMessageId, Side.CLIENT);
		register(Message_PlayerData.Handler.class, Message_PlayerData.class, Side.SERVER);
		mainNetworkChannel.registerMessage(Message_Lockpicking.Handler.class, Message_Lockpicking.class, nextMessageId, Side.CLIENT);
		register(Message_Lockpicking.Handler.class, Message_Lockpicking.class, Side.SERVER);
	}
}
