/*
 * Builds a supporters screen on the custom main menu: a left column of navigation buttons whose
 * top entry depends on update availability, world state and session validity, plus arrows and a
 * toggle for a cape panel. Each frame the render method draws that panel from the shared client
 * profile data. It looks up the cape's name and author by its design ID and loads a texture whose
 * path ends in that ID. A per-instance flag makes only the first initialisation raise a
 * notification.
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
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumCapeDesign;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public class Gui_Menu_Supporter extends GuiCustomMainMenu {

	/* Background Stuff */

	private final static int imageWidth = 247;
	private final static int imageHeight = 116;
	/* Functional Stuff */

	private boolean init = false;
	

	/**
	 * Joins name and status with a colon, so "Hub" and "Online" give "Hub: Online".
	 */
	private static String getServerStatusText(Server server, String status)
	{
		return server.getName() + ": " + status;
	}
	
	
	public void func_73866_w_()
	{
        super.func_73866_w_();
        int x = field_146294_l / 2 - 173;
        
        // init starts false on each new instance, so refresh runs only on the first call; later
        // calls on the same instance skip the notification.
        if (!this.init)
        {
        	this.refresh();
        	this.init = true;
        }
	}
	
	public void refresh() {
		
		NotificationManager.triggerNotification("Want more Info?", EnumChatFormatting.RED + "www.modsite.example", new ResourceLocation("deci:textures/gui/menu/notification_generic.png"));
		
	}


	
	public void func_146284_a(GuiButton button)
	{
		// Clicks reach the superclass only once menuIntroFade has dropped to 0.1 or below; while
		// the intro is still fading they are ignored.
		if (Variables_Client.menuIntroFade <= 0.1f)
		super.func_146284_a(button);
	}
	
	public void initOverheadMenu() {
		
		// x centres a 346-pixel-wide layout by taking half the width minus 173; with width 854, x
		// is 254.
		int x = field_146294_l / 2 - 173;
		int y = 86;
		int buttonWidth = 100;

        field_146292_n.add(new GuiCustomButtonMenu(x+1, y, iconHome));

        
        // Only one primary button is placed at x+32. Update wins over resuming a loaded world, and
        // otherwise isSessionValid picks the online or offline play label, both with the same
        // button ID.
        if (Utils_Updater.hasUpdate()) {
        	field_146292_n.add(new GuiCustomButtonMenu(BUTTON_UPDATE, x+32, y, I18n.func_135052_a(
				"menu.button.update", new Object[0]), "0xff5050" , EnumChatFormatting.YELLOW + "update Game!"));
		} else if (Minecraft.func_71410_x().field_71441_e != null) {
        	field_146292_n.add(new GuiCustomButtonMenu(BUTTON_BACKTOGAME, x+32, y, I18n.func_135052_a(
    				"menu.button.backtogame", new Object[0]), "0xFF9E3D" , EnumChatFormatting.YELLOW + "Resume your Game!"));
		} else {
			if (Variables_Client.isSessionValid) {
				field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x+32, y, I18n.func_135052_a(
    				"menu.button.play", new Object[0]), "0x339933" , EnumChatFormatting.GREEN + "Play now!"));
			} else {
				field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x+32, y, I18n.func_135052_a(
        				"menu.button.playoffline", new Object[0]), "0x808080"  , EnumChatFormatting.GRAY + "Play offline"));
			}
		}
		
		
		// The same null test on field_71441_e that chose Resume above picks Exit here, or
		// Disconnect when it is set.
		if (Minecraft.func_71410_x().field_71441_e == null) {
			field_146292_n.add(new GuiCustomButtonMenu(BUTTON_EXIT, x+1, y+84, buttonWidth, 20, I18n.func_135052_a(
				"menu.button.exit", new Object[0])));
		} else {
			field_146292_n.add(new GuiCustomButtonMenu(BUTTON_DISCONNECT, x+1, y+84, buttonWidth, 20, I18n.func_135052_a(
    				"menu.button.disconnect", new Object[0])));
		}
		
		
		// The left column steps 21 pixels per row from y 86: home at 86, more at 107, updates at
		// 128, settings at 149, and exit or disconnect at 170.
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_DROPDOWN_MORE, x+1, y+21, buttonWidth, 20, I18n.func_135052_a(
				"menu.button.community", new Object[0]), "More Links/Information!"  , Color.black));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_UPDATES, x+1, y+42, buttonWidth, 20, I18n.func_135052_a(
				"menu.button.newsandupdates", new Object[0]), "View Updates!"  , Color.black));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPTIONS, x+1, y+63, buttonWidth, 20, I18n.func_135052_a(
				"menu.button.settings", new Object[0])));
		
		// The link buttons are placed from the right edge rather than from x, so they stay 65
		// pixels in from the corner at any width.
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_URL_DISCORD, field_146294_l-65, 6, 59, 12, I18n.func_135052_a(
				EnumChatFormatting.RED + "Discord", new Object[0])));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_URL_TWITTER, field_146294_l-65, 23, 59, 12, I18n.func_135052_a(
				EnumChatFormatting.RED + "Twitter", new Object[0])));

		// Arrow buttons flank the cape panel, which spans x + 104 to x + 331; the superclass
		// handles them.
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_GUI_SUPPORTER_CAPE_DOWN, x+333, 47, 10, 50, I18n.func_135052_a(
				EnumChatFormatting.RED + "<", new Object[0])));
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_GUI_SUPPORTER_CAPE_UP, x+344, 47, 10, 50, I18n.func_135052_a(
				EnumChatFormatting.RED + ">", new Object[0])));
		

		// The toggle sits just below the cape panel, whose frame covers y 47 to 96.
		field_146292_n.add(new GuiCustomButtonMenu(BUTTON_GUI_SUPPORTER_ENABLE_CAPE, x+106, 98, 84, 10, I18n.func_135052_a(
				EnumChatFormatting.RED + "Enable/Disable", new Object[0])));
		

		
	}


	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);
        int x = field_146294_l / 2 - 173;
        this.setTitle(EnumChatFormatting.YELLOW + "\u2b50 Supporters Lounge");
        
        // Two nested rectangles form the panel: a black frame 227 by 50 and a dark grey inner area
        // inset 2 pixels on every side, giving 223 by 46.
        GuiUtils.drawRectWithShadow2(x+104, 47, 227, 50, Color.black, 250);
        GuiUtils.drawRectWithShadow2(x+106, 49, 223, 46, Color.DARK_GRAY, 80);
        
        // Text rows sit 10 pixels apart from y 53, and the suffix on this row reflects enableCape.
        GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + "My Cape Design:" + (Variables_Client.profileData.enableCape ? EnumChatFormatting.GREEN + " Enabled" : EnumChatFormatting.DARK_RED + " Disabled"), x+165, 53, 1.0D, 1);
        GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + "Cape ID: " + EnumChatFormatting.RED + Variables_Client.profileData.capeDesignID, x+165, 63, 1.0D, 1);
        // getCapeFromID is called for each row on every frame. The name and author come from the
        // same capeDesignID shown on the row above.
        GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + "Cape Name: " + EnumChatFormatting.RED + EnumCapeDesign.getCapeFromID(Variables_Client.profileData.capeDesignID).toEnglish(), x+165, 73, 1.0D, 1);
        GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + "Cape Author: " + EnumChatFormatting.RED + EnumCapeDesign.getCapeFromID(Variables_Client.profileData.capeDesignID).getAuthor(), x+165, 83, 1.0D, 1);
        	
        // The path appends capeDesignID, so ID 3 loads cape_supporter_3.png from the deci domain.
        // It is drawn last, so it paints over anything drawn earlier at the same place.
        GuiUtils.drawImage(x+107, 50.0D, new ResourceLocation("deci", "textures/model/cape/cape_supporter_" + Variables_Client.profileData.capeDesignID + ".png"), 160.0D, 80.0D);
        
	}
	
	

	
	
	/**
	 * A holder for ping progress; serverTexts starts as an empty immutable list rather than null.
	 */
	public static class PingState
	{
		public String pingText;
		public List<String> serverTexts = ImmutableList.of();
		int playerCount;
		List<Server> servers;
		int completedPings;
		
	}
	
}
