/*
 * Runs a full-screen trading view for the mob held in the static trader field. Initialization
 * builds one GuiTradeSlot for each Trade registered for that mob's class and gives the slots to a
 * scroller. Each frame draws a dimmed backdrop, the swaying trader model and two currency boxes,
 * then the scroller, then the base screen. Clicks go to the scroller first, and on every update
 * with the left button up the scroller is sent a release.
 */
package net.belbemex.mod.client.gui.ingame;

import java.util.ArrayList;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiCustomScreen;
import net.belbemex.mod.client.gui.api.GuiScroller;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.common.entity.living.traders.EntityTraderMob;
import net.belbemex.mod.common.entity.living.traders.Trade;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiTrade extends GuiCustomScreen {

	/**
	 * Static, so every instance shares it. It must be set before the screen initializes, because
	 * initialization calls getClass on it; drawing skips the model when it is null.
	 */
	public static EntityTraderMob trader = null;
	public ResourceLocation iconBottlecap = new ResourceLocation("deci", "textures/gui/ingame/icon_bottlecap.png");
	public ResourceLocation iconBottlecapGold = new ResourceLocation("deci", "textures/gui/ingame/icon_bottlecapgold.png");
	private GuiScroller tradeScroller;

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		// The fifth argument is the height minus twice the third; for a height of 240 these come
		// to 30 and 240 - 60 = 180.
		tradeScroller = new GuiScroller(1, 20, field_146295_m / 8, 200, field_146295_m - ((field_146295_m / 8) * 2), this);

		ArrayList<GuiTradeSlot> trades = new ArrayList<GuiTradeSlot>();
		// The trade list registered for the trader's class must exist. Each slot gets the scroller
		// before its init runs and is collected in table order.
		for (Trade tr : EntityTraderMob.trades.get(trader.getClass()))
		{
			GuiTradeSlot ts = new GuiTradeSlot(tr);
			ts.scroller = tradeScroller;
			ts.init();
			trades.add(ts);
		}
		// The scroller receives an iterator over the finished list before its own initGui, so
		// every slot is already wired and initialized.
		tradeScroller.setSlotList(trades.iterator());

		tradeScroller.initGui();
	}

	@Override
	public void func_146284_a(GuiButton button)
	{
		super.func_146284_a(button);
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();

		// Sends a release on every tick the left button is up, so any drag the scroller tracks
		// stops once the button is no longer held.
		if (!Mouse.isButtonDown(0))
			tradeScroller.mouseReleased(0, 0);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The order sets the layering: backdrop and model first, the scroller over them, and the
		// base screen's widgets last.
		drawBackground(mouseX, mouseY, partialTicks);

		// Integer division: with a width of 320 this gives 40 - 80 = -40 when the mouse is at the
		// left edge and -80 at the right edge.
		Variables_Client.menuRotation = ((field_146294_l - mouseX) / 8) - 80;

		tradeScroller.drawScreen(mouseX, mouseY, partialTicks);

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		tradeScroller.mouseClicked(mouseX, mouseY, mouseButton);

		super.func_73864_a(mouseX, mouseY, mouseButton);
	}

	public void drawBackground(int mouseX, int mouseY, float partialTicks)
	{
		GuiUtils.drawRectWithShadow(0, 0, field_146294_l, field_146295_m, "0x232528", .7f);
		GL11.glPushMatrix();

		GL11.glPopMatrix();

		// For a 320 by 240 screen the model sits at x 240 + 20 = 260 and y 240 - 20 = 220, with
		// scale (320 + 240) / 8 = 70.
		if (trader != null)
			renderMob(trader, ((field_146294_l / 2) + (field_146294_l / 4)) + 20, (field_146295_m / 2) + (field_146295_m / 2) - 20, (field_146294_l + field_146295_m) / 8);

		// Both currency boxes are requested again on every frame, at offsets 20 and 40.
		GuiIngameCurrencyBox.createNew(20, iconBottlecap);
		GuiIngameCurrencyBox.createNewGold(40, iconBottlecapGold);
	}

	public void renderMob(EntityTraderMob entity, int x, int y, int scale)
	{
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glPushMatrix();

		GL11.glTranslatef(x, y, 50.0F);
		// Scaling x by -scale and then turning 180 degrees about z nets out to scale on x and
		// -scale on y, which stands the model upright in a y-down GUI.
		GL11.glScalef(-scale, scale, scale);
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);

		// save pre-render angle and reset mob's look dir
		float savedBodyYaw = entity.field_70761_aq;
		float savedYaw = entity.field_70177_z;
		float savedPitch = entity.field_70125_A;
		float savedPrevHeadYaw = entity.field_70758_at;
		float savedHeadYaw = entity.field_70759_as;
		float savedPrevYaw = entity.field_70126_B;
		// A mob with no custom name saves an empty string, so restoring gives it an empty name
		// again. Any custom name is blanked only for this draw.
		String savedName = entity.func_94056_bM() ? entity.func_70005_c_() : "";

		// Lighting is switched on between two opposite 135 degree turns, so the light direction is
		// rotated while the model's orientation is not.
		GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
		RenderHelper.func_74519_b();
		GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);

		GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);

		RenderManager.field_78727_a.field_78735_i = 180.0F;

		// The fixed angles give a steady pose on every frame whatever the mob is doing in the
		// world. The saved values put the live entity back afterwards.
		entity.field_70761_aq = 0;
		entity.field_70177_z = 25;
		entity.field_70758_at = 25;
		entity.field_70759_as = 25;
		entity.field_70126_B = 25;
		entity.func_94058_c("");

		// The sway stays within 30 degrees either side; for example, swing 30 gives sin(120 / 120)
		// * 30, which is about 25.2 degrees.
		float realTick = Variables_Client.swing * 4;
		float val = (float) (Math.sin(realTick / 120) * 30);

		GL11.glRotated(val, 0d, 1d, 0d);
		RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);

		//restore
		entity.field_70761_aq = savedBodyYaw;
		entity.field_70177_z = savedYaw;
		entity.field_70125_A = savedPitch;
		entity.field_70758_at = savedPrevHeadYaw;
		entity.field_70759_as = savedHeadYaw;
		entity.field_70126_B = savedPrevYaw;
		entity.func_94058_c(savedName);

		GL11.glPopMatrix();
		// Lighting and normal rescaling are turned off, and texturing is disabled on the other
		// texture unit before control returns to the default unit, so later GUI drawing starts
		// from the usual state.
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	}
}
