/*
 * A custom main and pause menu screen that later menu pages build on. Its setup method requests
 * the player profile and server list when possible, then fills the button list through
 * initOverheadMenu. Each frame draws a moving background or a dim overlay, the bars, a profile
 * panel, the banner and warning boxes. Every click is routed to addOverheadMenuActionPerformed,
 * which opens screens, links or profile changes by button ID. Page title, mouse-driven offsets,
 * fog positions and profile data are static values shared by every page.
 */
package net.belbemex.mod.client.gui.menu;

import java.awt.Color;
import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenu;
import net.belbemex.mod.client.gui.api.GuiCustomButtonMenuNews;
import net.belbemex.mod.client.gui.api.GuiCustomScreen;
import net.belbemex.mod.client.gui.api.GuiDropDownMenuCommunity;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.ServersManager;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.battleroyale.matchmakingutils.client.MatchmakingManager;
import net.belbemex.mod.utilities.net.client_network.ClientServerListManager;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_CapeDetails_Return;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumCapeDesign;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumEmblemDesign;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_PlayerProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.GuiShareToLan;
import net.minecraft.client.gui.achievement.GuiAchievements;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Base screen for the menu pages; subclass checks with instanceof change which buttons appear and
 * whether a click opens a new screen or refreshes the current one.
 */
public class GuiCustomMainMenu extends GuiCustomScreen
{
    /**
     * Button IDs shared by every menu page; addOverheadMenuActionPerformed dispatches on them.
     */
    public static final int BUTTON_EXIT = 0;
    public static final int BUTTON_SP = 1;
    public static final int BUTTON_MP = 2;
    public static final int BUTTON_TEXTBOX_NEWS = 3;
    public static final int BUTTON_TEXTBOX_UPDATES = 4;
    public static final int BUTTON_OPTIONS = 5;
    public static final int BUTTON_URL_WEBSITE = 6;
    public static final int BUTTON_URL_DONATE = 7;
    public static final int BUTTON_UPDATE = 8;
    public static final int BUTTON_OPEN_SERVERLIST = 9;
    public static final int BUTTON_OPEN_MAINMENU = 10;
    public static final int BUTTON_OPEN_UPDATES = 11;
    public static final int BUTTON_URL_DISCORD = 12;
    public static final int BUTTON_COMMUNITY_SERVERS = 13;
    public static final int BUTTON_URL_AFFILIATE = 14;
    public static final int BUTTON_URL_TWITTER = 15;
    public static final int BUTTON_BATTLEROYALE = 16;
    public static final int BUTTON_BATTLEROYALE_FINDMATCH = 17;
    public static final int BUTTON_BATTLEROYALE_FINDMATCH_CANCEL = 18;
    public static final int BUTTON_GUI_SUPPORTER = 19;
    public static final int BUTTON_GUI_SUPPORTER_CAPE_UP = 20;
    public static final int BUTTON_GUI_SUPPORTER_CAPE_DOWN = 21;
    public static final int BUTTON_GUI_SUPPORTER_ENABLE_CAPE = 22;

    public static final int BUTTON_BACKTOGAME = 23;
    public static final int BUTTON_DISCONNECT = 24;
    public static final int BUTTON_LAN = 25;
    public static final int BUTTON_ACHIVEMENTS = 26;

    public static final int BUTTON_DROPDOWN_MORE = 27;

    public static final int BUTTON_GUI_PROFILE_EMBLEM_UP = 28;
    public static final int BUTTON_GUI_PROFILE_EMBLEM_DOWN = 29;

    /**
     * Link targets set once in the static block below; openURL passes them to the system browser.
     */
    public static final URI URL_HOMEPAGE;
    public static final URI URL_DOWNLOAD;
    public static final URI URL_DONATE;
    public static final URI URL_DISCORD;
    public static final URI URL_FORUMS;
    public static final URI URL_AFFILIATE;
    public static final URI URL_TWITTER;

    /**
     * Static, so setTitle on any page changes the heading for every page. A title containing
     * "battlegrounds", in any letter case, switches the banner and subtitle.
     */
    public static String pageTitle = "Menu";
    public static String getLatestUpdate = "deci";

    /*
     * Background Details
     */
    public static ResourceLocation background = new ResourceLocation("deci", "textures/gui/menu/background" + Variables_Client.menuBackgroundIndex + ".png");
    /**
     * Textures are fixed paths in the "deci" namespace, built once when the class loads.
     */
    public static ResourceLocation backgroundFog = new ResourceLocation("deci", "textures/gui/menu/background_fog.png");
    public static ResourceLocation backgroundFade = new ResourceLocation("deci", "textures/gui/menu/background_fade.png");
    public static ResourceLocation backgroundFadeBattlegrounds = new ResourceLocation("deci", "textures/gui/menu/background_fade_battlegrounds.png");
    public static ResourceLocation iconHome = new ResourceLocation("deci", "textures/gui/menu/home.png");
    public static ResourceLocation iconSettings = new ResourceLocation("deci", "textures/gui/menu/settings.png");
    public static ResourceLocation iconPower = new ResourceLocation("deci", "textures/gui/menu/power.png");
    public static ResourceLocation iconLAN = new ResourceLocation("deci", "textures/gui/menu/lan.png");
    public static ResourceLocation iconAchivements = new ResourceLocation("deci", "textures/gui/menu/achivements.png");
    public static ResourceLocation backgroundModelTexture = new ResourceLocation("deci", "textures/model/menu/backgroundmodel.png");

    /**
     * Only read inside drawBackground, which runs only with no world loaded, so the extra
     * right-hand box never shows over a running game.
     */
    public boolean drawRightHalfBG = false;

    /**
     * The URI fields are final, so every path through this block must assign them or throw. A
     * malformed address becomes a RuntimeException, which makes class loading fail instead of
     * leaving a link null.
     */
    static
    {
        try
        {
            URL_HOMEPAGE = new URI(Variables_Common.externalWebsite);
            URL_DOWNLOAD = new URI(Variables_Common.externalWebsite + "/download");
            URL_DONATE = new URI("http://store.gamemod.example");
            URL_DISCORD = new URI("https://www.discord.gg/gamemod");
            URL_FORUMS = new URI("https://www.gamemod.example/forums");
            URL_AFFILIATE = new URI("https://www.beastnode.com/portal/aff.php?aff=AFFILIATE_ID");
            URL_TWITTER = new URI("https://www.twitter.com/gamemod");
        }
        catch(URISyntaxException e)
        {
            throw new RuntimeException(e);
        }
    }

    /*
     * Custom Methods
     */
    public static void openURL(URI uri)
    {
        // Only IOException is caught and logged. Desktop.getDesktop and browse can also throw
        // unchecked exceptions when browsing is not supported on the platform, and those reach the
        // button handler.
        try
        {
            Desktop.getDesktop().browse(uri);
        }
        catch(IOException e)
        {
            Decimation.log.warn("Failed to open link");
        }
    }

    /**
     * Writes the shared static title, so it also affects pages opened afterwards until another
     * page sets its own.
     */
    public static void setTitle(String givenTitle)
    {
        pageTitle = givenTitle;
    }

    /**
     * Superclass setup runs first, then initOverheadMenu adds this page's buttons. The profile and
     * server list are requested only when no update is pending and the management connection is
     * up. The hasUpdate field (not the method) decides whether update details are fetched for the
     * banner drawn in the render method.
     */
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

        initOverheadMenu();

        /*
         * Update Setup
         */
        if (!Utils_Updater.hasUpdate() && NetworkConnectionClient.client.isConnected())
        {
            try
            {
                Request_FromClient_PlayerProfile request = new Request_FromClient_PlayerProfile();
                // Fills the request with the current session's profile ID as a string. An
                // IllegalArgumentException while building or sending it is logged and the server
                // list is still requested.
                request.playerUUID = Minecraft.func_71410_x().func_110432_I().func_148256_e().getId().toString();
                NetworkConnectionClient.client.sendTCP(request);
            }
            catch(IllegalArgumentException e)
            {
                DecimationLogger.printLine(EnumLogType.NET_MESSAGE, "Unable to request Profile for user!");
            }

            ClientServerListManager.requestServerList();
        }

        // This field holds the value drawn at render time, where Utils_Updater.latestUpdate is
        // shown next to the update text.
        if (Utils_Updater.hasUpdate)
        {
            Utils_Updater.getLatestUpdate();
        }
    }

    /**
     * Superclass handling runs first, then the shared dispatcher, so every page gets the common
     * button IDs without overriding this.
     */
    @Override
    public void func_146284_a(GuiButton button)
    {
        super.func_146284_a(button);
        addOverheadMenuActionPerformed(button);
    }

    @Override
    public void func_73876_c()
    {
        super.func_73876_c();
    }

    /**
     * Draws in layers: background, bars, profile panel, superclass draw, banner and title, footer,
     * then update and session warnings and notifications last. With both warnings present, the
     * session box is drawn later at the same corner and covers the update box.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        GL11.glPushMatrix();
        // field_146294_l and field_146295_m act as screen width and height here. Without a world,
        // the animated background is drawn; with one, a full-screen dark rectangle lets the game
        // show through.
        if (Minecraft.func_71410_x().field_71441_e == null)
        {
            drawBackground(mouseX, mouseY, partialTicks);
        }
        else
        {
            // Draw Static Background
            GuiUtils.drawRectWithShadow2(0, 0, field_146294_l, field_146295_m, Color.black, 150);
        }
        GL11.glPopMatrix();

        drawTopBottomTabs();

        // GENERAL
        int x = field_146294_l / 2 - 173;
        // x is 173 left of the screen centre and y is the top row of the button column. For a
        // width of 480, x is 67, and the profile panel spans rows 47 to 85, ending just above the
        // buttons at row 86.
        int y = 86;

        float ratio = 0f;

        // The stats panel needs a profile, a live connection and a valid session. If any is
        // missing, the smaller offline panel with the zombie head is shown.
        if (Variables_Client.myProfile != null && NetworkConnectionClient.client.isConnected() && Variables_Client.isSessionValid)
        {
            GuiUtils.drawRectWithShadow2(x + 1, y - 39, 100, 38, Color.black, 180);

            // The emblem texture is chosen by number, so emblemDesignID must match an existing
            // emblem_N.png file.
            GuiUtils.drawImageTransparent(x + 1, y - 39, new ResourceLocation("deci", "textures/gui/emblem/emblem_" + Variables_Client.profileData.emblemDesignID + ".png"), 100f, 38f);

            // Rank
            GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Rank: " + EnumChatFormatting.WHITE + Variables_Client.myProfile.playerRank.inEnglish, x + 2, y - 38, 0.75f, 1);

            // Supporter
            if (Variables_Client.myProfile.isSupporter)
            {
                GuiUtils.drawTextScaled(EnumChatFormatting.YELLOW + "\u2B50 Supporter", x + 2, y - 32, 0.75f, 1);
            }
            else
            {
                GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + "Not a Supporter :(", x + 2, y - 32, 0.75f, 1);
            }

            GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Kills: " + EnumChatFormatting.WHITE + Variables_Client.myProfile.playerKills, x + 2, y - 26, 0.75f, 1);
            GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Zombie Kills: " + EnumChatFormatting.WHITE +  Variables_Client.myProfile.zombieKills, x + 2, y - 20, 0.75f, 1);
            GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Deaths: " + EnumChatFormatting.WHITE + Variables_Client.myProfile.playerDeaths, x + 2, y - 14, 0.75f, 1);
            // Kills per death to two places; with no deaths yet, the kills
            ratio = Math.round(Variables_Client.myProfile.playerKills * 100f / Math.max(1, Variables_Client.myProfile.playerDeaths)) / 100f;
            GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Player K/D: " + EnumChatFormatting.WHITE + ratio, x + 2, y - 8, 0.75f, 1);

            if(Variables_Client.hasSeenNotification)
            {
                // The player head is drawn only after the notification flag is set. The rest of
                // the panel does not depend on that flag.
                GuiUtils.renderPlayerHead(Minecraft.func_71410_x().func_110432_I().func_111285_a(), x + 78, y - 29, Minecraft.func_71410_x().func_110432_I().func_148255_b());
            }
        }
        else
        {
            GuiUtils.drawRectWithShadow2(x + 1, y - 27, 100, 26, Color.black, 180);

            GuiUtils.drawTextScaled(EnumChatFormatting.DARK_RED + "*Failed to Connect*", x + 2, y - 26, 0.75f, 1);
            GuiUtils.drawTextScaled(EnumChatFormatting.DARK_GREEN + "*Zombie Growl*", x + 11, y - 18, 0.75f, 1);

            GuiUtils.renderZombieHead(x + 78, y - 23, Minecraft.func_71410_x().func_110432_I().func_148255_b());
        }
        // Offsets follow the mouse with integer division. For a width of 480 and a mouse x of 240,
        // (240 / 8) - 80 = -50. For a height of 270 and a mouse y of 135, (135 / 12) - 10 = 1.
        // drawBackground reads these before they are updated here, so the background uses the
        // previous frame's mouse position.
        Variables_Client.menuRotation = ((field_146294_l - mouseX) / 8) - 80;
        Variables_Client.menuRotation2 = ((field_146295_m - mouseY) / 12) - 10;
        // The superclass draw runs after the profile panel and before the banner and overlays, so
        // anything it draws sits between those layers.
        super.func_73863_a(mouseX, mouseY, partialTicks);

        String globalStatsLine1 = "";
        GuiUtils.renderTextWithShadow(globalStatsLine1, (field_146294_l / 2) - (field_146289_q.func_78256_a(globalStatsLine1) / 2), field_146295_m - 35);

        GL11.glPushMatrix();

        //Version Output
        String version = (EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Version " + "0.80f");

        GL11.glPushMatrix();

        // The banner bobs by the sine of swing over 10 horizontally and over 5 vertically, so it
        // never moves more than one unit from its place.
        float realTick = Variables_Client.swing;
        float val = (float)Math.sin((realTick / 10));
        float val2 = (float)Math.sin((realTick / 5));
        GL11.glTranslatef(val, val2, 0);

        // The battlegrounds banner is used when either the page title mentions battlegrounds or
        // the client flag is set. The same test picks the subtitle below.
        if (!pageTitle.toLowerCase().contains("battlegrounds") && !Variables_Client.isBattlegrounds)
        {
            GuiUtils.drawImageTransparent(5.0, 3.0, new ResourceLocation("deci", "textures/gui/menu/banner.png"), 160.0, 35.0);
        }
        else
        {
            GuiUtils.drawImageTransparent(5.0, 3.0, new ResourceLocation("deci", "textures/gui/menu/banner_battlegrounds.png"), 160.0, 35.0);
        }

        GL11.glPopMatrix();

        GuiUtils.drawTextScaled(version, 62, 34, 0.5f, 0);

        if (!pageTitle.toLowerCase().contains("battlegrounds") && !Variables_Client.isBattlegrounds)
        {
            GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Decimation" + " - " + EnumChatFormatting.GRAY + "Zombie Apocalypse", 170, 15, 1f, 1);
        }
        else
        {
            GuiUtils.drawTextScaled(EnumChatFormatting.RED + "Decimation" + " - " + EnumChatFormatting.GRAY + "Battlegrounds", 170, 15, 1f, 1);
        }

        GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + pageTitle, 170, 25, 1f, 1);
        GL11.glPopMatrix();

        GuiUtils.drawTextScaled(EnumChatFormatting.DARK_GRAY + "\u00A9 Copyright - " + "Decimation", 3, field_146295_m - 7, 0.5f, 1);
        GuiUtils.drawTextScaled(EnumChatFormatting.DARK_GRAY + "www.gamemod.example", field_146294_l - 54, field_146295_m - 7, 0.5f, 1);

        // The update box spans 220 by 25 at the top-left corner, over the banner area. It uses the
        // version text fetched during setup.
        if (Utils_Updater.hasUpdate)
        {
            GuiUtils.drawRectWithShadow2(0, 0, 220, 25, Color.black, 220);
            GuiUtils.renderTextWithShadow(EnumChatFormatting.GREEN + I18n.func_135052_a("menu.update.par1", new Object[0]) + " (" + Utils_Updater.latestUpdate + ")", 3, 3);
            GuiUtils.renderTextWithShadow(EnumChatFormatting.RED + I18n.func_135052_a("menu.update.par2", new Object[0]), 3, 14);
        }

        // The session warning uses a different restart message depending on the modpack flag. Its
        // last line is scaled to half size and centred on x 96.
        if (!Variables_Client.isSessionValid)
        {
            GuiUtils.drawRectWithShadow2(0, 0, 208, 30, Color.black, 220);
            GuiUtils.renderTextWithShadow(EnumChatFormatting.DARK_RED + I18n.func_135052_a("Warning! Your session is invalid!", new Object[0]), 3, 3);

            if (Variables_Client.isModpack)
            {
                GuiUtils.renderTextWithShadow(EnumChatFormatting.RED + I18n.func_135052_a("Restart your WHOLE launcher to fix this!", new Object[0]), 3, 14);
            }
            else
            {
                GuiUtils.renderTextWithShadow(EnumChatFormatting.RED + I18n.func_135052_a("Close and Restart your game to fix this!", new Object[0]), 3, 14);
            }

            GuiUtils.renderCenteredTextScaledWithOutline(I18n.func_135052_a("(This could also mean that the Mojang Authentication Servers are down!)", new Object[0]), 96, 25, 0.5D, 16733525);
        }

        NotificationManager.drawNotificationUI();
    }

    /*
     * Custom Methods
     */

    public void addOverheadMenuActionPerformed(GuiButton button)
    {
        boolean keepSkipping = true;

        // Clicks do nothing until both the notification flag and the intro check are true. Before
        // that, every button ID falls through without action.
        if(Variables_Client.hasSeenNotification && Variables_Client.hasSeenIntro())
        {

            switch (button.field_146127_k)
            {
                case BUTTON_EXIT:
                {
                    Minecraft.func_71410_x().func_71400_g();
                    break;
                }
                case BUTTON_SP:
                {
                    Minecraft.func_71410_x().func_147108_a(new GuiSelectWorld(this));
                    break;
                }
                case BUTTON_MP:
                {
                    Minecraft.func_71410_x().func_147108_a(new GuiMultiplayer(this));
                    break;
                }
                case BUTTON_OPTIONS:
                {
                    Minecraft.func_71410_x().func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
                    break;
                }
                case BUTTON_URL_WEBSITE:
                {
                    openURL(URL_HOMEPAGE);
                    break;
                }
                case BUTTON_URL_DONATE:
                {
                    // Donate Page
                    openURL(URL_DONATE);
                    break;
                }
                case BUTTON_UPDATE:
                {
                    // Update
                    Utils_Updater.initializeUpdateClient();
                    break;
                }
                // When connected, the list is fetched asynchronously and the screen opens on the
                // client scheduler only on success; errors are just logged. Offline, the list
                // screen opens with null. The boolean tells the new screen whether this page
                // already was a server list.
                case BUTTON_OPEN_SERVERLIST:
                {
                    // Server List
                    if (NetworkConnectionClient.client.isConnected())
                        ServersManager.getServerList().whenCompleteAsync(((list, error) ->
                        {
                            // Runs on the executor from Scheduler.client(), so the screen change
                            // happens there and not on the thread that completed the fetch.
                            if(error != null)
                                Decimation.log.error("Failed to get servers", error);
                            else
                                Minecraft.func_71410_x().func_147108_a(new Gui_Menu_ServersList(list, (this instanceof Gui_Menu_ServersList)));
                        }), Scheduler.client());
                    else
                        Minecraft.func_71410_x().func_147108_a(new Gui_Menu_ServersList(null, (this instanceof Gui_Menu_ServersList)));
                    break;
                }
                // If this page is already the home page, it refreshes itself instead of stacking a
                // new instance. The updates button below follows the same rule.
                case BUTTON_OPEN_MAINMENU:
                {
                    // Main Menu
                    if (!(this instanceof Gui_Menu_Home))
                    {
                        Minecraft.func_71410_x().func_147108_a(new Gui_Menu_Home());
                    }
                    else
                    {
                        ((Gui_Menu_Home) this).refresh();
                    }
                    break;
                }
                case BUTTON_OPEN_UPDATES:
                {
                    // News Menu
                    if (!(this instanceof Gui_Menu_Updates))
                    {
                        Minecraft.func_71410_x().func_147108_a(new Gui_Menu_Updates());
                    }
                    else
                    {
                        ((Gui_Menu_Updates) this).refresh();
                    }
                    break;
                }
                case BUTTON_URL_DISCORD:
                {
                    openURL(URL_DISCORD);
                    break;
                }
                // The list opens only when serverObjects is non-null and non-empty; otherwise an
                // error notification is shown. The disclaimer fires only while its flag is false
                // and then sets it, so later clicks skip it.
                case BUTTON_COMMUNITY_SERVERS:
                {
                    // Community Server List
                    if (Variables_Client.serverObjects != null && Variables_Client.serverObjects.size() > 0)
                    {
                        Minecraft.func_71410_x().func_147108_a(new Gui_Menu_ServersList_Community(ClientServerListManager.getServerListFormatted(), (this instanceof Gui_Menu_ServersList_Community)));
                        if (!Variables_Client.disclaimer_communityservers)
                        {
                            Variables_Client.disclaimer_communityservers = true;

                            NotificationManager.triggerNotification(EnumChatFormatting.AQUA + "Disclaimer:", "Community Servers are NOT affiliated with Official Decimation!", new ResourceLocation("deci:textures/gui/menu/notification_generic.png"));
                        }
                    }
                    else
                    {
                        NotificationManager.triggerNotification(EnumChatFormatting.RED + "Error! Can't load servers!", "Do any Servers exist on the Community List?", new ResourceLocation("deci:textures/gui/menu/notification_warning.png"));
                    }
                    break;
                }
                case BUTTON_URL_AFFILIATE:
                {
                    // Affiliate Page
                    openURL(URL_AFFILIATE);
                    break;
                }
                case BUTTON_URL_TWITTER:
                {
                    // Twitter Page
                    openURL(URL_TWITTER);
                    break;
                }
                case BUTTON_BATTLEROYALE:
                {
                    // Battle Royale Server
                    Minecraft.func_71410_x().func_147108_a(new Gui_Menu_ServersList_BattleRoyale((this instanceof Gui_Menu_ServersList_BattleRoyale)));
                    // Same one-time pattern as the community disclaimer, using its own flag.
                    if (!Variables_Client.disclaimer_battleroyale)
                    {
                        Variables_Client.disclaimer_battleroyale = true;

                        NotificationManager.triggerNotification(EnumChatFormatting.RED + "Disclaimer:", EnumChatFormatting.YELLOW + "Battle Royale is currently experimental! Expect bugs!!", new ResourceLocation("deci:textures/gui/menu/notification_battleroyale.png"));
                    }
                    break;
                }
                // Find Match and Cancel only flip the shared isSearching flag, notify, and reopen
                // the battle royale screen so it redraws with the new state.
                case BUTTON_BATTLEROYALE_FINDMATCH:
                {
                    // Find Match
                    MatchmakingManager.isSearching = true;
                    NotificationManager.triggerNotification("Battle Royale", "Finding match...", new ResourceLocation("deci:textures/gui/menu/notification_battleroyale.png"));
                    Minecraft.func_71410_x().func_147108_a(new Gui_Menu_ServersList_BattleRoyale((this instanceof Gui_Menu_ServersList_BattleRoyale)));
                    break;
                }
                case BUTTON_BATTLEROYALE_FINDMATCH_CANCEL:
                {
                    // Cancel Find Match
                    MatchmakingManager.isSearching = false;
                    NotificationManager.triggerNotification("Battle Royale", "Cancelled finding match...", new ResourceLocation("deci:textures/gui/menu/notification_battleroyale.png"));
                    Minecraft.func_71410_x().func_147108_a(new Gui_Menu_ServersList_BattleRoyale(this instanceof Gui_Menu_ServersList_BattleRoyale));
                    break;
                }
                // A missing profile and a non-supporter profile both give the same notification.
                // Only a supporter profile opens the supporter screen.
                case BUTTON_GUI_SUPPORTER:
                {
                    if (Variables_Client.myProfile != null)
                    {
                        if (Variables_Client.myProfile.isSupporter)
                        {
                            Minecraft.func_71410_x().func_147108_a(new Gui_Menu_Supporter());
                        }
                        else
                        {
                            NotificationManager.triggerNotification("Supporters Only!", "Sorry! That's a Supporters Feature!", new ResourceLocation("deci:textures/gui/menu/notification_supporter.png"), true);
                        }
                    }
                    else
                    {
                        NotificationManager.triggerNotification("Supporters Only!", "Sorry! That's a Supporters Feature!", new ResourceLocation("deci:textures/gui/menu/notification_supporter.png"), true);
                    }
                    break;
                }
                case BUTTON_GUI_SUPPORTER_CAPE_UP:
                {
                    // Steps forward with wrap-around. With N cape designs, ID N-1 becomes N, which
                    // is at least N, so it resets to 0. The down button mirrors this: 0 becomes
                    // -1, then N-1.
                    Variables_Client.profileData.capeDesignID = Variables_Client.profileData.capeDesignID + 1;

                    if (Variables_Client.profileData.capeDesignID >= EnumCapeDesign.values().length)
                    {
                        Variables_Client.profileData.capeDesignID = 0;
                    }

                    try
                    {
                        // A failed save is printed, but the new ID stays in memory and is still
                        // used by this session.
                        Variables_Client.saveProfileData();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                }
                case BUTTON_GUI_SUPPORTER_CAPE_DOWN:
                {
                    Variables_Client.profileData.capeDesignID = Variables_Client.profileData.capeDesignID - 1;

                    if(Variables_Client.profileData.capeDesignID < 0)
                    {
                        Variables_Client.profileData.capeDesignID = EnumCapeDesign.values().length - 1;
                    }

                    try
                    {
                        Variables_Client.saveProfileData();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                }
                case BUTTON_GUI_SUPPORTER_ENABLE_CAPE:
                {
                    // Toggles cape display and saves immediately, with the same save-failure
                    // handling as the cape arrows.
                    Variables_Client.profileData.enableCape = !Variables_Client.profileData.enableCape;

                    try
                    {
                        Variables_Client.saveProfileData();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                }

                case BUTTON_BACKTOGAME:
                {
                    // Return to Game
                    Minecraft.func_71410_x().func_147108_a(null);
                    break;
                }

                case BUTTON_DISCONNECT:
                {
                    // Disconnect
                    if (Minecraft.func_71410_x().field_71441_e != null)
                    {
                        // The world call runs while the world reference is still set, because the
                        // next call passes null in its place. Only then is the vanilla main menu
                        // opened.
                        this.field_146297_k.field_71441_e.func_72882_A();
                        this.field_146297_k.func_71403_a(null);
                        this.field_146297_k.func_147108_a(new GuiMainMenu());
                    }
                    break;
                }

                case BUTTON_LAN:
                {
                    // Open LAN
                    this.field_146297_k.func_147108_a(new GuiShareToLan(this));
                    break;
                }

                case BUTTON_ACHIVEMENTS:
                {
                    // Achivements
                    this.field_146297_k.func_147108_a(new GuiAchievements(this, this.field_146297_k.field_71439_g.func_146107_m()));
                    break;
                }

                case BUTTON_DROPDOWN_MORE:
                {
                    // More Tab
                    GuiDropDownMenuCommunity dropDown = new GuiDropDownMenuCommunity(this, button.field_146128_h + (button.field_146120_f + 1), button.field_146129_i, 95, 20);
                    this.field_146297_k.func_147108_a(dropDown);
                    break;
                }
                // Advances the emblem ID with wrap-around, then keeps stepping past any emblem
                // whose design is unlockable but whose "emblem_" + ID key is missing from the
                // profile's unlocked set. For example, with 5 emblems and only emblem 2 locked,
                // pressing from 1 lands on 3.
                case BUTTON_GUI_PROFILE_EMBLEM_UP:
                {
                    Variables_Client.profileData.emblemDesignID = Variables_Client.profileData.emblemDesignID + 1;

                    if (Variables_Client.profileData.emblemDesignID >= EnumEmblemDesign.values().length)
                    {
                        Variables_Client.profileData.emblemDesignID = 0;
                    }

                    // Skip locked emblems
                    while(EnumEmblemDesign.getEmblemFromID(Variables_Client.profileData.emblemDesignID).isUnlockable()
                            && !Variables_Client.myProfile.unlockedEmblems.contains("emblem_" + Variables_Client.profileData.emblemDesignID))
                    {
                        // Each skipped step uses the same wrap-around as the first step, so the
                        // search can pass from the last ID back to 0.
                        Variables_Client.profileData.emblemDesignID++;

                        if (Variables_Client.profileData.emblemDesignID >= EnumEmblemDesign.values().length)
                        {
                            Variables_Client.profileData.emblemDesignID = 0;
                        }
                    }

                    try
                    {
                        Variables_Client.saveProfileData();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }

                    // The chosen cape and emblem are sent to the server only when a player and its
                    // world exist. On the menu without a world, the change is only saved locally.
                    if (this.field_146297_k.field_71439_g != null && this.field_146297_k.field_71439_g.field_70170_p != null)
                    {
                        // Loaded!
                        Decimation.mainNetworkChannel.sendToServer(new Message_CapeDetails_Return(Variables_Client.profileData.capeDesignID, Variables_Client.profileData.enableCape, Variables_Client.profileData.emblemDesignID));
                    }

                    break;
                }
                // Mirror of the emblem up button: it steps down, wraps from below 0 to the last
                // ID, and skips locked emblems downward.
                case BUTTON_GUI_PROFILE_EMBLEM_DOWN:
                {
                    Variables_Client.profileData.emblemDesignID = Variables_Client.profileData.emblemDesignID - 1;

                    if (Variables_Client.profileData.emblemDesignID < 0)
                    {
                        Variables_Client.profileData.emblemDesignID = EnumEmblemDesign.values().length - 1;
                    }

                    // Skip locked emblems
                    while(EnumEmblemDesign.getEmblemFromID(Variables_Client.profileData.emblemDesignID).isUnlockable()
                            && !Variables_Client.myProfile.unlockedEmblems.contains("emblem_" + Variables_Client.profileData.emblemDesignID))
                    {
                        // Each step backwards wraps below 0 to the last index, just like the first
                        // step.
                        Variables_Client.profileData.emblemDesignID--;

                        if (Variables_Client.profileData.emblemDesignID < 0)
                        {
                            Variables_Client.profileData.emblemDesignID = EnumEmblemDesign.values().length - 1;
                        }
                    }

                    try
                    {
                        Variables_Client.saveProfileData();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }

                    if (this.field_146297_k.field_71439_g != null && this.field_146297_k.field_71439_g.field_70170_p != null)
                    {
                        // Loaded!
                        Decimation.mainNetworkChannel.sendToServer(new Message_CapeDetails_Return(Variables_Client.profileData.capeDesignID, Variables_Client.profileData.enableCape, Variables_Client.profileData.emblemDesignID));
                    }

                    break;
                }
            }
        }
    }

    /**
     * Draws the background image centred with a slight sway, shifted by the mouse-driven offsets,
     * then overlays fog. The nested matrix push and pop keep these transforms away from later
     * drawing.
     */
    public void drawBackground(int mouseX, int mouseY, float partialTicks)
    {
        GL11.glPushMatrix();

        // The scale 1.3 plus val, where val is a sine divided by 30, stays between about 1.267 and
        // 1.333. The image therefore always stays larger than the screen while it sways and
        // shifts.
        float val = (float)(Math.sin(Variables_Client.swing / 100) / 30);
        float val2 = (float)Math.sin(Variables_Client.swing / 10);
        float val3 = (float)Math.sin(Variables_Client.swing / 20);

        GL11.glPushMatrix();
        GL11.glTranslated(val2, val3, 0.0D);

        // Divides the shared offsets from the render method. A menuRotation of -50 moves the image
        // 12.5 units left, and a menuRotation2 of 1 moves it 0.1 units down.
        GL11.glTranslatef(Variables_Client.menuRotation / 4F, Variables_Client.menuRotation2 / 10F, 0F);
        // background was built once at class load from menuBackgroundIndex. Changing the index
        // later has no effect unless the static field is assigned again.
        GuiUtils.drawImageCenteredScaled(field_146294_l / 2, field_146295_m / 2, background, field_146294_l, field_146295_m, 1.3 + val);

        GL11.glPopMatrix();

        drawFog();
        GL11.glPopMatrix();

        // The box starts 104 right of the column's x at row 73 and is 247 by 150, covering the
        // area to the right of the button column.
        if (drawRightHalfBG)
        {
            // Right Side
            int x = field_146294_l / 2 - 173;

            // Background Box
            GuiUtils.drawRectWithShadow(x + 104, 73, 247, 150, "0x000000", 0.9F);
        }
    }

    /**
     * Moves two fog layers in opposite directions each call and draws them at half scale.
     * Positions live in Variables_Client, so they carry over when the menu page changes.
     */
    public void drawFog()
    {
        // The first layer moves 5 units left per call and restarts at 1 once it reaches minus
        // twice the width. For a width of 480, that happens at -960, on the 193rd call after a
        // reset.
        int backgroundLength = -(field_146294_l * 2);

        Variables_Client.backgroundFog1X -= 5F;

        if (Variables_Client.backgroundFog1X <= backgroundLength)
        {
            Variables_Client.backgroundFog1X = 1;
        }

        // The second layer moves 6 right per call and restarts at 1 at twice the width. It is
        // drawn shifted left by that same amount, so it starts off the left edge and slides in.
        Variables_Client.backgroundFog2X += 6F;

        if (Variables_Client.backgroundFog2X >= (field_146294_l * 2))
        {
            Variables_Client.backgroundFog2X = 1;
        }

        GL11.glPushMatrix();
        // At half scale, each fog image spans width * 4 scaled units, which is twice the screen
        // width on screen. A layer can therefore travel its full range while still covering the
        // screen.
        GL11.glScaled(0.5D, 0.5D, 0.5D);

        GL11.glEnable(GL11.GL_BLEND);
        GuiUtils.drawImageTransparent(Variables_Client.backgroundFog1X, Variables_Client.backgroundFog1Y, backgroundFog, field_146294_l * 2 * 2, field_146295_m * 2, 0.07D);
        // Only the second layer is stretched by 1.2 vertically, with x left at 1.0, so the two
        // layers differ in shape as well as direction.
        GL11.glScaled(1.0D, 1.2D, 1.2D);
        GuiUtils.drawImageTransparent(Variables_Client.backgroundFog2X - (field_146294_l * 2), Variables_Client.backgroundFog2Y, backgroundFog, field_146294_l * 2 * 2, field_146295_m * 2, 0.05D);
        GL11.glDisable(GL11.GL_BLEND);

        GL11.glPopMatrix();
    }

    /**
     * Builds the left button column in rows 21 apart (20 high plus a 1-unit gap), from row 86 down
     * to row 170. The top-right link buttons are added last. Which button fills the slot beside
     * the home icon depends on the page type, a pending update, a loaded world and session
     * validity, in that order.
     */
    public void initOverheadMenu()
    {
        // Right Side of Menu
        int x = field_146294_l / 2 - 173;
        int y = 86;
        int buttonWidth = 100;

        field_146292_n.add(new GuiCustomButtonMenu(x + 1, y, this.iconHome));

        if (this instanceof Gui_Menu_ServersList)
        {
            // The slot beside the home icon starts at x + 32 and is 69 wide, so it ends at x +
            // 101, level with the 100-wide buttons that start at x + 1.
            field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 32, y, 69, 20, I18n.func_135052_a("menu.button.refresh", new Object[0])));
        }
        else if (this instanceof Gui_Menu_ServersList_Community)
        {
            field_146292_n.add(new GuiCustomButtonMenu(BUTTON_COMMUNITY_SERVERS, x + 32, y, 69, 20, I18n.func_135052_a("menu.button.refresh", new Object[0])));
        }
        else
        {
            // A pending update takes the slot ahead of back-to-game and play, except on the two
            // server list pages, which always show their refresh buttons.
            if (Utils_Updater.hasUpdate())
            {
                field_146292_n.add(new GuiCustomButtonMenu(BUTTON_UPDATE, x + 32, y,  I18n.func_135052_a("menu.button.update", new Object[0]), "0xff5050", EnumChatFormatting.YELLOW +  "update Game!"));
            }
            else
            {
                if (Minecraft.func_71410_x().field_71441_e != null) // IS IN GAME
                {
                    field_146292_n.add(new GuiCustomButtonMenu(BUTTON_BACKTOGAME, x + 32, y, I18n.func_135052_a("menu.button.backtogame", new Object[0]), "0xFF9E3D", EnumChatFormatting.YELLOW +  "Resume your Game!"));
                }
                else if (Variables_Client.isSessionValid)
                {
                    field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 32, y, I18n.func_135052_a("menu.button.play", new Object[0]), "0x339933", EnumChatFormatting.GREEN +  "Play now!"));
                }
                else
                {
                    field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPEN_SERVERLIST, x + 32, y, I18n.func_135052_a("menu.button.playoffline", new Object[0]), "0x808080", EnumChatFormatting.GRAY +  "Play offline"));
                }
            }
        }

        // With no world, the bottom row is Exit. In game, it is Disconnect, plus small achievement
        // and LAN icons above the bottom bar; LAN is added only when the singleplayer check on the
        // client passes.
        if (Minecraft.func_71410_x().field_71441_e == null)
        {
            field_146292_n.add(new GuiCustomButtonMenu(BUTTON_EXIT, x + 1, y + 84, buttonWidth, 20, I18n.func_135052_a("menu.button.exit", new Object[0])));
        }
        else
        {
            if (this.field_146297_k.field_71441_e != null && this.field_146297_k.func_71356_B())
            {
                field_146292_n.add(new GuiCustomButtonMenu(BUTTON_LAN, 30, field_146295_m - 35, 20, 20, I18n.func_135052_a("", new Object[0]), "Open Singleplayer World to " + EnumChatFormatting.GREEN + "LAN", Color.black, iconLAN));
            }

            field_146292_n.add(new GuiCustomButtonMenu(BUTTON_ACHIVEMENTS, 5, field_146295_m - 35, 20, 20, I18n.func_135052_a("", new Object[0]), "View Achivements", Color.black, iconAchivements));
            field_146292_n.add(new GuiCustomButtonMenu(BUTTON_DISCONNECT, x + 1, y + 84, buttonWidth, 20, I18n.func_135052_a("menu.button.disconnect", new Object[0])));
        }

        field_146292_n.add(new GuiCustomButtonMenu(BUTTON_DROPDOWN_MORE, x + 1, y + 21, buttonWidth, 20, I18n.func_135052_a("menu.button.community", new Object[0]), "More Links/Information!", Color.black));

        field_146292_n.add(new GuiCustomButtonMenuNews(BUTTON_OPEN_UPDATES, x + 1, y + 42, buttonWidth, 20, I18n.func_135052_a("menu.button.newsandupdates", new Object[0]), "View Updates!", Color.black));
        field_146292_n.add(new GuiCustomButtonMenu(BUTTON_OPTIONS, x + 1, y + 63, buttonWidth, 20, I18n.func_135052_a("menu.button.settings", new Object[0])));

        // The Discord and Twitter buttons sit 17 apart at the top right. The supporter button at
        // row 40 lines up with the lower edge of the 40-high top bar.
        field_146292_n.add(new GuiCustomButtonMenu(BUTTON_URL_DISCORD, field_146294_l - 65, 6, 59, 12, I18n.func_135052_a(EnumChatFormatting.WHITE + "Discord", new Object[0])));
        field_146292_n.add(new GuiCustomButtonMenu(BUTTON_URL_TWITTER, field_146294_l - 65, 6 + 17, 59, 12, I18n.func_135052_a(EnumChatFormatting.WHITE +  "Twitter", new Object[0])));
        field_146292_n.add(new GuiCustomButtonMenu(BUTTON_GUI_SUPPORTER, field_146294_l - 95, 40, 88, 12, I18n.func_135052_a(EnumChatFormatting.YELLOW + "\u2B50 My Supporter", new Object[0])));
    }

    /**
     * Draws two full-width bars, each 40 high, at the top and bottom. The banner, title, footer
     * text and corner buttons are placed within these bars.
     */
    public void drawTopBottomTabs()
    {
        GL11.glPushMatrix();
        GuiUtils.drawRectWithShadow2(0, 0, field_146294_l, 40, Color.black, 140);

        GuiUtils.drawRectWithShadow2(0, field_146295_m - 40, field_146294_l, 40, Color.black, 140);
        GL11.glPopMatrix();
    }
}
