/*
 * Client screen for a banker trader that spans the whole window. It draws a hotbar strip, the
 * player's days left, the per-day cost with a bottle cap icon, a 24-slot grid and the static
 * trader entity. It offers one button that buys a day. func_73866_w_ replaces the constructor's
 * container with one built from the current screen size and recreates that button, whose id 0 is
 * what func_146284_a handles. A purchase checks the player's caps, updates DeciPlayerData on the
 * client and sends a Message_Interactive_Trade to the server.
 */
package net.belbemex.mod.client.gui.ingame;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.time.ZonedDateTime;
import java.util.Calendar;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiCustomButton;
import net.belbemex.mod.client.gui.container.ContainerBankerTrader;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.living.traders.EntityTraderMob;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Interactive_Trade;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(value = Side.CLIENT)
public class GuiBankerTrader extends InventoryEffectRenderer
{
    protected static final ResourceLocation inventoryBackgroundDeci = new ResourceLocation("deci", "textures/gui/container/inventory.png");
    private static final String __OBFID = "CL_00000761";

    /**
     * Static, so it is shared by every instance; when it is null the trader is simply not drawn.
     */
    public static EntityTraderMob trader = null;
    private static int tick = 0;

    public float mouseX, mouseY;

    EntityPlayer player;
    /**
     * A single bottle cap stack, reused by renderBottleCap on each frame as the cost icon.
     */
    ItemStack cap = new ItemStack(Manager_Items.itemBottleCap);

    private int cid;
    private int type = 0;

    public GuiBankerTrader(EntityPlayer player, int traderId, int type)
    {
        super(new ContainerBankerTrader(player.field_71071_by, !player.field_70170_p.field_72995_K, player, -1, -1, traderId, type));

        this.field_146291_p = true;
        this.player = player;
        cid = traderId;
        this.type = type;
    }

    @Override
    public void func_73876_c()
    {
        // Repeats the assignments made in func_73866_w_ on each call, keeping the first two fields
        // at 0 and the last two equal to field_146294_l and field_146295_m.
        this.field_147003_i = 0;
        this.field_147009_r = 0;
        this.field_146999_f = field_146294_l;
        this.field_147000_g = field_146295_m;
    }

    @Override
    public void func_73866_w_()
    {
        // Replaces the container the constructor built with -1 for both sizes by one built from
        // field_146294_l and field_146295_m, with the same player, trader id and type.
        field_147002_h = new ContainerBankerTrader(player.field_71071_by, !player.field_70170_p.field_72995_K, player, field_146294_l, field_146295_m, cid, type);
        this.field_147003_i = 0;
        this.field_147009_r = 0;
        this.field_146999_f = field_146294_l;
        this.field_147000_g = field_146295_m;
        // Clearing first keeps repeated calls from stacking copies of the button. Its id 0 is the
        // only id func_146284_a acts on, and super.func_73866_w_ runs last.
        this.field_146292_n.clear();
        GuiButton buyDay = new GuiCustomButton(0, this.field_146294_l / 2 - 119, this.field_146295_m / 2 - 45, 60, 20, "Add Day", "0x47d334");
        this.field_146292_n.add(buyDay);
        super.func_73866_w_();
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        this.field_146289_q.func_78276_b(I18n.func_135052_a("container.crafting", new Object[0]), 86, 16, 4210752);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // The slot quads in drawTexturedFullRect are drawn at this depth, so it must be set before
        // super draws the background.
        this.field_73735_i = -200.0F;
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        tick++;
    }

    public void bindSlotTex()
    {
        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("deci", "textures/gui/container/slot/slot_bank.png"));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        this.field_146297_k.func_110434_K().func_110577_a(inventoryBackgroundDeci);

        // Draws the 176 by 32 texture region starting at row 134, centred horizontally and 47
        // pixels above the bottom edge.
        func_73729_b(field_146294_l / 2 - 88, field_146295_m - 47, 0, 134, 176, 32);

        DeciPlayerData data = DeciPlayerData.get(player);
        // This 10, the cost in func_146284_a and the one Message_Interactive_Trade charges are
        // separate literals. Change them together.
        String cpd = "Cost Per Day: " + EnumChatFormatting.RED + "" + 10;
        field_146289_q.func_78276_b("Days Left: " + EnumChatFormatting.RED + "" + data.getBDays(), (this.field_146294_l / 2) - 119, (this.field_146295_m / 2) - 20, 14737632);
        field_146289_q.func_78276_b(cpd, (this.field_146294_l / 2) - 119, (this.field_146295_m / 2) - 5, 14737632);

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The icon's x is the text's left edge minus 1 plus the width of the cost line, so it sits
        // right after the number, 5 pixels higher than the text row.
        this.renderBottleCap((field_146294_l / 2) - 120 + Minecraft.func_71410_x().field_71466_p.func_78256_a(cpd), (this.field_146295_m / 2) - 10);

        // The slot texture must be bound before the loop, because drawTexturedFullRect only emits
        // vertices against whatever texture is bound.
        bindSlotTex();

        int size = 24;
        // The grid is 4 columns of 6. rows is (24 + 2) / 4 - 1 = 5, and y counts 0 to 5 before
        // moving to the next column. The x offset is 20 * (5 - row), so i = 6 starts column 1 at
        // xp - 81, yp - 1, and the last column sits at xp - 41.
        int rows = (size + 2) / 4 - 1;
        int row = 0;
        int y = 0;
        for (int i = 0; i < size; i++)
        {
            int xp = (field_146294_l / 2) - 100;
            int yp = (field_146295_m / 2) - 45;
            this.drawTexturedFullRect(xp - 20 * (rows - row) - 1, yp + (y * 20) - 1);
            if (y == 5)
            {
                row++;
                y = 0;
            }
            else
                y++;
        }

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        if (trader != null)
        {
            // The trader is placed three quarters across the width plus 20, and 20 pixels above
            // the bottom. Its scale is one eighth of width plus height, for example 140 for a 640
            // by 480 screen.
            renderMob(trader, field_146294_l / 2 + field_146294_l / 4 + 20, (field_146295_m / 2) + (field_146295_m / 2) - 20, (field_146294_l + field_146295_m) / 8);
        }
    }

    public void drawTexturedFullRect(int x, int y)
    {
        // Draws one 18 by 18 quad covering the whole bound texture (UV 0 to 1) at depth
        // field_73735_i with alpha blending, then disables blending and resets the colour.
        GL11.glEnable(GL11.GL_NORMALIZE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        final Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + 18, this.field_73735_i, 0, 1);
        tessellator.func_78374_a(x + 18, y + 18, this.field_73735_i, 1, 1);
        tessellator.func_78374_a(x + 18, y, this.field_73735_i, 1, 0);
        tessellator.func_78374_a(x, y, this.field_73735_i, 0, 0);
        tessellator.func_78381_a();

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        RenderHelper.func_74519_b();
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        int cost = 10;

        if (button.field_146127_k == 0)
        {
            DeciPlayerData data = DeciPlayerData.get(player);
            // The cost check reads the local cap count. This method itself never lowers that
            // count; it only adds a day and records the purchase time before sending the message.
            if (data.getBottleCaps() >= cost)
            {
                data.setDaysBought(data.getDaysBought() + 1);

                ZonedDateTime zdt = ZonedDateTime.now();

                data.setLastBoughtDate(Calendar.getInstance());
                data.getLastBoughtDate().set(Calendar.YEAR, zdt.getYear());
                // Calendar counts months from 0 and weekdays from Sunday = 1.
                data.getLastBoughtDate().set(Calendar.MONTH, zdt.getMonthValue() - 1);
                data.getLastBoughtDate().set(Calendar.DAY_OF_MONTH, zdt.getDayOfMonth());
                // java.time numbers Monday 1 to Sunday 7, so % 7 + 1 maps Sunday 7 to 1 and Monday
                // 1 to 2.
                data.getLastBoughtDate().set(Calendar.DAY_OF_WEEK, zdt.getDayOfWeek().getValue() % 7 + 1);

                Decimation.mainNetworkChannel.sendToServer(new Message_Interactive_Trade(2, null, cost));
            }
            else
            {
                player.func_146105_b(new ChatComponentText("You don't have enough bottle caps for that!"));
            }
        }
    }

    /**
     * Renders the trader entity on this screen
     */
    public void renderMob(EntityTraderMob entity, int x, int y, int scale)
    {
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);

        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 50.0F);
        GL11.glScalef(-scale, scale, scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);

        // The rotation fields and custom name are saved here and overwritten to a fixed pose with
        // no name for the draw. They are restored afterwards, so the live entity is left as it
        // was.
        float savedBodyYaw = entity.field_70761_aq;
        float savedYaw = entity.field_70177_z;
        float savedPitch = entity.field_70125_A;
        float savedPrevHeadYaw = entity.field_70758_at;
        float savedHeadYaw = entity.field_70759_as;
        float savedPrevYaw = entity.field_70126_B;
        String name = entity.func_94056_bM() ? entity.func_70005_c_() : "";

        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);

        RenderManager.field_78727_a.field_78735_i = 180.0F;

        entity.field_70761_aq = 0.0F;
        entity.field_70177_z = 25.0F;
        entity.field_70758_at = 25.0F;
        entity.field_70759_as = 25.0F;
        entity.field_70126_B = 25.0F;
        entity.func_94058_c("");
        // The model sways about the vertical axis by up to 30 degrees either way. For example, a
        // swing of 30 gives sin(120 / 120) * 30, about 25 degrees.
        float realTick = Variables_Client.swing * 4.0F;
        float swingAngle = (float) (Math.sin(realTick / 120F) * 30);
        GL11.glRotated(swingAngle, 0, 1, 0);
        RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);

        entity.field_70761_aq = savedBodyYaw;
        entity.field_70177_z = savedYaw;
        entity.field_70125_A = savedPitch;
        entity.field_70758_at = savedPrevHeadYaw;
        entity.field_70759_as = savedHeadYaw;
        entity.field_70126_B = savedPrevYaw;
        entity.func_94058_c(name);

        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glPopMatrix();
    }

    public void renderBottleCap(int posX, int posY)
    {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_LIGHTING);

        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_LIGHTING);

        RenderHelper.func_74520_c();

        this.field_146296_j.func_77015_a(Minecraft.func_71410_x().field_71466_p, Minecraft.func_71410_x().field_71446_o, this.cap, posX, posY);

        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();

    }

}
