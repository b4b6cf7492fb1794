/*
 * Shows the small crafting container over a textured background, with the crafting title above the
 * grid.
 */
package net.belbemex.mod.client.gui.ingame;

import net.belbemex.mod.client.gui.container.ContainerSmallCrafting;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** The small crafting screen (GUI 6). */
public class GuiSmallCrafting extends GuiContainer
{
    private static final ResourceLocation background = new ResourceLocation("deci", "textures/gui/container/smallcrafting.png");

    public GuiSmallCrafting(InventoryPlayer inventory)
    {
        super(new ContainerSmallCrafting(inventory));
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // The title's x of 70 lines up with the grid's left column, and its y of 14 sits above the
        // grid's first row at 27.
        field_146289_q.func_78276_b(I18n.func_135052_a("container.crafting"), 70, 14, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        field_146297_k.func_110434_K().func_110577_a(background);
        // Draws the texture's top-left region, as large as the container area, at the container's
        // origin.
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }
}
