/*
 * Drives the main menu pages once the client has left the game, against a management server
 * started in the same process and a file host serving the server list, news, change log and banner
 * image. Pages are reached by pressing button ids on the current screen, and replies from the
 * network are awaited by ticking the client with short sleeps until a condition holds. A second
 * management connection acts as someone else, adding community servers, battlegrounds servers and
 * supporters while the menu watches. The tests share static client state such as the profile,
 * server list and toasts, so several of them first wait or clear that state before checking.
 */
package net.belbemex.mod.client.gui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.ModClient;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.client.Proxy_Client;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.client.gui.api.GuiScrollerSlot;
import net.belbemex.mod.client.gui.api.GuiServerSlot;
import net.belbemex.mod.client.managers.Manager_Anticheat;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.utilities.battleroyale.matchmakingutils.client.MatchmakingManager;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.GuiConnecting;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.teldeto.discord.main.ManagementServer;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsServer;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddServer;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Add;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectBattlegroundsServer;

/**
 * The main menu of the client alice after she left the game, with the management server running and
 * the file server serving the official server list, the news and the menu banner.
 */
public class MainMenuTest {

    private static ModClient c;
    private static ServerSocket gameServer;
    /**
     * A second connection to the management server, used to send additions as if from another
     * client.
     */
    private static ManagementServer.TestClient other;

    @BeforeClass
    public static void start() throws Exception {
        // Started before the client so that the client's first requests are answered.
        ManagementServer.start();
        FileUtils.writeStringToFile(new File("decimation_client.properties"), "");
        // Port 0 binds a free port; the first listed server points at this open socket, while the
        // second points at port 1.
        gameServer = new ServerSocket(0);
        // Lines after the header are name;motd;ip;port;version.
        ModHost.serve("servers.txt", "# name;motd;ip;port;version\nEU 1;Welcome!;127.0.0.1;" + gameServer.getLocalPort()
                + ";0.80f\nGone;Down;127.0.0.1;1;0.79\n");
        ModHost.serve("news.txt", "&cBig news\nsecond line\n");
        ModHost.serve("updates.txt", "0.80f\n- fixes\n");
        // A blank 4x2 PNG; start waits until the client has loaded it as the banner.
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB), "png", new File(ModHost.www, "menu_notification.png"));
        c = ModClient.start("alice");
        other = new ManagementServer.TestClient();
        waitFor(() -> Proxy_Client.bannerImage != null);
        // The intro has faded out and the welcome notice was closed.
        Variables_Client.menuIntroFade = 0;
        Variables_Client.hasSeenNotification = true;
        c.mc.func_147108_a(new GuiIngameMenu());
        // Disconnect from the in-game menu puts the client on the menu out of a world, where every
        // test begins.
        c.mc.field_71462_r.pressButton(GuiCustomMainMenu.BUTTON_DISCONNECT);
    }

    @AfterClass
    public static void stop() throws Exception {
        gameServer.close();
        for (String file : new String[] {"servers.txt", "news.txt", "updates.txt", "news_battlegrounds.txt", "menu_notification.png"}) {
            new File(ModHost.www, file).delete();
        }
        // Removes the jar written by the cheat test.
        new File("mods/XRay-1.7.10.jar").delete();
    }

    //Client ticks (and time for the replies from the network) until the condition holds
    private static void waitFor(BooleanSupplier givenCondition) throws InterruptedException {
        // At most 200 rounds of a tick plus 20 ms, about four seconds; the final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 200 && !givenCondition.getAsBoolean(); i++) {
            c.mc.func_71407_l();
            Thread.sleep(20);
        }
        assertTrue(givenCondition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object givenObject, String givenName) throws Exception {
        for (Class<?> type = givenObject.getClass(); ; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(givenName);
                f.setAccessible(true);
                return (T) f.get(givenObject);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
    }

    private static GuiScreen press(int givenId) {
        // pressButton returns false when the page has no button with that id; the current screen
        // is returned as the press may have replaced it.
        assertTrue("button " + givenId, c.mc.field_71462_r.pressButton(givenId));
        return c.mc.field_71462_r;
    }

    private static GuiButton button(int givenId) {
        for (Object o : c.mc.field_71462_r.field_146292_n) {
            if (((GuiButton) o).field_146127_k == givenId) {
                return (GuiButton) o;
            }
        }
        // Null when the page has no such button, which lets a test check that a button is absent.
        return null;
    }

    //The lines of text a scrolling list of the page shows
    private static List<String> text(String givenScroller) {
        try {
            // Two reflective reads, the scroller field and then its textLines; the checked
            // exception is rethrown unchecked so text can be called inside the lambdas given to
            // waitFor.
            return field(field(c.mc.field_71462_r, givenScroller), "textLines");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    //Client ticks until the toast with this title is shown
    private static void toast(String givenTitle) throws InterruptedException {
        // Up to 5000 ticks without sleeping, as toasts move on client ticks rather than on network
        // replies.
        for (int i = 0; i < 5000 && !givenTitle.equals(Variables_Client.notificationTitle); i++) {
            c.mc.func_71407_l();
        }
        assertEquals(givenTitle, Variables_Client.notificationTitle);
    }

    private static void home() throws InterruptedException {
        // The home page is entered through its button from another page rather than being set
        // directly.
        c.mc.func_147108_a(new Gui_Menu_Updates());
        press(GuiCustomMainMenu.BUTTON_OPEN_MAINMENU);
        assertTrue(c.mc.field_71462_r instanceof Gui_Menu_Home);
    }

    //The official server list, whose tabs lead to the other lists
    private static void serverList() throws InterruptedException {
        home();
        press(GuiCustomMainMenu.BUTTON_OPEN_SERVERLIST);
        // The list page may only appear after a network reply, hence the wait.
        waitFor(() -> c.mc.field_71462_r instanceof Gui_Menu_ServersList);
    }

    @Test
    public void mainMenuIsTheHomePageWithTheProfileCardAndPlayerCount() throws Exception {
        home();
        assertNull(c.mc.field_71441_e);
        // Out of the game: play (offline, as the sign-in service refused the session) and exit.
        assertFalse(Variables_Client.isSessionValid);
        // With no valid session the play button carries the offline label, and there is no
        // disconnect button.
        assertEquals(I18n.func_135052_a("menu.button.playoffline"), button(GuiCustomMainMenu.BUTTON_OPEN_SERVERLIST).field_146126_j);
        assertNull(button(GuiCustomMainMenu.BUTTON_DISCONNECT));
        // The profile card shows what the management server holds for the session's player.
        String uuid = c.mc.func_110432_I().func_148256_e().getId().toString();
        // Waits until the profile received matches the session player's UUID.
        waitFor(() -> Variables_Client.myProfile != null && uuid.equals(Variables_Client.myProfile.playerUUID));
        // Every 200 ticks the number of players online is asked for.
        for (int i = 0; i < 200; i++) {
            c.mc.func_71407_l();
        }
        // At least the client itself is counted online.
        waitFor(() -> Variables_Client.globalPlayerCount >= 1);
        press(GuiCustomMainMenu.BUTTON_EXIT);
        assertFalse(c.mc.field_71425_J);
    }

    @Test
    public void officialServerListComesFromTheFileServerAndJoinsServersThatAnswer() throws Exception {
        serverList();
        GuiScroller list = field(c.mc.field_71462_r, "serverScroller");
        // Two rows, one for each entry in servers.txt.
        assertEquals(2, list.slots.size());
        GuiServerSlot up = (GuiServerSlot) list.slots.get(0);
        GuiServerSlot down = (GuiServerSlot) list.slots.get(1);
        waitFor(() -> up.getPing() != null && down.getPing() != null);
        assertFalse(up.isDisabled());
        // The entry on port 1 gets no answer and its row is disabled.
        assertTrue(down.isDisabled());
        GuiScreen listScreen = c.mc.field_71462_r;
        // Join on the disabled row leaves the list screen in place; on the other row it starts
        // connecting to the host and port from the file.
        clickJoin(down);
        assertSame(listScreen, c.mc.field_71462_r);
        clickJoin(up);
        GuiConnecting connecting = (GuiConnecting) c.mc.field_71462_r;
        assertEquals("127.0.0.1", connecting.host);
        assertEquals(gameServer.getLocalPort(), connecting.port);
    }

    private static void clickJoin(GuiScrollerSlot givenSlot) {
        // The row's first button is taken as join and clicked one pixel inside it.
        GuiButton join = givenSlot.buttons.iterator().next();
        givenSlot.clicked(join.field_146128_h + 1, join.field_146129_i + 1);
    }

    @Test
    public void communityServersComeFromTheManagementServer() throws Exception {
        serverList();
        // As if the management server had no community servers (its answers to the pages are in).
        Thread.sleep(300);
        Variables_Client.serverObjects.clear();
        press(GuiCustomMainMenu.BUTTON_COMMUNITY_SERVERS);
        assertTrue(c.mc.field_71462_r instanceof Gui_Menu_ServersList);
        // With no servers held, opening the community tab raises the error toast.
        toast("\u00A7cError! Can't load servers!");

        Request_FromClient_AddServer add = new Request_FromClient_AddServer();
        add.setServerIP("127.0.0.1");
        add.setServerPort(gameServer.getLocalPort());
        add.setServerName("Friends");
        add.setServerMOTD("Hi");
        add.setServerModVersion("0.80f");
        other.client.sendTCP(add);
        // Sent twice; the row count below is compared with whatever serverObjects holds, not with
        // a fixed number.
        other.client.sendTCP(add);
        // Each menu page asks for the list again when it opens.
        Thread.sleep(200);
        serverList();
        waitFor(() -> Variables_Client.serverObjects.stream().anyMatch(server -> server.getServerName().equals("Friends")));
        press(GuiCustomMainMenu.BUTTON_COMMUNITY_SERVERS);
        GuiScroller list = field(c.mc.field_71462_r, "serverScroller");
        // One row for each server the management server lists
        assertEquals(Variables_Client.serverObjects.size(), list.slots.size());
        toast("\u00A7bDisclaimer:");
    }

    @Test
    public void battlegroundsShowTheirNewsAndFindAMatch() throws Exception {
        serverList();
        File news = new File(ModHost.www, "news_battlegrounds.txt");
        // Without this file the first fetch fails and the page shows the failure lines.
        news.delete();
        press(GuiCustomMainMenu.BUTTON_BATTLEROYALE);
        assertTrue(c.mc.field_71462_r instanceof Gui_Menu_ServersList_BattleRoyale);
        waitFor(() -> text("newsContainer").equals(Arrays.asList("Failed to grab battlegrounds news!", "Are the Official Servers offline?")));
        // Served now, so reopening the tab fetches again and shows one line.
        ModHost.serve("news_battlegrounds.txt", "Season 1\n");
        press(GuiCustomMainMenu.BUTTON_BATTLEROYALE);
        waitFor(() -> text("newsContainer").equals(Arrays.asList("Season 1")));
        press(GuiCustomMainMenu.BUTTON_BATTLEROYALE_FINDMATCH);
        assertTrue(MatchmakingManager.isSearching);
        // Cancel clears the search flag that find set.
        press(GuiCustomMainMenu.BUTTON_BATTLEROYALE_FINDMATCH_CANCEL);
        assertFalse(MatchmakingManager.isSearching);
        press(GuiCustomMainMenu.BUTTON_BATTLEROYALE_FINDMATCH);
        // No battlegrounds server is free yet.
        toast("Woops!");

        ObjectBattlegroundsServer free = new ObjectBattlegroundsServer();
        free.serverIP = "127.0.0.1";
        free.serverPort = gameServer.getLocalPort();
        free.maxPlayerCount = 10;
        Request_FromClient_AddBattlegroundsServer add = new Request_FromClient_AddBattlegroundsServer();
        add.theServer = free;
        add.serverAuthCode = "12345";
        other.client.sendTCP(add);
        // Up to 400 ticks with 5 ms sleeps, until the free server added above is handed to the
        // client and it starts connecting.
        for (int i = 0; i < 400 && !(c.mc.field_71462_r instanceof GuiConnecting); i++) {
            c.mc.func_71407_l();
            Thread.sleep(5);
        }
        GuiConnecting connecting = (GuiConnecting) c.mc.field_71462_r;
        assertEquals(gameServer.getLocalPort(), connecting.port);
        // The search flag is cleared once a match is found.
        assertFalse(MatchmakingManager.isSearching);
    }

    @Test
    public void supportersLoungeOpensForSupportersOnlyAndKeepsTheCapeChoiceInTheProfileFile() throws Exception {
        home();
        String uuid = c.mc.func_110432_I().func_148256_e().getId().toString();
        waitFor(() -> Variables_Client.myProfile != null);
        press(GuiCustomMainMenu.BUTTON_GUI_SUPPORTER);
        assertTrue(c.mc.field_71462_r instanceof Gui_Menu_Home);
        // Not yet a supporter: the home page stays and a toast says why.
        toast("Supporters Only!");

        Request_FromClient_Supporter_Add add = new Request_FromClient_Supporter_Add();
        add.playerUUID = uuid;
        add.authCode = "12345";
        other.client.sendTCP(add);
        Thread.sleep(200);
        home();
        // The next home visit loads a profile marked as supporter.
        waitFor(() -> Variables_Client.myProfile.isSupporter);
        press(GuiCustomMainMenu.BUTTON_GUI_SUPPORTER);
        assertTrue(c.mc.field_71462_r instanceof Gui_Menu_Supporter);
        boolean enabled = Variables_Client.profileData.enableCape;
        press(GuiCustomMainMenu.BUTTON_GUI_SUPPORTER_ENABLE_CAPE);
        // Toggling flips the cape flag whatever it was before.
        assertEquals(!enabled, Variables_Client.profileData.enableCape);
        press(GuiCustomMainMenu.BUTTON_GUI_SUPPORTER_CAPE_DOWN);
        assertEquals(0, Variables_Client.profileData.capeDesignID);
        String saved = FileUtils.readFileToString(new File("profile_data_alice.json"));
        // The flipped flag is written to the profile file on disk.
        assertTrue(saved, saved.contains("\"enableCape\":" + !enabled));
    }

    @Test
    public void newsPageShowsTheNewsTheChangeLogOrTheCheatWarning() throws Exception {
        home();
        press(GuiCustomMainMenu.BUTTON_OPEN_UPDATES);
        // The first line keeps the formatting code from news.txt.
        waitFor(() -> text("newsContainer").equals(Arrays.asList("\u00A7cBig news", "second line")));
        press(GuiCustomMainMenu.BUTTON_TEXTBOX_UPDATES);
        assertEquals(Arrays.asList("0.80f", "- fixes"), text("newsContainer"));
        new File(ModHost.www, "updates.txt").delete();
        press(GuiCustomMainMenu.BUTTON_TEXTBOX_UPDATES);
        // With updates.txt gone, the change log button shows the two failure lines instead.
        assertEquals(Arrays.asList("Failed to grab news and updates!", "Are the Official Servers offline?"), text("newsContainer"));

        // A cheat found among the mods is shown instead of the news.
        FileUtils.writeStringToFile(new File("mods/XRay-1.7.10.jar"), "x");
        // The check finds the jar in the mods folder and sets the cheating flag.
        Manager_Anticheat.check();
        assertTrue(Variables_Client.cheating);
        press(GuiCustomMainMenu.BUTTON_TEXTBOX_NEWS);
        // The news button then shows the warning, whose fifth line names the jar.
        assertTrue(text("newsContainer").get(4).endsWith("Not allowed: mods/XRay-1.7.10.jar"));
    }

    @Test
    public void toastsWaitTheirTurnSlideDownStayAndLeave() throws Exception {
        // Until the toasts of the pages before are gone
        for (int idle = 0, i = 0; idle < 2 && i < 5000; i++) {
            c.mc.func_71407_l();
            idle = Variables_Client.notificationEnabled ? 0 : idle + 1;
        }
        ResourceLocation icon = new ResourceLocation("deci:textures/gui/menu/notification_generic.png");
        NotificationManager.triggerNotification("first", "a", icon);
        NotificationManager.triggerNotification("second", "b", icon);
        c.mc.func_71407_l();
        assertEquals("first", Variables_Client.notificationTitle);
        // After one tick the first toast shows at y -22 while the second waits.
        assertEquals(-22, Variables_Client.notificationY);
        for (int i = 0; i < 6; i++) {
            c.mc.func_71407_l();
        }
        // Six ticks bring it to 2, 24 pixels in all.
        assertEquals(2, Variables_Client.notificationY);
        for (int i = 0; i < NotificationManager.SHOW_TICKS; i++) {
            c.mc.func_71407_l();
        }
        assertEquals("first", Variables_Client.notificationTitle);
        // After SHOW_TICKS more ticks the first toast is still shown in place.
        assertEquals(2, Variables_Client.notificationY);
        // One raised at once replaces the one shown; raised again, it doesn't wait in line twice.
        NotificationManager.triggerNotification("now", "c", icon, true);
        NotificationManager.triggerNotification("now", "c", icon, true);
        c.mc.func_71407_l();
        // The immediate toast replaces the one shown after a single tick.
        assertEquals("now", Variables_Client.notificationTitle);
        for (int i = 0; i < 120; i++) {
            c.mc.func_71407_l();
        }
        // The duplicate is not queued: after 120 ticks the waiting toast shows, and after 120 more
        // none is enabled.
        assertEquals("second", Variables_Client.notificationTitle);
        for (int i = 0; i < 120; i++) {
            c.mc.func_71407_l();
        }
        assertFalse(Variables_Client.notificationEnabled);
    }
}
