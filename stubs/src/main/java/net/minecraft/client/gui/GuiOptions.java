/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiOptions (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/** The options screen; its Done button has id 200 and returns to the parent screen. */
public class GuiOptions extends GuiScreen
{
    public final GuiScreen parent;

    public GuiOptions(GuiScreen parent, GameSettings settings)
    {
        this.parent = parent;
    }

    public void func_73866_w_()
    {
        field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m / 6 + 168, 200, 20, "Done"));
    }

    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146124_l && button.field_146127_k == 200)
        {
            field_146297_k.func_147108_a(parent);
        }
    }
}
