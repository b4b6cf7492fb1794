/*
 * Builds and draws the battlegrounds screen: a news scroller, the overhead column with a
 * find-match or cancel button, the tab buttons and a player-count bar. func_73866_w_ registers
 * newsContainer, adds the overhead buttons, starts a news fetch through initNews and adds the tab
 * buttons. When the fetch completes, injectNews replaces the loading text with the fetched lines
 * or with a failure message. func_73863_a draws the base menu, the title and the bar, whose text
 * and icon depend on whether NetworkConnectionClient.client is connected.
 */
package net.belbemex.mod.client.gui.menu;

import com.google.common.collect.ImmutableList;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiCustomButtonImage;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenu;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.NewsManager;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.battleroyale.matchmakingutils.client.MatchmakingManager;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public class Gui_Menu_ServersList_BattleRoyale extends GuiCustomMainMenu {
	
	/**
	 * Contains the news and updates.
	 */
	private final GuiScroller newsContainer = new GuiScroller(3, 0, 73, 247, 104, this);
	
	/**
	 * True when the servers should be refreshed once.
	 */
	private boolean doRefresh;

	public Gui_Menu_ServersList_BattleRoyale(boolean doRefresh) {
		this.doRefresh = doRefresh;
	}

	@Override
	public void func_73866_w_() {
		// Uses the same left edge as the other list screens, but newsContainer sits at x + 104,
		// one pixel left of their scrollers. For example, a field_146294_l of 480 puts it at 171.
		int x = field_146294_l / 2 - 173;
		newsContainer.posX = x + 104;
		addContainer(newsContainer);
		
		initOverheadMenu();
		
		boolean doRefresh = this.doRefresh;
		this.doRefresh = false;
		
		String singleplayer = "Singleplayer";
		String multiplayer = "Other servers";
		String communityservers = "Community";
		String officialservers = "Official";
		String status = "";
		
		// Runs on every func_73866_w_ call. Each rebuild therefore resets the container to the
		// loading line and starts another fetch.
		initNews();
		
		// Same status rule as the other list screens: the server count in green when connected, a
		// red Offline otherwise.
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
	
	/**
	 * The placeholder is set synchronously so the container has text before the fetch finishes.
	 * Once the future completes, whenCompleteAsync runs injectNews on Scheduler.client() with
	 * either the list or the error.
	 */
	private void initNews() {
		newsContainer.setTextList(Collections.singletonList("&cLoading News & Updates..."));
		NewsManager.fetchNewsBattlegrounds().whenCompleteAsync(this::injectNews, Scheduler.client());
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		
		setTitle("Welcome to the Battlegrounds!");
		
		int x = field_146294_l / 2 - 173;
		// Both branches draw the same 242-wide bar at x + 105. Only the count text and the icon
		// file differ between them.
		if (NetworkConnectionClient.client.isConnected()) {
			String playerCount = EnumChatFormatting.WHITE + "Players Online: " + EnumChatFormatting.GREEN + Variables_Client.globalPlayerCount;
			int playerCountLength = 242;
			GuiUtils.drawRectWithShadow2(x + 105, 61, playerCountLength, 11, Color.black, 160);
			GuiUtils.renderText(playerCount, x + 119, 63);
			GuiUtils.drawImage(x + 107, 63,
					new ResourceLocation("deci", "textures/gui/menu/icon_" + "online" + ".png"),
					8, 8);
		} else {
			String playerCount = EnumChatFormatting.WHITE + "Players Online: " + EnumChatFormatting.GRAY + "Unknown";
			int playerCountLength = 242;
			GuiUtils.drawRectWithShadow2(x + 105, 61, playerCountLength, 11, Color.black, 160);
			GuiUtils.renderText(playerCount, x + 119, 63);
			GuiUtils.drawImage(x + 107, 63,
					new ResourceLocation("deci", "textures/gui/menu/icon_" + "offline" + ".png"),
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
		// The flag is read only when the overhead buttons are built. The button therefore shows
		// the cancel or find-match state as it was at the last func_73866_w_ call.
		if (MatchmakingManager.isSearching) {
			this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_BATTLEROYALE_FINDMATCH_CANCEL, x + 32, y, 69, 20, EnumChatFormatting.RED + I18n.func_135052_a("menu.button.findingmatch", new Object[0])));
		} else {
			this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_BATTLEROYALE_FINDMATCH, x + 32, y, 69, 20, EnumChatFormatting.GREEN + I18n.func_135052_a("menu.button.findmatch", new Object[0])));
		}

		// Donate button
		this.field_146292_n.add(new GuiCustomButtonImage(x + 1, y + 21, buttonWidth, I18n.func_135052_a("menu.button.donate", new Object[0]), EnumChatFormatting.WHITE + "Goto BeastNode", new ResourceLocation("deci", "textures/gui/menu/beastnode.png")));
		// Exit Button
		this.field_146292_n.add(new GuiCustomButtonMenu(BUTTON_EXIT, x + 1, y + 84, buttonWidth, 20, I18n.func_135052_a("menu.button.exit", new Object[0])));
	}
	
	// UTILS
	
	private void injectNews(List<String> news, Throwable error) {
		// whenComplete passes a null list when the future failed. Either a failure or a successful
		// null result therefore shows the two fallback lines, and the Throwable is not read.
		if (news != null) {
			newsContainer.setTextList(news);
		} else {
			newsContainer.setTextList(ImmutableList.of("Failed to grab battlegrounds news!", "Are the Official Servers offline?"));
		}
	}
}
