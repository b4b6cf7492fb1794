/*
 * Builds the mod's home menu screen, which shows either the local player's container or a stat
 * card for a given ObjectPlayerProfile, with an intro logo fade and a welcome notice drawn over
 * it. The screen and these overlays share state through static fields of Variables_Client. Each
 * frame lowers menuIntroFade by 0.01 until it reaches 0 and sets isMainMenuLoaded. From then on
 * the notice is drawn, fading its backdrop in while notificationTimer counts down, and fading it
 * out once hasSeenNotification is set. Button presses reach the superclass only after
 * menuIntroFade has dropped to 0.1 or below, so clicks during the intro are ignored.
 */
package net.belbemex.mod.client.gui.menu;

import com.google.common.collect.ImmutableList;

import java.awt.Color;
import java.util.List;
import java.util.UUID;

import net.belbemex.mod.client.Proxy_Client;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiContainerPlayer;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.utilities.net.client_network.ClientServerListManager;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * 
 * The Main Menu for the Mod
 * 
 *
 */
@SuppressWarnings("deprecation")
public class Gui_Menu_Home extends GuiCustomMainMenu
{

	/** Banner image size */
	private static final int imageWidth = 247, imageHeight = 116;

	/**
	 * The notification Timer. Will autoclose menu after a given #.
	 */
	public static int notificationTimer = 200;

	/** Whether refresh() has already been run for this menu */
	private boolean init = false;

	/** Profile to display; null shows the own player container instead. */
	private ObjectPlayerProfile profile;

	/**
	 * Leaves profile null, so setup adds the player container and no stat card is drawn.
	 */
	public Gui_Menu_Home()
	{
		super();
	}

	/**
	 * Keeps the profile for the stat card drawn every frame; passing null behaves like the
	 * no-argument constructor.
	 */
	public Gui_Menu_Home(ObjectPlayerProfile profile)
	{
		this.profile = profile;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		// Default title, replaced below whenever both a world and a player exist.
		setTitle("Main Menu");
		
		// Both fields are checked because DeciPlayerData.get reads from field_71439_g, and the
		// combat timer only matters in a world.
		if (Minecraft.func_71410_x().field_71441_e != null && Minecraft.func_71410_x().field_71439_g != null)
		{
			final DeciPlayerData data = DeciPlayerData.get(Minecraft.func_71410_x().field_71439_g);
			
			// Integer division by 20 truncates, so a getpvpTimer of 130 is shown as 6 seconds.
			if (data.getpvpTimer() > 0)
				setTitle(EnumChatFormatting.DARK_RED + "Combat Timer: " + EnumChatFormatting.GRAY + data.getpvpTimer() / 20L + EnumChatFormatting.DARK_RED + " Seconds");
			else
				setTitle(EnumChatFormatting.GREEN + "Not in combat! Safe to disconnect!");
		}

		final int x = field_146294_l / 2 - 173;

		// Centre of field_146294_l plus a tenth of it: with field_146294_l = 400 the container
		// goes at 240.
		if (profile == null)
			addContainer(new GuiContainerPlayer(field_146294_l / 2 + field_146294_l / 10, this));

		// init makes refresh run at most once per instance, even if this setup method runs again.
		if (!init)
		{
			refresh();

			init = true;
		}
	}

	public void refresh()
	{

	}

	@Override
	public void func_146284_a(final GuiButton button)
	{
		// Below the 0.1 threshold the intro is nearly gone; before that, presses are swallowed.
		if (Variables_Client.menuIntroFade <= 0.1f)
			super.func_146284_a(button);

		switch(button.field_146127_k)
		{
		
		}
	}

	@Override
	public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks)
	{
		// The superclass draws first, so the card and the intro overlays paint on top of it.
		super.func_73863_a(mouseX, mouseY, partialTicks);

		// Card origin: with field_146294_l = 400 this gives x = 131, and y is fixed at 47.
		final int x = field_146294_l / 2 - 173 + 104;
		final int y = 35 + 12;

		if (profile != null)
		{
			// A profile screen needs field_146297_k.field_71441_e to be non-null, and
			// UUID.fromString throws IllegalArgumentException on a malformed playerUUID.
			final EntityPlayer thePlayer = field_146297_k.field_71441_e.func_152378_a(UUID.fromString(profile.playerUUID));

			// Drawn even if the player is not found, leaving an empty 200x80 box.
			GuiUtils.drawRectWithShadow2(x, y, 200, 80, Color.black, 255);

			if (thePlayer != null)
			{

				final DeciPlayerData playerData = DeciPlayerData.get(thePlayer);

				// The emblem id picks the texture, e.g. id 3 loads
				// deci:textures/gui/emblem/emblem_3.png.
				GuiUtils.drawImageTransparent(x, y, new ResourceLocation("deci", "textures/gui/emblem/emblem_" + playerData.getEmblemID() + ".png"), 200, 80, 1);

				GuiUtils.renderPlayerHead(thePlayer.func_70005_c_(), x + 3, y + 3, profile.playerUUID);

				// Player Name
				GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + thePlayer.func_70005_c_(), x + 25, y + 6, 1.3, 1);

				// UUID
				GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + thePlayer.func_146103_bH().getId().toString(), x + 25, y + 16, .6, 1);

				// RANK
				GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Rank: " + EnumChatFormatting.WHITE + profile.playerRank.inEnglish, x + 5, y + 26, 1, 1);

				// KILLS
				GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Player Kills: " + EnumChatFormatting.WHITE + profile.playerKills, x + 5, y + 36, 1, 1);

				// ZOMBIE KILLS
				GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Zombie Kills: " + EnumChatFormatting.WHITE + profile.zombieKills, x + 5, y + 46, 1, 1);

				// DEATHS
				GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Deaths: " + EnumChatFormatting.WHITE + profile.playerDeaths, x + 5, y + 56, 1, 1);

				// SUPPORTER
				if (profile.isSupporter)
					GuiUtils.drawTextScaled(EnumChatFormatting.YELLOW + "\u2605 Supporter", x + 5, y + 66, 1, 1);
				else
					GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + "Is not a Supporter :(", x + 5, y + 66, 1, 1);

				// The name and UUID come from the live entity, while rank, kills, deaths and
				// supporter status come from the profile fields fixed at construction; this line
				// sits at y+82, just under the 80-high box.
				GuiUtils.drawTextScaled(EnumChatFormatting.DARK_GRAY + "Warning: This information does not dynamically change!", x + 2, y + 82, .5, 1);
			}
		}

		// Starting from 1.0, about 100 frames pass before the fade reaches 0 and the menu counts
		// as loaded.
		if (!Variables_Client.isMainMenuLoaded)
		{
			Variables_Client.menuIntroFade -= .01f;

			if (Variables_Client.menuIntroFade <= 0.0f)
				Variables_Client.isMainMenuLoaded = true;

			// Drawn on the frame the flag flips too, so the last fade step is still visible.
			drawIntroLogo();
		}
		else
		{
			// Clamps the fade to 0 so the button gate stays open and later frames don't keep
			// changing it.
			Variables_Client.menuIntroFade = 0;
			drawIntroNotification();
		}
	}

	/**
	 * Runs every frame once loaded and has two phases, chosen by hasSeenNotification: an open
	 * phase draws the notice and counts down, and a closing phase only fades the backdrop out. The
	 * backdrop alpha notification_fade rises by 20 per frame up to 200, which takes 10 frames from
	 * 0, and falls by 20 per frame afterwards.
	 */
	public void drawIntroNotification()
	{
		final Minecraft mc = Minecraft.func_71410_x();
		final FontRenderer fr = mc.field_71466_p;

		// BACK FADE EFFECT
		GuiUtils.drawRectWithShadow2(0, 0, field_146294_l, field_146295_m, Color.black, Variables_Client.notification_fade);

		final String title = EnumChatFormatting.RED + "Ohey! You there!";
		final String text = EnumChatFormatting.GRAY + "Welcome to Decimation v" + "0.80f" + "! Have fun!";
		final String close = EnumChatFormatting.GRAY + "<-- Press " + Keyboard.getKeyName(Keyboard.KEY_ESCAPE) + " to Close! -->";
		// Integer division: a timer of 200 reads 10 seconds and 19 reads 0.
		final String closingTimer = EnumChatFormatting.GRAY + "Auto-closing in " + notificationTimer / 20 + " seconds...";

		if (!Variables_Client.hasSeenNotification)
		{
			// PLAY SOUND
			if (!Variables_Client.hasPlayedNotificationOpenSound)
			{
				// The flag keeps this per-frame method from replaying the sound on every frame.
				Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("deci", "gui.menu.notification.open"), 1f));
				Variables_Client.hasPlayedNotificationOpenSound = true;
			}

			// BOX
			GuiUtils.drawRectWithShadow2(field_146294_l / 2 - 240 / 2, field_146295_m / 2 - 60, 240, 100, Color.black, 150);

			// TEXT
			GuiUtils.drawTextScaled(title, field_146294_l / 2 - fr.func_78256_a(title) / 2, field_146295_m / 2 - 50, 1, 0);
			GuiUtils.drawTextScaled(text, field_146294_l / 2 - fr.func_78256_a(text) / 2, field_146295_m / 2 - 35, 1, 0);
			// These two lines are drawn at scale .5, so subtracting a quarter of the full-size
			// width centres them.
			GuiUtils.drawTextScaled(close, field_146294_l / 2 - fr.func_78256_a(close) / 4, field_146295_m / 2 + 45, .5, 0);
			GuiUtils.drawTextScaled(closingTimer, field_146294_l / 2 - fr.func_78256_a(closingTimer) / 4, field_146295_m / 2 + 50, .5, 0);

			// The banner is optional and skipped while Proxy_Client.bannerImage is null.
			if (Proxy_Client.bannerImage != null)
			{
				GuiUtils.drawImage(field_146294_l / 2 - 214 / 2, field_146295_m / 2 - 28 + 4, Proxy_Client.bannerImage, 214, 60);
			}

			// Holding Escape closes at once; otherwise the shared static timer counts down to
			// 0, so the notice closes only once per session.
			if (!Keyboard.isKeyDown(Keyboard.KEY_ESCAPE) && notificationTimer > 0)
				notificationTimer--;
			else
			{
				// From the next frame on the closing branch runs, so this block and the server
				// list call below execute only once.
				Variables_Client.hasSeenNotification = true;

				// The return value is not used.
				ClientServerListManager.getServerListFormatted();
			}

			// Fade-in steps of 20 stop at the first value of 200 or more.
			if (Variables_Client.notification_fade < 200)
				Variables_Client.notification_fade = Variables_Client.notification_fade + 20;
		}
		else if (Variables_Client.hasSeenNotification)
		{
			// PLAY SOUND
			if (!Variables_Client.hasPlayedNotificationCloseSound)
			{
				// Played once, guarded like the open sound.
				Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("deci", "gui.menu.notification.close"), 1f));
				Variables_Client.hasPlayedNotificationCloseSound = true;
			}

			if (Variables_Client.notification_fade > 0)
				Variables_Client.notification_fade = Variables_Client.notification_fade - 20;
		}
	}

	public void drawIntroLogo()
	{
		// Both the black cover and the GL colour alpha use menuIntroFade, so cover and banner fade
		// together.
		GuiUtils.drawRect(0, 0, field_146294_l, field_146295_m, "0x000000", Variables_Client.menuIntroFade);

		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, Variables_Client.menuIntroFade);

		final String loadingResource = I18n.func_135052_a("menu.loading");

		// The loading text shows only while the fade is still at its starting value of 1 or more.
		if (Variables_Client.menuIntroFade >= 1)
		{
			final int stringWidth = field_146289_q.func_78256_a(loadingResource);
			GuiUtils.renderText(EnumChatFormatting.DARK_GRAY + loadingResource, field_146294_l / 2 - stringWidth / 2, field_146295_m / 2 + 50);
		}

		final float realTick = Variables_Client.swing;
		// Sine of swing/10 and swing/5, each times 2, gives a wobble within ±2 pixels, with the
		// vertical part moving twice as fast.
		final float val = (float) (1.0f * Math.sin(realTick / 10.0f) * 2.0);
		final float val2 = (float) (1.0f * Math.sin(realTick / 5.0f) * 2.0);

		GL11.glTranslatef(val, val2, 0);

		// Positions use the scaled resolution built from field_71443_c and field_71440_d rather
		// than this screen's own size fields.
		final ScaledResolution sR = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);

		// The battlegrounds banner is drawn 20 pixels higher than the normal one.
		if (Variables_Client.isBattlegrounds)
			GuiUtils.drawImageTransparent(sR.func_78326_a() / 2 - imageWidth / 2, sR.func_78328_b() / 2 - imageHeight / 2 - 20, new ResourceLocation("deci", "textures/gui/menu/banner_intro_battlegrounds.png"), imageWidth, imageHeight);
		else
			GuiUtils.drawImageTransparent(sR.func_78326_a() / 2 - imageWidth / 2, sR.func_78328_b() / 2 - imageHeight / 2, new ResourceLocation("deci", "textures/gui/menu/banner_intro.png"), imageWidth, imageHeight);

		GL11.glDisable(GL11.GL_BLEND);
		// Pops the matrix pushed above so the wobble translation doesn't affect later drawing.
		GL11.glPopMatrix();
	}

	@Override
	public void initOverheadMenu()
	{
		super.initOverheadMenu();

		final int x = field_146294_l / 2 - 173;
		final int y = 2;
		final int buttonWidth = 85;
	}

	/**
	 * Holds server ping results. serverTexts starts as an empty immutable list, so readers can
	 * iterate it before it is set, but it must be replaced rather than added to.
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
