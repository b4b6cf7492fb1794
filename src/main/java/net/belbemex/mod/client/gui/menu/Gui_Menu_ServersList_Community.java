/*
 * Builds and draws the community server list. func_73866_w_ asks ClientServerListManager for a new
 * list and adds the overhead buttons. It then places serverScroller, fills it with one
 * GuiServerSlot per Server held by this screen, and adds the tab buttons. func_73863_a draws the
 * base menu and scroller, drops each slot whose isDisabled() is true, and tells the scroller its
 * height changed. It draws the player-count bar only while connected, and doRefresh reaches the
 * slots only on the first func_73866_w_ call.
 */
package net.belbemex.mod.client.gui.menu;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiCustomButtonImage;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenu;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.client.gui.api.GuiScrollerSlot;
import net.belbemex.mod.client.gui.api.GuiServerSlot;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.belbemex.mod.utilities.net.client_network.ClientServerListManager;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public class Gui_Menu_ServersList_Community extends GuiCustomMainMenu {
	
	/**
	 * Contains the servers
	 */
	private final List<Server> servers;
	
	/**
	 * displays and contains the servers
	 */
	private final GuiScroller serverScroller = new GuiScroller(3, 0, 73, 350, 150, this);

	/**
	 * if true, refresh every server once.
	 */
	private boolean doRefresh;

	/**
	 * servers must not be null, because func_73866_w_ streams it without the null check the
	 * official list screen makes.
	 */
	public Gui_Menu_ServersList_Community(List<Server> servers, boolean doRefresh) {
		this.servers = servers;
		this.doRefresh = doRefresh;
	}
	
	@Override
	public void func_73866_w_() {
		// Sent on every func_73866_w_ call. The slots below are still built from the servers list
		// held by this screen.
		ClientServerListManager.requestServerList();
		
		initOverheadMenu();
		
		int x = field_146294_l / 2 - 173;
		serverScroller.posX = x + 105;
		serverScroller.width = 242;
		serverScroller.height = 104;
		addContainer(serverScroller);
		
		// Add Servers
		boolean doRefresh = this.doRefresh;
		// Each label is "Community Server" followed by the version in parentheses: green for
		// "0.80f", dark red for any other string. The lambda reads the local doRefresh copy, so
		// the lazy mapping does not see the field after it is cleared.
		serverScroller.setSlotList(servers.stream().map(server -> new GuiServerSlot(0.5d, "Community Server " + (server.getServerVersion().equals("0.80f") ? "" + EnumChatFormatting.GREEN + "(" + server.getServerVersion() + ")" : "" + EnumChatFormatting.DARK_RED + "(" + server.getServerVersion() + ")"), server, doRefresh)).iterator());
		this.doRefresh = false;
		
		String singleplayer = "Singleplayer";
		String multiplayer = "Other servers";
		String communityservers = "Community";
		String officialservers = "Official";
		String status = "";
		
		if (NetworkConnectionClient.client.isConnected()) {
			status = EnumChatFormatting.GREEN + "" + Variables_Client.serverObjects.size() + "" + EnumChatFormatting.WHITE + " Server(s)";
		} else {
			status = EnumChatFormatting.RED + "Offline";
		}
		
		// Official server list
		this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 105, 48, this.field_146289_q.func_78256_a(officialservers) + 10, 12, EnumChatFormatting.GRAY + officialservers, "Official Game Servers", Color.black));
		// Add Community button
		this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_COMMUNITY_SERVERS, x + 151, 48, this.field_146289_q.func_78256_a(communityservers) + 10, 12, EnumChatFormatting.GRAY + communityservers, status, Color.black));
		// Battlegrounds
		this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_BATTLEROYALE, x + 210, 48, this.field_146289_q.func_78256_a("Battlegrounds") + 10, 12, EnumChatFormatting.GOLD + "Battlegrounds", "Decimation Battlegrounds!", Color.black));
		
		// Singleplayer button
		this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_SP, x + 110, 178, this.field_146289_q.func_78256_a(singleplayer) + 10, 12, singleplayer));
		
		// Multiplayer button
		this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_MP, x + 185, 178, this.field_146289_q.func_78256_a(multiplayer) + 10, 12, multiplayer));
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		
		setTitle("Community Server List");
    	serverScroller.drawScreen(mouseX, mouseY, partialTicks);
    	
    	// Filtering runs after the scroller is drawn, so a slot that becomes disabled is drawn
    	// once more and is gone from the next frame. Removed slots stay out until func_73866_w_
    	// sets the slot list again.
    	ArrayList<GuiScrollerSlot> newSlots = new ArrayList<GuiScrollerSlot>();
    	for (GuiScrollerSlot serverSlot : serverScroller.slots) {
    		if (!serverSlot.isDisabled()) newSlots.add(serverSlot);
    	}
    	
    	serverScroller.slots = newSlots;
    	// Called after every replacement of slots, including frames in which no slot was removed.
    	serverScroller.onSlotHeightChanged();
    	
		int x = field_146294_l / 2 - 173;
		// No bar is drawn while offline, unlike the other two list screens.
		if (NetworkConnectionClient.client.isConnected()) {
			String playerCount = EnumChatFormatting.WHITE + "Players Online: " + EnumChatFormatting.GREEN + Variables_Client.globalPlayerCount;
			int playerCountLength = 242;
			GuiUtils.drawRectWithShadow2(x + 105, 61, playerCountLength, 11, Color.black, 160);
			GuiUtils.renderText(playerCount, x + 119, 63);
			GuiUtils.drawImage(x + 107, 63,
					new ResourceLocation("deci", "textures/gui/menu/icon_" + "online" + ".png"),
					8, 8);
		}
	}

	@Override
	public void initOverheadMenu() {
		int x = field_146294_l / 2 - 173;
		int y = 86;
		int buttonWidth = 100;
		// Home Button
		this.field_146292_n.add(new GuiCustomButtonMenu(x + 1, y, iconHome));
		// The refresh button reuses the BUTTON_COMMUNITY_SERVERS id of the Community tab button.
		this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_COMMUNITY_SERVERS, x + 32, y, 69, 20, I18n.func_135052_a("menu.button.refresh", new Object[0])));
		// Donate button
		this.field_146292_n.add(new GuiCustomButtonImage(x + 1, y + 21, buttonWidth, I18n.func_135052_a("menu.button.donate", new Object[0]), EnumChatFormatting.WHITE + "Goto BeastNode", new ResourceLocation("deci", "textures/gui/menu/beastnode.png")));
		// Exit Button
		this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_EXIT, x + 1, y + 84, buttonWidth, 20, I18n.func_135052_a("menu.button.exit", new Object[0])));
	}
}
