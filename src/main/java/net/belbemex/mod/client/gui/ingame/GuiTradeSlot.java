/*
 * Draws and handles one row of the trade scroller for a single Trade. It shows the item name, buy
 * and sell prices with bottle-cap icons, an enlarged item icon, and Buy and Sell buttons coloured
 * by whether the player can afford or owns the item. GuiTrade sets the scroller and then calls
 * init, which builds the buttons from posX and posY and the player's data. A button click sends a
 * trade message to the server. Twenty render calls later the slot runs init again, and each render
 * also recolours the buttons.
 */
package net.belbemex.mod.client.gui.ingame;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.api.Buttons;
import net.belbemex.mod.client.gui.api.GuiCustomButton;
import net.belbemex.mod.client.gui.api.GuiScrollerSlot;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.living.traders.Trade;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Interactive_Trade;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiTradeSlot extends GuiScrollerSlot {
    private static final ResourceLocation UNREACHABLE_ICON = new ResourceLocation("deci", "textures/gui/menu/unreachable.png");
    /**
     * IDs that actionPerformed matches to choose the buy or sell message.
     */
    private static final int BUY_BTN = 123;
    private static final int SELL_BTN = 124;

    /**
     * Item stack drawn by renderBottleCap next to each price.
     */
    ItemStack cap = new ItemStack(Manager_Items.itemBottleCap);
    /**
     * Countdown in render calls; 0 means idle, and reaching 0 from 1 calls init again.
     */
    int reInit = 0;
    DeciPlayerData data;
    private GuiButton buyBtn, sellBtn;
    private ItemStack stack;
    private int buyCost, sellCost;
    private RenderItem itemRender;

    /**
     * A price of 0 or less means that side is not offered: no button is made, and the row shows a
     * "Cannot" line instead.
     */
    public GuiTradeSlot(Trade tr) {
        this.stack = tr.stack;
        this.buyCost = tr.buyPrice;
        this.sellCost = tr.sellPrice;
        this.itemRender = new RenderItem();
    }

    @Override
    public void clicked(int mouseX, int mouseY) {
        // Buttons only receive the click when the pointer is over this slot, so clicks meant for
        // other rows are ignored.
        if(isHovered(mouseX, mouseY)) {
            Buttons.click(buttons, mouseX, mouseY, this::actionPerformed);
        }
    }

    @Override
    protected void init() {
        super.init();

        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        EntityPlayer p = Minecraft.func_71410_x().field_71439_g;
        data = DeciPlayerData.get(p);

        // Buy is shown in the first colour when the cap count is below cost (4 caps against a cost
        // of 5, for example) and in the second colour otherwise. The row layout is 135 px right,
        // at y offsets 8 and 28.
        if (buyCost > 0) {
            this.buyBtn = addButton(new GuiCustomButton(BUY_BTN, posX + 135, posY + 8, 50, 16, "Buy",
                    (data.getBottleCaps() < buyCost) ? "0x686868" : "0x47d334"));
        }
        if (sellCost > 0) {
            // Sell uses the first colour when the inventory check for the trade item's type fails.
            this.sellBtn = addButton(new GuiCustomButton(SELL_BTN, posX + 135, posY + 28, 50, 16, "Sell",
                    (!p.field_71071_by.func_146028_b(stack.func_77973_b()) ? "0x686868" : "0x38a6d8")));
        }
    }

    /**
     * The parameters shadow the slot's posX and posY fields. Colour is reset to white at the end
     * so later drawing is not tinted.
     */
    public void renderBottleCap(int posX, int posY) {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_LIGHTING);
        {
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glEnable(GL11.GL_COLOR_MATERIAL);
            GL11.glEnable(GL11.GL_LIGHTING);
            RenderHelper.func_74520_c();
            {
                itemRender.func_77015_a(Minecraft.func_71410_x().field_71466_p, Minecraft.func_71410_x().field_71446_o, cap, posX, posY);
            }
            RenderHelper.func_74518_a();
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
        GL11.glPopMatrix();
    }

    @Override
    public void doRender(int mouseX, int mouseY) {
        super.doRender(mouseX, mouseY);

        GuiUtils.renderTextWithShadow(stack.func_82833_r(), posX + 45, posY + 8);
        GuiUtils.renderTextWithShadow("---------------", posX + 45, posY + 16);

        String buy = "";
        String sell = "";
        if (buyCost > 0) {
            buy = "Cost: " + EnumChatFormatting.YELLOW + buyCost;
            // The icon goes 2 px past the end of the text, which starts at 45: a price string 40
            // px wide puts the cap at posX + 87.
            renderBottleCap(posX + 47 + Minecraft.func_71410_x().field_71466_p.func_78256_a(buy), posY + 20);
        } else {
            buy = EnumChatFormatting.RED + "Cannot Purchase";
        }
        if (sellCost > 0) {
            sell = "Sell: " + EnumChatFormatting.YELLOW + sellCost;
            renderBottleCap(posX + 47 + Minecraft.func_71410_x().field_71466_p.func_78256_a(sell), posY + 32);
        } else {
            sell = EnumChatFormatting.RED + "Cannot Sell";
        }

        GuiUtils.renderTextWithShadow(buy, posX + 45, posY + 24);
        GuiUtils.renderTextWithShadow(sell, posX + 45, posY + 34);

        GL11.glColor4d(1, 1, 1, 1);

        // The item box is 37 px square at offset 6, matching the item icon below.
        GuiUtils.drawRectWithShadow(posX + 6, posY + 6, 37, 37, "0x555c68", 1);

        GL11.glPushMatrix();
        {
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glEnable(GL11.GL_COLOR_MATERIAL);
            GL11.glEnable(GL11.GL_LIGHTING);
            RenderHelper.func_74520_c();
            {
                GL11.glTranslatef(posX + 6, posY + 6, 0F);
                // A 16 px item icon times 2.3125 is exactly 37 px, so it fills the box drawn
                // above.
                GL11.glScalef(2.3125F, 2.3125F, 2.3125F);
                itemRender.func_77015_a(Minecraft.func_71410_x().field_71466_p, Minecraft.func_71410_x().field_71446_o, stack, 0, 0);
            }
            RenderHelper.func_74518_a();
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
        GL11.glPopMatrix();

        // Each render after a click counts down, so init runs again 20 render calls later and
        // rebuilds the buttons.
        if (reInit > 0) {
            reInit--;
            if (reInit == 0) {
                init();
            }
        }

        // Recolouring every frame keeps the buttons in step with the current cap count and
        // inventory between rebuilds. It depends on init having created each button whose price is
        // positive.
        if (data != null) {
            if (buyCost > 0)
                ((GuiCustomButton) buyBtn).buttonColor = (data.getBottleCaps() < buyCost ? "0x686868" : "0x47d334");

            if (sellCost > 0) {
                ((GuiCustomButton) sellBtn).buttonColor = (!data.getPlayer().field_71071_by.func_146028_b(stack.func_77973_b()) ? "0x686868" : "0x38a6d8");
            }
        }
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        super.actionPerformed(button);
        // Mode 0 buys and mode 1 sells; each sends the stack with the matching client-side price.
        // Any other button ID sends nothing but still starts the countdown.
        switch (button.field_146127_k) {
            case BUY_BTN:
                Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(0, stack, this.buyCost));
                break;
            case SELL_BTN:
                Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(1, stack, this.sellCost));
                break;
        }
        // A click during a running countdown resets it to 20.
        reInit = 20;
    }

    @Override
    protected int height() {
        // The row is 45 px tall, which covers the item box that ends at offset 43.
        return 45;
    }

    @Override
    public boolean canSelect() {
        return false;
    }
}
