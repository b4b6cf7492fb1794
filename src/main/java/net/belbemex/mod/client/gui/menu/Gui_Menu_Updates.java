/*
 * Shows a news and updates screen on the custom main menu, with a scrolling text container beside
 * the button column. On the first initialisation a background thread fetches news and hands it to
 * injectNews. That method picks what the container shows in a fixed priority: an update notice,
 * then an anticheat warning, then the fetched news, then a failure message. The News and Updates
 * buttons reload the container on the click thread. Rendering also drives the startup sequence
 * through shared client flags: the fading intro logo shows until menuIntroFade reaches zero, then
 * an intro notification fades in until Escape is held.
 */
package net.belbemex.mod.client.gui.menu;

import com.google.common.collect.ImmutableList;

import java.awt.Color;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import net.belbemex.mod.client.Proxy_Client;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenu;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenuNews;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenuUpdates;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.NewsManager;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.belbemex.mod.client.managers.Manager_Anticheat;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class Gui_Menu_Updates
extends GuiCustomMainMenu
{
	

/* Strings */
	
	private static final String GETTING_LIST_TEXT = EnumChatFormatting.DARK_RED + "Searching Servers..." + EnumChatFormatting.RESET;
	private static final String PINGING_TEXT = EnumChatFormatting.DARK_RED + "Pinging Servers..." + EnumChatFormatting.RESET;
	
	/* Background Stuff */
	
	private static final int imageWidth = 247;
	private static final int imageHeight = 116;
	/* Functional Stuff */
	
	private final GuiScroller newsContainer = new GuiScroller(3, 0, 73, 247, 104, this);
	private boolean init = false;
	
	
	private static String getServerStatusText(Server server, String status)
	{
		return server.getName() + ": " + status;
	}

	
	public void func_73866_w_()
	{
        super.func_73866_w_();
        int x = field_146294_l / 2 - 173;
        
		// posX is recomputed from the current width before the container is registered; with width
		// 854, x is 254 and posX is 358.
		this.newsContainer.posX = x + 104;
		this.addContainer(this.newsContainer);

        
        // Because of the init flag, the news thread starts only once per instance, however often
        // initialisation runs.
        if (!this.init)
        {
        	this.refresh();
        	this.init = true;
        }
	}
	
	public void refresh() {
		
		this.initNews();
		NotificationManager.triggerNotification("Want more Info?", EnumChatFormatting.RED + "www.modsite.example", new ResourceLocation("deci:textures/gui/menu/notification_generic.png"));
		
	}
	
	private void initNews()
	{
		// The placeholder appears at once, and the worker thread replaces it when its fetch
		// completes.
		this.newsContainer.setTextList(Collections.singletonList("&cLoading News & Updates..."));
		// The fetch runs off the calling thread, so injectNews is then called from this worker
		// thread. If the fetch throws IOException, the trace is printed and the loading
		// placeholder stays.
		new Thread()
		{
			public void run() {
				try {
					Gui_Menu_Updates.this.injectNews(NewsManager.getNewsAsStringList());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	private void injectNews(List<String> news)
	{
		
		// A pending update overrides everything, including fetched news. The cheating flag comes
		// next, then the news list. The failure text shows only when news is null.
		if (Utils_Updater.hasUpdate()) {
			
			// Modpack users get extra lines saying the update applies automatically; other users
			// get the four-line notice only.
			if (Variables_Client.isModpack) {
			    
				this.newsContainer.setTextList(ImmutableList.of(
						"", 
						EnumChatFormatting.RED + "A new version of Decimation is out! Get it now!", 
							("Your current version is " + EnumChatFormatting.GRAY + "0.80f"), 
							(EnumChatFormatting.WHITE + "New version is " + EnumChatFormatting.GRAY + Utils_Updater.latestUpdate), 
							"",
							"Because you're running the mod on a Modpack,",
							"this update should apply automatically!",
							"",
							"However, if you want to manually update, click",
							"the button below:"));
				
			} else {
				
				this.newsContainer.setTextList(ImmutableList.of(
						"", 
						EnumChatFormatting.RED + "A new version of Decimation is out! Get it now!", 
							("Your current version is " + EnumChatFormatting.GRAY + "0.80f"), 
							(EnumChatFormatting.WHITE + "New version is " + EnumChatFormatting.GRAY + Utils_Updater.getLatestUpdate())));
			}
			
		} else if (Variables_Client.cheating) {
			// User has been detected cheating.
			
			
			this.newsContainer.setTextList(ImmutableList.of(
					"",
					EnumChatFormatting.RED + "Warning!",
					EnumChatFormatting.DARK_RED + I18n.func_135052_a("menu.news.anticheat.line1", new Object[0]),
					EnumChatFormatting.DARK_RED + I18n.func_135052_a("menu.news.anticheat.line2", new Object[0]),
					EnumChatFormatting.GRAY + Manager_Anticheat.cheatReason));
			
		} else if (news != null) {
			// A non-null but empty list still takes this branch rather than showing the failure
			// text.
			this.newsContainer.setTextList(news);
		} else {
			// News could not be loaded.
			this.newsContainer.setTextList(ImmutableList.of(
					("Failed to grab news and updates!"), 
						"Are the Official Servers offline?"));
		}
	}

	
	/**
	 * News (3) and updates (4) load synchronously on the click thread, unlike initNews. No click
	 * acts while the intro fades.
	 */
	public void func_146284_a(GuiButton button)
	{
		if (Variables_Client.menuIntroFade > 0.1f)
			return;
		// The superclass handles every click first, and only the two text-box IDs are acted on
		// here.
		super.func_146284_a(button);

		switch (button.field_146127_k)
		{
			// News and Updates buttons
			case BUTTON_TEXTBOX_NEWS:
				try {
					// If the fetch fails, injectNews is skipped, so whatever the container showed
					// before stays.
					this.injectNews(NewsManager.getNewsAsStringList());
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				break; 
			case BUTTON_TEXTBOX_UPDATES:
				try {
					// Same as the news case, but with the updates list as the source.
					this.injectNews(NewsManager.getUpdatesAsStringList());
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				break; 
		}
	}
	


	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);
		
        this.setTitle("News and Updates");
        
        // Once the menu is loaded, menuIntroFade is pinned to 0 on every frame, which also keeps
        // the click gate open.
        if (Variables_Client.isMainMenuLoaded) {
        	//Notification

        	Variables_Client.menuIntroFade = 0.0f;
        	drawIntroNotification();
        	
        } else { 
        	// The loaded flag flips only when the fade has finished. This frame still draws the
        	// logo, and the notification starts from the next frame.
        	if (Variables_Client.menuIntroFade <= 0.0f) {
                Variables_Client.isMainMenuLoaded = true;
        	}
        	drawIntroLogo();
        }
        	
        	
	}

	/**
	 * Holding Escape marks the notification as seen. The backdrop alpha then rises or falls by 20
	 * per frame, e.g. 0 to 200 takes 10 frames.
	 */
	public void drawIntroNotification() {
		Minecraft mc = Minecraft.func_71410_x();
		FontRenderer fr = mc.field_71466_p;
		// The backdrop is drawn on every frame, even after dismissal, so the fade-out below stays
		// visible until the alpha reaches 0.
		GuiUtils.drawRectWithShadow2(0, 0, field_146294_l, field_146295_m, Color.black, Variables_Client.notification_fade);
    	String title = EnumChatFormatting.RED + I18n.func_135052_a("menu.intro.title", new Object[0]);
    	// The version 0.80f is placed between two translated halves of the sentence.
    	String text = EnumChatFormatting.GRAY + I18n.func_135052_a("menu.intro.paragraph1.par1", new Object[0]) + " " + "0.80f" + "! " + I18n.func_135052_a("menu.intro.paragraph1.par2", new Object[0]);
    	String close = EnumChatFormatting.GRAY + "<-- " + I18n.func_135052_a("menu.intro.instruction.par1", new Object[0]) + " " + Keyboard.getKeyName(Keyboard.KEY_ESCAPE) + " " + I18n.func_135052_a("menu.intro.instruction.par2", new Object[0]) + " -->";
    	if (!Variables_Client.hasSeenNotification) {
    		// The box covers the middle half of the screen: with width 854 it starts at 213 and is
    		// 426 wide, ending at 639.
    		GuiUtils.drawRectWithShadow2(field_146294_l / 4, field_146295_m / 2 - 60, field_146294_l / 4 * 2, 100, Color.black, 150);
    		// Centred by subtracting half the measured text width from the screen centre.
    		GuiUtils.drawTextScaled(title, field_146294_l / 2 - (fr.func_78256_a(title) / 2), field_146295_m / 2 - 50, 1.0, 0);
    		GuiUtils.drawTextScaled(text, field_146294_l / 2 - (fr.func_78256_a(text) / 2), field_146295_m / 2 - 35, 1.0, 0);
    		GuiUtils.drawTextScaled(close, field_146294_l / 2 - (fr.func_78256_a(close) / 4), field_146295_m / 2 + 45, .5, 0);
    		// The banner starts 4 pixels inside the box and is 8 pixels narrower, which leaves a
    		// 4-pixel margin on both sides.
    		GuiUtils.drawImage(field_146294_l / 4 + 4, field_146295_m / 2 - 28 + 4, Proxy_Client.bannerImage, (field_146294_l / 4 * 2) - 8, 60.0);
    		
    		if (Keyboard.isKeyDown(Keyboard.KEY_ESCAPE))
    			Variables_Client.hasSeenNotification = true;
    		
    		if (Variables_Client.notification_fade < 200)
    		Variables_Client.notification_fade += 20;
    	} else {
    		if (Variables_Client.notification_fade > 0)
    		Variables_Client.notification_fade -= 20;
    	}
	}
	
	/**
	 * The colour alpha follows menuIntroFade, so the logo fades with the black
	 * backdrop. The offsets 123 and 58 are half of 247 x 116, which centres the image.
	 */
	public void drawIntroLogo() {
    		GuiUtils.drawRect(0, 0, field_146294_l, field_146295_m, "0x000000", Variables_Client.menuIntroFade);
    		GL11.glPushMatrix();
    		GL11.glEnable(GL11.GL_BLEND);
    		GL11.glColor4f(1.0F, 1.0F, 1.0F, Variables_Client.menuIntroFade);
    		ScaledResolution sR = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
    		// The battlegrounds banner is drawn 15 pixels higher than the regular one.
    		if (Variables_Client.isBattlegrounds) {
    			GuiUtils.drawImageTransparent(sR.func_78326_a() / 2 - 123, sR.func_78328_b() / 2 - 58 - 15, new ResourceLocation("deci", "textures/gui/menu/banner_intro_battlegrounds.png"), 247.0D, 116.0D);
    		} else {
    			GuiUtils.drawImageTransparent(sR.func_78326_a() / 2 - 123, sR.func_78328_b() / 2 - 58, new ResourceLocation("deci", "textures/gui/menu/banner_intro.png"), 247.0D, 116.0D);
    		}
    		// Blending is turned off and the matrix popped, so drawing that follows this method is
    		// unaffected.
    		GL11.glDisable(GL11.GL_BLEND);
    		GL11.glPopMatrix();
	}
		

	public void initOverheadMenu() {
		
		// The superclass adds its buttons first, and this method then appends the text-box tabs.
		super.initOverheadMenu();
		
		int x = field_146294_l / 2 - 173;
		int y = 20;
		int buttonWidth = 85;

		// With an update pending, a single Update button at y 224 replaces the News and Updates
		// tabs, so their click cases cannot fire. Each button is its label width plus 10 pixels
		// wide and 12 high.
		if (Utils_Updater.hasUpdate()) {
	        field_146292_n.add(new GuiCustomButtonMenu(BUTTON_UPDATE, x + 104, 224, field_146289_q
	                .func_78256_a(I18n.func_135052_a("menu.button.update", new Object[0])) + 10, 12, EnumChatFormatting.ITALIC + I18n.func_135052_a("menu.button.update", new Object[0])));
		} else {
	        field_146292_n.add(new GuiCustomButtonMenuNews(BUTTON_TEXTBOX_NEWS, x + 104, 178, field_146289_q
	                .func_78256_a(I18n.func_135052_a("menu.button.news", new Object[0])) + 10, 12, EnumChatFormatting.ITALIC + I18n.func_135052_a("menu.button.news", new Object[0])));
	
	        // The Updates tab starts at a fixed 35 pixels right of News, whatever the News label's
	        // width.
	        field_146292_n.add(new GuiCustomButtonMenuUpdates(BUTTON_TEXTBOX_UPDATES, x + 139, 178, field_146289_q
	                .func_78256_a(I18n.func_135052_a("menu.button.updates", new Object[0])) + 10, 12, EnumChatFormatting.ITALIC + I18n.func_135052_a("menu.button.updates", new Object[0])));

		}

		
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
