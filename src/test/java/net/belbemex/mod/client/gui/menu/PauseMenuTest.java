/*
 * Drives the pause menu of one running client through its shown screen: pause() opens the game's
 * in-game menu and returns what ends up shown, and buttons() lists that screen's button ids. Each
 * test presses buttons and checks the screen, static client variables, the server-side player data
 * and files on disk. All tests share the client started once in start().
 */
package net.belbemex.mod.client.gui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.ModClient;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiDropDownMenuCommunity;
import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;

/**
 * The menu of the client alice in the game (bob is on the server too): the pause menu is the mod's
 * home page, whose profile and options pages act on the player in the game.
 */
public class PauseMenuTest {

    private static ModClient c;

    /**
     * Writes the saved profile and an empty client config before the client starts, so the menus
     * read known choices and no config key overrides the client's defaults. It then runs one
     * func_71407_l and marks the notification as seen before any test opens a menu.
     */
    @BeforeClass
    public static void start() throws Exception {
        // The choices the player made last time
        FileUtils.writeStringToFile(new File("profile_data_alice.json"), "{\"capeDesignID\":0,\"enableCape\":false,\"emblemDesignID\":0}");
        FileUtils.writeStringToFile(new File("decimation_client.properties"), "");
        c = ModClient.start("alice", "bob");
        c.mc.func_71407_l();
        Variables_Client.hasSeenNotification = true;
    }

    @AfterClass
    public static void stop() {
        // Removes the client config the tests rewrote, so its keys don't outlive this class.
        new File("decimation_client.properties").delete();
    }

    /**
     * Asks for the game's own in-game menu and returns what field_71462_r then holds. The tests
     * cast the result to Gui_Menu_Home, so the mod is expected to show its home page in its place
     * unless the config disables the custom menus.
     */
    private static Object pause() {
        c.mc.func_147108_a(new GuiIngameMenu());
        return c.mc.field_71462_r;
    }

    /**
     * Collects field_146127_k of every button on the screen currently shown, in list order,
     * duplicates kept.
     */
    private static List<Integer> buttons() {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object o : c.mc.field_71462_r.field_146292_n) {
            ids.add(((GuiButton) o).field_146127_k);
        }
        return ids;
    }

    @Test
    public void pauseMenuIsTheHomePageWithTheCombatTimerAndOpensOnlyAfterTheIntro() {
        DeciPlayerData data = DeciPlayerData.get(c.player());
        // The timer set on the server-side data reaches the client only through sync(), which must
        // come before the menu builds the static GuiCustomMainMenu.pageTitle.
        data.setpvpTimer(100);
        data.sync();
        Gui_Menu_Home home = (Gui_Menu_Home) pause();
        assertTrue(GuiCustomMainMenu.pageTitle, GuiCustomMainMenu.pageTitle.contains("Combat Timer: \u00A775\u00A74 Seconds"));
        List<Integer> ids = buttons();
        assertTrue(ids.containsAll(java.util.Arrays.asList(23, 24, 26)));
        assertFalse(ids.contains(GuiCustomMainMenu.BUTTON_EXIT));
        // Single player only
        assertFalse(ids.contains(GuiCustomMainMenu.BUTTON_LAN));

        // While menuIntroFade is above zero (1.5 here), pressing back-to-game is expected to leave
        // the home page open; only at 0 does it clear the screen to null.
        Variables_Client.menuIntroFade = 1.5F;
        home.pressButton(GuiCustomMainMenu.BUTTON_BACKTOGAME);
        assertSame(home, c.mc.field_71462_r);
        Variables_Client.menuIntroFade = 0;
        home.pressButton(GuiCustomMainMenu.BUTTON_BACKTOGAME);
        assertNull(c.mc.field_71462_r);

        data.setpvpTimer(0);
        data.sync();
        pause();
        assertTrue(GuiCustomMainMenu.pageTitle.contains("Not in combat!"));
    }

    @Test
    public void profilePageSendsTheSavedCapeAndEmblemChoiceToTheServer() throws Exception {
        // Opening the profile page is expected to push the choices saved in
        // profile_data_alice.json (cape off, emblem 0) to the server, overriding the
        // enableCape(true) set here.
        Variables_Client.menuIntroFade = 0;
        DeciPlayerData server = DeciPlayerData.get(c.player());
        server.enableCape(true);
        pause();
        c.mc.field_71462_r.pressButton(GuiCustomMainMenu.BUTTON_DROPDOWN_MORE);
        GuiDropDownMenuCommunity more = (GuiDropDownMenuCommunity) c.mc.field_71462_r;
        more.pressButton(GuiDropDownMenuCommunity.ENTRY_PROFILE);
        assertTrue(c.mc.field_71462_r instanceof Gui_Menu_Profile);
        c.mc.field_71462_r.pressButton(GuiCustomMainMenu.BUTTON_GUI_PROFILE_EMBLEM_UP);
        assertEquals(0, Variables_Client.profileData.emblemDesignID);
        assertFalse(server.isCapeEnabled());
        assertEquals(0, server.getEmblemID());
        assertTrue(FileUtils.readFileToString(new File("profile_data_alice.json")).contains("\"emblemDesignID\":0"));
    }

    @Test
    public void optionsAreTheModsAndReloadTheClientConfig() throws Exception {
        Variables_Client.menuIntroFade = 0;
        pause();
        c.mc.field_71462_r.pressButton(GuiCustomMainMenu.BUTTON_OPTIONS);
        Gui_Menu_Options options = (Gui_Menu_Options) c.mc.field_71462_r;
        assertTrue(buttons().containsAll(java.util.Arrays.asList(Gui_Menu_Options.BUTTON_UPDATE, Gui_Menu_Options.BUTTON_CONFIG_RELOAD, Gui_Menu_Options.BUTTON_RESOURCEPACK, 200)));

        // Reloading with isBattlegrounds and disableUpdates set keeps an options page shown but
        // rebuilt, so the update button must be gone from its list.
        FileUtils.writeStringToFile(new File("decimation_client.properties"), "isBattlegrounds=true\ndisableUpdates=true\n");
        options.pressButton(Gui_Menu_Options.BUTTON_CONFIG_RELOAD);
        assertTrue(Variables_Client.isBattlegrounds);
        assertTrue(c.mc.field_71462_r instanceof Gui_Menu_Options);
        assertFalse(buttons().contains(Gui_Menu_Options.BUTTON_UPDATE));

        c.mc.field_71462_r.pressButton(200);
        assertTrue(c.mc.field_71462_r instanceof Gui_Menu_Home);

        // The config may keep the game's own menus.
        FileUtils.writeStringToFile(new File("decimation_client.properties"), "disableCustomMainMenu=true\n");
        c.mc.field_71462_r.pressButton(GuiCustomMainMenu.BUTTON_OPTIONS);
        c.mc.field_71462_r.pressButton(Gui_Menu_Options.BUTTON_CONFIG_RELOAD);
        c.mc.field_71462_r.pressButton(200);
        // assertSame on the class rejects any subclass, so the screen must be exactly the game's
        // own menu.
        assertSame(GuiIngameMenu.class, c.mc.field_71462_r.getClass());
        // Reset by hand because the flag is static and would keep the custom menus off for every
        // later test on this client.
        Variables_Client.disableMainMenu = false;
    }
}
