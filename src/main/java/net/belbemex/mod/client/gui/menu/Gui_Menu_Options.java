/*
 * Extends the game's options screen with three extra buttons: a forced update, a client config
 * reload and a resource pack download. Setup lets the superclass build its buttons and then
 * appends these. The press handler runs the superclass logic first and then acts on enabled
 * buttons by id, including id 200, which opens the in-game menu or the main menu depending on
 * whether a world is loaded. Each frame the notification overlay is drawn after the superclass.
 */
package net.belbemex.mod.client.gui.menu;

import net.belbemex.mod.client.Config_Client;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public class Gui_Menu_Options extends GuiOptions
{

	/**
	 * Ids 1000–1002 are matched in the press handler; id 200 is handled separately there.
	 */
	public static final int BUTTON_UPDATE = 1000;
	public static final int BUTTON_CONFIG_RELOAD = 1001;
	public static final int BUTTON_RESOURCEPACK = 1002;

	public Gui_Menu_Options(final GuiScreen parentScreen, final GameSettings gameSettings)
	{
		super(parentScreen, gameSettings);
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		initOverheadMenu();
	}

	@Override
	protected void func_146284_a(final GuiButton button)
	{
		super.func_146284_a(button);

		// Disabled buttons are ignored for all of the extra actions.
		if (button.field_146124_l)
		{
			if (button.field_146127_k == BUTTON_UPDATE)
				Utils_Updater.initializeUpdateClient();

			if (button.field_146127_k == BUTTON_CONFIG_RELOAD)
			{
				Config_Client.init();

				NotificationManager.triggerNotification(I18n.func_135052_a("notification.client.reloadconfig.title"), I18n.func_135052_a("notification.client.reloadconfig"), new ResourceLocation("deci:textures/gui/menu/notification_generic.png"));

				// Opening a fresh instance rebuilds the buttons, so labels and button visibility
				// reflect the reloaded config; this screen becomes the parent.
				Minecraft.func_71410_x().func_147108_a(new Gui_Menu_Options(this, field_146297_k.field_71474_y));
			}

			if (button.field_146127_k == BUTTON_RESOURCEPACK)
			{
				NotificationManager.triggerNotification("Downloading Resource Pack!", "The Resource Pack will bee available in your Resource Packs folder!", new ResourceLocation("deci:textures/gui/menu/notification_downloading.png"));
				
				Utils_Updater.initializeDownloadResourcepack();
			}

			// Runs after the superclass has handled the same press, so the screen opened here is
			// the one that stays open.
			if (button.field_146127_k == 200)
			{
				if (field_146297_k.field_71441_e != null)
					Minecraft.func_71410_x().func_147108_a(new GuiIngameMenu());
				else
					Minecraft.func_71410_x().func_147108_a(new GuiMainMenu());
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void initOverheadMenu()
	{
		final int x = field_146294_l / 2 - 173;
		final int y = 20;
		final int buttonWidth = 85;

		// The update button is left out entirely when updates are disabled; its label ends with
		// Utils_Updater.latestUpdate in brackets.
		if (!Variables_Client.disableUpdates)
			this.field_146292_n.add(new GuiButton(BUTTON_UPDATE, field_146294_l / 2 - 155, field_146295_m / 6 + 72 - 30, 150, 20, EnumChatFormatting.RED + I18n.func_135052_a("menu.button.forceupdate") + " (" + Utils_Updater.latestUpdate + ")"));

		// The reload and download buttons share a row 24 pixels above the update button
		// (field_146295_m/6 + 18 against + 42).
		this.field_146292_n.add(new GuiButton(BUTTON_CONFIG_RELOAD, field_146294_l / 2 - 155, field_146295_m / 6 + 72 - 54, 150, 20, EnumChatFormatting.RED + I18n.func_135052_a("menu.button.reloadconfig")));

		this.field_146292_n.add(new GuiButton(BUTTON_RESOURCEPACK, field_146294_l / 2 + 5, field_146295_m / 6 + 72 - 54, 150, 20, EnumChatFormatting.RED + I18n.func_135052_a("menu.button.download.resourcepack")));
	}

	@Override
	public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);

		// Drawn last so notifications appear above the options buttons.
		NotificationManager.drawNotificationUI();
	}

}
