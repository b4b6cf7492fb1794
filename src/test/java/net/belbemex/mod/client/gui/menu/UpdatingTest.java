/*
 * Serves an update notice and a newer jar from the test host, starts a client and walks the menus
 * from the offer to the finished download. has() looks for a button id on the screen currently
 * shown. The @After method deletes the served notice, the download folder and the installed jar,
 * so each run starts with no update present.
 */
package net.belbemex.mod.client.gui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

import net.belbemex.mod.ModClient;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;

/**
 * The client of a version that is no longer the latest: its menu offers the update, which
 * downloads the new mod and closes the game.
 */
public class UpdatingTest {

    private static boolean has(int givenId, ModClient givenClient) {
        for (Object o : givenClient.mc.field_71462_r.field_146292_n) {
            if (((GuiButton) o).field_146127_k == givenId) {
                return true;
            }
        }
        return false;
    }

    @After
    public void removeTheUpdate() {
        new File(ModHost.www, "update.txt").delete();
        FileUtils.deleteQuietly(new File("www/download"));
        new File("mods/Decimation-0.81f.jar").delete();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewerVersionIsOfferedInPlaceOfTheGameAndTheNewsAndIsDownloaded() throws Exception {
        // Overwrites any config another test left, such as disableUpdates=true, which hides the
        // update button in PauseMenuTest.
        FileUtils.writeStringToFile(new File("decimation_client.properties"), "");
        // The notice's first line is the version, and the second the jar name, which matches the
        // file placed under www/download.
        ModHost.serve("update.txt", "0.81f\nDecimation-0.81f.jar\n");
        FileUtils.writeStringToFile(new File("www/download/Decimation-0.81f.jar"), "the new mod");
        ModClient c = ModClient.start("alice");
        c.mc.func_71407_l();
        Variables_Client.menuIntroFade = 0;
        Variables_Client.hasSeenNotification = true;

        c.mc.func_147108_a(new GuiIngameMenu());
        assertTrue(has(GuiCustomMainMenu.BUTTON_UPDATE, c));
        // With an update pending, the update button takes the place of back-to-game.
        assertFalse(has(GuiCustomMainMenu.BUTTON_BACKTOGAME, c));
        c.mc.field_71462_r.pressButton(GuiCustomMainMenu.BUTTON_OPEN_UPDATES);
        assertFalse(has(GuiCustomMainMenu.BUTTON_TEXTBOX_NEWS, c));
        Field container = Gui_Menu_Updates.class.getDeclaredField("newsContainer");
        container.setAccessible(true);
        Field lines = GuiScroller.class.getDeclaredField("textLines");
        lines.setAccessible(true);
        List<String> text = null;
        // The news lines arrive after the page opens, so this reads textLines through reflection
        // every 20 ms, up to 100 times (2 s), until at least four lines are there.
        for (int i = 0; i < 100 && (text == null || text.size() < 4); i++) {
            Thread.sleep(20);
            text = (List<String>) lines.get(container.get(c.mc.field_71462_r));
        }
        assertTrue(text.get(3), text.get(3).endsWith("0.81f"));

        c.mc.field_71462_r.pressButton(GuiCustomMainMenu.BUTTON_UPDATE);
        assertTrue(c.mc.field_71462_r instanceof Gui_Updating);
        // Waits up to 100 × 50 ms = 5 s for field_71425_J to turn false once the download is done
        // and the game closes.
        for (int i = 0; i < 100 && c.mc.field_71425_J; i++) {
            Thread.sleep(50);
        }
        assertFalse(c.mc.field_71425_J);
        assertEquals("the new mod", FileUtils.readFileToString(new File("mods/Decimation-0.81f.jar")));
        assertEquals(100, Utils_Updater.updatePercentageInt);
    }
}
