package net.belbemex.mod.client.gui.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/**
 * A screen that hosts sub-containers (scrolling lists, the player panel) beside its buttons. The
 * containers are drawn after the buttons and get every mouse click and release the screen gets.
 */
public class GuiCustomScreen extends GuiScreen
{
    /** A part of a custom screen with its own drawing and mouse handling. */
    public interface Container
    {
        void initGui();

        void drawScreen(int mouseX, int mouseY, float partialTicks);

        void mouseClicked(int mouseX, int mouseY, int mouseButton);

        void mouseReleased(int mouseX, int mouseY);
    }

    private final List<Container> containers = new ArrayList<Container>();

    /**
     * Adds a container once; screens add theirs on every init, and a resize re-inits the screen.
     */
    public void addContainer(Container container)
    {
        if (!containers.contains(container))
        {
            containers.add(container);
            container.initGui();
        }
    }

    @Override
    public void func_146280_a(Minecraft mc, int width, int height)
    {
        // Each set-up (opening or resizing) builds the containers anew.
        containers.clear();
        super.func_146280_a(mc, width, height);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (Container container : new ArrayList<Container>(containers))
        {
            container.drawScreen(mouseX, mouseY, partialTicks);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        for (Container container : new ArrayList<Container>(containers))
        {
            container.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state)
    {
        super.func_146286_b(mouseX, mouseY, state);
        // -1 is a plain move; anything else is a button coming up.
        if (state != -1)
        {
            for (Container container : new ArrayList<Container>(containers))
            {
                container.mouseReleased(mouseX, mouseY);
            }
        }
    }
}
