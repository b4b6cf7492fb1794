/*
 * Builds and draws the official server list screen. func_73866_w_ first adds the overhead buttons
 * from initOverheadMenu, then positions and registers serverScroller and fills it with one
 * GuiServerSlot per Server. It then adds the tab buttons and the singleplayer and other-servers
 * buttons. func_73863_a draws the base menu, the scroller, a player-count bar with an online or
 * offline icon, and an empty-list message when servers is null. The doRefresh flag reaches the
 * slots only on the first func_73866_w_ call and is cleared afterwards.
 */
package net.belbemex.mod.client.gui.menu;

import java.awt.Color;
import java.util.List;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiCustomButtonImage;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenu;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.client.gui.api.GuiServerSlot;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

/**
 * Server List Menu
 */
public class Gui_Menu_ServersList extends GuiCustomMainMenu {
	
	/**
	 * Contains the servers
	 */
	private final List<Server> servers;

	/**
	 * Contains the slots with servers.
	 */
	private final GuiScroller serverScroller = new GuiScroller(3, 0, 73, 350, 150, this);
	
	/**
	 * Set by the constructor and cleared at the end of func_73866_w_. As a result, only the slots
	 * built by the first func_73866_w_ call receive true, and any later rebuild creates slots with
	 * false.
	 */
	private boolean doRefresh;

    /**
     * servers may be null. In that case func_73866_w_ adds no slots and func_73863_a shows the
     * empty-list message instead.
     */
    public Gui_Menu_ServersList(List<Server> servers, boolean doRefresh) {
        this.servers = servers;
        this.doRefresh = doRefresh;
    }
    
    @Override
    public void func_73866_w_() {
    	initOverheadMenu();

        // Left edge shared by all content on this screen: half of field_146294_l minus 173, using
        // integer division. For example, a field_146294_l of 480 gives x = 67, which places the
        // scroller at posX 172.
        int x = field_146294_l / 2 - 173;
        serverScroller.posX = x + 105;
        // The width of 242 matches the player-count bar drawn in func_73863_a.
        serverScroller.width = 242;
        serverScroller.height = 104;
        addContainer(serverScroller);
        
		// Add Servers
		boolean doRefresh = this.doRefresh;
		if (servers != null) {
			// The stream's iterator is lazy, so the mapping may only run when setSlotList consumes
			// it. The lambda therefore reads the local copy taken before the field is cleared.
			// Each label is gray text followed by the server version in parentheses: green when
			// the version string equals "0.80f", white otherwise. For example, "0.79" gives a
			// white "(0.79)".
			serverScroller.setSlotList(
					servers.stream().map(server -> new GuiServerSlot(
							0.5d,
							EnumChatFormatting.GRAY + "Official Decimation Server " + (server.getServerVersion().equals("0.80f") ? "" + EnumChatFormatting.GREEN + "(" + server.getServerVersion() + ")" : "" + EnumChatFormatting.WHITE + "(" + server.getServerVersion() + ")"),
							server,
							doRefresh
					)).iterator()
			);
		}
		this.doRefresh = false;
        
        // These labels are measured below with field_146289_q.func_78256_a, and each button is
        // made that width plus 10.
        String singleplayer = "Singleplayer";
        String multiplayer = "Other servers";
        String communityservers = "Community";
        String officialservers = "Official";
        String status = EnumChatFormatting.RED + "Offline";
		// Status text shown on the Community tab button. It reads a red Offline unless
		// NetworkConnectionClient.client reports a connection. When connected, it shows the size
		// of Variables_Client.serverObjects in green, so a size of 3 gives "3 Server(s)".
		if (NetworkConnectionClient.client.isConnected()) status = EnumChatFormatting.GREEN + "" + Variables_Client.serverObjects.size() + "" + EnumChatFormatting.WHITE + " Server(s)";
        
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
    	// The base menu is drawn first, and the title, scroller and player-count bar follow it.
    	super.func_73863_a(mouseX, mouseY, partialTicks);
    	
        setTitle("Official Server List");
        serverScroller.drawScreen(mouseX, mouseY, partialTicks);
        
    	int x = field_146294_l / 2 - 173;
		// When connected, the localized player-count label is followed by
		// Variables_Client.globalPlayerCount in green. Otherwise it is followed by the localized
		// unknown text in gray.
		String playerCount = EnumChatFormatting.WHITE + I18n.func_135052_a("menu.stats.playercount", new Object[0]) + " " + (NetworkConnectionClient.client.isConnected() ? "" + EnumChatFormatting.GREEN + Variables_Client.globalPlayerCount : EnumChatFormatting.GRAY + I18n.func_135052_a("menu.stats.playercount.unknown", new Object[0]));
		int playerCountLength = 242;
		GuiUtils.drawRectWithShadow2(x + 105, 61, playerCountLength, 11, Color.black, 160);
		GuiUtils.renderText(playerCount, x + 119, 63);
		// The same connection check chooses icon_online.png or icon_offline.png in the deci
		// domain.
		GuiUtils.drawImage(x + 107, 63,
				new ResourceLocation("deci", "textures/gui/menu/icon_" + (NetworkConnectionClient.client.isConnected() ? "online" : "offline") + ".png"),
				8, 8);
		
		// Only a null list triggers the message; an empty non-null list leaves the scroller blank.
		// The text is centred on the scroller's midpoint, raised by 10. For example, posX 172 and
		// width 242 give a centre x of 293.
		if (servers == null) {
			GuiUtils.renderCenteredTextScaledWithOutline(I18n.func_135052_a("menu.stats.serverlist.empty", new Object[0]), serverScroller.posX + serverScroller.width / 2, serverScroller.posY + serverScroller.height / 2 - 10, 1d, 0xff3333);
		}
    }

	/**
	 * Lays out the overhead column at x + 1 from y 86. The home button comes first, then one
	 * action button at x + 32, the image button at y + 21 and the exit button at y + 84.
	 */
	@Override
	public void initOverheadMenu() {
		int x = field_146294_l / 2 - 173;
		int y = 86;
		int buttonWidth = 100;
		// Home Button
        this.field_146292_n.add(new GuiCustomButtonMenu(x + 1, y, iconHome));
		if (this instanceof Gui_Menu_ServersList) {
			// This screen is always a Gui_Menu_ServersList, so this branch adds the refresh
			// button. That button reuses the BUTTON_OPEN_SERVERLIST id of the Official tab button.
			this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 32, y, 69, 20, I18n.func_135052_a("menu.button.refresh", new Object[0])));
		} else if (this instanceof Gui_Menu_ServersList) {
			this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_COMMUNITY_SERVERS, x + 32, y, 69, 20, I18n.func_135052_a("menu.button.refresh", new Object[0])));
		} else {
			if (Utils_Updater.hasUpdate()) {
				this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_UPDATE, x + 32, y, I18n.func_135052_a("menu.button.update", new Object[0]), "0xff5050", EnumChatFormatting.YELLOW + "update Game!"));
			} else {
				this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 32, y, I18n.func_135052_a("menu.button.play", new Object[0]), "0x339933", EnumChatFormatting.GREEN + "Play now!"));
			}
		}

        // Donate button
        this.field_146292_n.add(new GuiCustomButtonImage(x + 1, y + 21, buttonWidth, I18n.func_135052_a("menu.button.donate", new Object[0]), EnumChatFormatting.WHITE + "Goto BeastNode", new ResourceLocation("deci", "textures/gui/menu/beastnode.png")));
        // Exit Button
        this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_EXIT, x + 1, y + 84, buttonWidth, 20, I18n.func_135052_a("menu.button.exit", new Object[0])));
	}
}
