/*
 * Client screen over a ContainerAttachments that draws a 250 by 150 background around the screen
 * centre. After the normal container draw, it adds an animated tooltip for the AttachmentSlot
 * under the mouse. The tooltip grows across frames by changing that slot's public toolTipY. Its
 * text appears only once that value reaches the text width plus 2.
 */
package net.belbemex.mod.client.gui.ingame;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiAttachment extends GuiContainer {
    private static final ResourceLocation texturepath = new ResourceLocation("deci",
            "textures/gui/ingame/attach.png");

    public GuiAttachment(InventoryPlayer inventory) {
        super(new ContainerAttachments(inventory));

        this.field_146296_j = new RenderItem();
    }

    @Override
    /**
     * Returns whether this screen pauses the game
     */
    public boolean func_73868_f() {
        return false;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    /**
     * Draws the background texture of the screen.
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        int guiXCentre = field_146294_l / 2;
        int guiYCentre = field_146295_m / 2;

        GL11.glEnable(GL11.GL_BLEND);
        field_146297_k.field_71446_o.func_110577_a(texturepath);
        // Copies the 250 by 150 region at the texture origin to 120 left of and 69 above the
        // centre, and GL_BLEND is left enabled afterwards.
        func_73729_b(guiXCentre - 120, guiYCentre - 69, 0, 0, 250, 150);
    }

    @Override
    /**
     * Draws the screen, then the tooltip of the empty attachment slot under the mouse.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        for (int i = 0; i < this.field_147002_h.field_75151_b.size(); i++)
            if (this.field_147002_h.field_75151_b.get(i) instanceof AttachmentSlot) {
                AttachmentSlot slot = (AttachmentSlot) this.field_147002_h.field_75151_b.get(i);
                // A tooltip is drawn only when the mouse is over the 16 by 16 slot area,
                // func_111238_b and showToolTip are true, and func_75216_d is false. All six slots
                // built by ContainerAttachments set showToolTip through their text constructor.
                if (this.isMouseOverSlot(slot, mouseX, mouseY)) if (slot.func_111238_b()) if (slot.showToolTip)
                    if (!slot.func_75216_d()) {
                        int toolTipWidth = Minecraft.func_71410_x().field_71466_p.func_78256_a(slot.toolTip);
                        GuiUtils.drawRectWithShadow2(mouseX, mouseY - 10, slot.toolTipY, 10, Color.black, 100);

                        // toolTipY steps toward the text width plus 2 once per frame: up by 10
                        // while at least 10 short, then by 1, or down by 1 when above. For a width
                        // of 63 the target is 65, so from 0 it reaches 60 in six frames and 65 in
                        // five more.
                        if (slot.toolTipY < toolTipWidth + 2) {
                            int toolTipGap = toolTipWidth + 2 - slot.toolTipY;

                            if (toolTipGap >= 10) slot.toolTipY += 10;
                            else slot.toolTipY += 1;
                        }
                        else if (slot.toolTipY > toolTipWidth + 2) slot.toolTipY -= 1;

                        if (slot.toolTipY >= toolTipWidth + 2)
                            GuiUtils.renderText(slot.toolTip, mouseX + 1, mouseY - 9);
                    }
            }
    }

    private boolean isMouseOverSlot(Slot slotIn, int mouseX, int mouseY) {
        return this.func_146978_c(slotIn.field_75223_e, slotIn.field_75221_f, 16, 16, mouseX, mouseY);
    }
}
