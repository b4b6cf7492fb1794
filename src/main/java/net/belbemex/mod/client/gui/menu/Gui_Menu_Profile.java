/*
 * Builds the profile screen, which draws an emblem panel from Variables_Client.profileData every
 * frame and sets up its own navigation, social and emblem-picker buttons. Setup triggers a
 * notification once per instance through refresh. Button presses are forwarded only after the
 * shared intro fade has dropped to 0.1 or below. The panel's text looks up the emblem by id on
 * each frame.
 */
package net.belbemex.mod.client.gui.menu;

import com.google.common.collect.ImmutableList;

import java.awt.Color;
import java.util.List;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenu;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumEmblemDesign;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

@SuppressWarnings("deprecation")
public class Gui_Menu_Profile extends GuiCustomMainMenu
{
	private static final int imageWidth = 247, imageHeight = 116;
	private boolean init = false;

	/**
	 * Formats a server line as name, colon, status, e.g. "Lobby: online".
	 */
	private static String getServerStatusText(final Server server, final String status)
	{
		return server.getName() + ": " + status;
	}

	public Gui_Menu_Profile()
	{

	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		final int x = field_146294_l / 2 - 173;

		// init keeps the notification from firing again if setup runs more than once.
		if (!init)
		{
			refresh();
			init = true;
		}
	}

	public void refresh()
	{
		NotificationManager.triggerNotification("Want more Info?", EnumChatFormatting.RED + "www.modsite.example", new ResourceLocation("deci:textures/gui/menu/notification_generic.png"));
	}

	@Override
	public void func_146284_a(final GuiButton button)
	{
		if (Variables_Client.menuIntroFade <= 0.1f)
			super.func_146284_a(button);
	}

	@Override
	public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);

		final int x = field_146294_l / 2 - 173;

		// Set on every frame, so the title is reasserted each time the screen is drawn.
		setTitle("Manage My Profile");

		// The outer box is 227x50; the inner one below is inset 2 pixels on each side (223x46),
		// and the emblem image fills it.
		GuiUtils.drawRectWithShadow2(x + 104, 47, 227, 50, Color.black, 250);
		GuiUtils.drawRectWithShadow2(x + 106, 49, 223, 46, Color.DARK_GRAY, 80);

		GuiUtils.drawImage(x + 106, 49, new ResourceLocation("deci", "textures/gui/emblem/emblem_" + Variables_Client.profileData.emblemDesignID + ".png"), 223, 46);

		GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + "My Emblem Design:", x + 110, 47 + 6, 1, 1);

		GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + "Emblem ID: " + EnumChatFormatting.RED + Variables_Client.profileData.emblemDesignID, x + 110, 47 + 16, 1, 1);

		// The emblem is looked up by id here and again on the next line on each frame; the name
		// and author come from that entry.
		GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + "Emblem Name: " + EnumChatFormatting.RED + EnumEmblemDesign.getEmblemFromID(Variables_Client.profileData.emblemDesignID).toEnglish(), x + 110, 47 + 16 + 10, 1, 1);

		GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + "Emblem Author: " + EnumChatFormatting.RED + EnumEmblemDesign.getEmblemFromID(Variables_Client.profileData.emblemDesignID).getAuthor(), x + 110, 47 + 16 + 10 + 10, 1, 1);
	}

	/**
	 * Builds the whole button set itself, without calling the superclass version.
	 */
	@Override
	public void initOverheadMenu()
	{
		final int x = field_146294_l / 2 - 173;
		final int y = 86;
		final int buttonWidth = 100;

		field_146292_n.add(new GuiCustomButtonMenu(x + 0 * buttonWidth + 1, y, iconHome));

		// Exactly one action button goes at x+32, chosen in priority order: update available, then
		// world loaded (resume), then valid session (play), then offline play.
		if (Utils_Updater.hasUpdate())
			field_146292_n.add(new GuiCustomButtonMenu(BUTTON_UPDATE, x + 0 * buttonWidth + 32, y, I18n.func_135052_a("menu.button.update"), "0xff5050", EnumChatFormatting.YELLOW + "update Game!"));
		else if (Minecraft.func_71410_x().field_71441_e != null)
			field_146292_n.add(new GuiCustomButtonMenu(BUTTON_BACKTOGAME, x + 0 * buttonWidth + 32, y, I18n.func_135052_a("menu.button.backtogame"), "0xFF9E3D", EnumChatFormatting.YELLOW + "Resume your Game!"));
		else if (Variables_Client.isSessionValid)
			field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 0 * buttonWidth + 32, y, I18n.func_135052_a("menu.button.play"), "0x339933", EnumChatFormatting.GREEN + "Play now!"));
		else
			field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 0 * buttonWidth + 32, y, I18n.func_135052_a("menu.button.playoffline"), "0x808080", EnumChatFormatting.GRAY + "Play offline"));

		// Left-column buttons are stacked 21 pixels apart at y+21, +42, +63 and +84; the bottom
		// one is exit without a world and disconnect with one.
		if (Minecraft.func_71410_x().field_71441_e == null)
			field_146292_n.add(new GuiCustomButtonMenu(BUTTON_EXIT, x + 0 * buttonWidth + 1, y + 84, buttonWidth, 20, I18n.func_135052_a("menu.button.exit")));
		else
			field_146292_n.add(new GuiCustomButtonMenu(BUTTON_DISCONNECT, x + 0 * buttonWidth + 1, y + 84, buttonWidth, 20, I18n.func_135052_a("menu.button.disconnect")));

		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_DROPDOWN_MORE, x + 0 * buttonWidth + 1, y + 21, buttonWidth, 20, I18n.func_135052_a("menu.button.community"), "More Links/Information!", Color.black));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_UPDATES, x + 0 * buttonWidth + 1, y + 42, buttonWidth, 20, I18n.func_135052_a("menu.button.newsandupdates"), "View Updates!", Color.black));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPTIONS, x + 0 * buttonWidth + 1, y + 63, buttonWidth, 20, I18n.func_135052_a("menu.button.settings")));

		// SOCIAL MEDIA
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_URL_DISCORD, field_146294_l - 59 - 6, 6, 59, 12, I18n.func_135052_a(EnumChatFormatting.RED + "Discord")));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_URL_TWITTER, field_146294_l - 59 - 6, 6 + 17, 59, 12, I18n.func_135052_a(EnumChatFormatting.RED + "Twitter")));

		// PROFILE PICKER
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_GUI_PROFILE_EMBLEM_DOWN, x + 360 - 27, 47, 10, 50, I18n.func_135052_a(EnumChatFormatting.RED + "<")));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_GUI_PROFILE_EMBLEM_UP, x + 360 - 16, 47, 10, 50, I18n.func_135052_a(EnumChatFormatting.RED + ">")));
	}

	/**
	 * A separate nested type with the same fields as Gui_Menu_Home.PingState; the two are not
	 * interchangeable.
	 */
	public static class PingState
	{
		public String		pingText;
		public List<String>	serverTexts	= ImmutableList.of();
		int					playerCount;
		List<Server>		servers;
		int					completedPings;
	}

}
