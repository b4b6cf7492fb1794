/*
 * Draws a full-screen progress view while an update downloads, reading all values from static
 * fields on Utils_Updater every frame. The backdrop is translucent when field_71441_e is set and
 * opaque otherwise. The intro banner, a do-not-close warning, the file name and size, two
 * translated paragraphs, the percentage and a downloaded/total readout are stacked around the
 * centre, all shifted by yChange. A progress bar spans the middle half of the width, with a
 * flickering green flare at the end of its fill.
 */
package net.belbemex.mod.client.gui.menu;

import java.awt.Color;
import java.util.Random;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.api.GuiCustomScreen;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class Gui_Updating
extends GuiCustomScreen
{
	

	/* Background Stuff */

	private final static int image_logo_width = 247;
	private final static int image_logo_height = 116;
	private final static int image_affiliate_width = 98;
	private final static int image_affiliate_height = 22;
	/* Functional Stuff */
	
	private boolean init = false;


	
	public void func_73866_w_()
	{
        super.func_73866_w_();
	}

	


	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);

        // spacing is a quarter of the width and the bar is half, so the bar runs from width/4 to
        // 3*width/4; with width 854 that is 213 to 639.
        int spacing = field_146294_l / 4;
        int barSize = spacing * 2;
        int yChange = -20;
    	
    	int percentage = Utils_Updater.updatePercentageInt;
    	// Multiplying before dividing keeps integer precision: 426 * 37 / 100 gives 157, whereas
    	// 37 / 100 alone would truncate to 0.
    	int properSize = barSize * percentage / 100;
        
        // Over a loaded world the backdrop alpha is 150; otherwise it is fully opaque at 255.
        if (Minecraft.func_71410_x().field_71441_e != null)
		GuiUtils.drawRectWithShadow2(0, 0, field_146294_l, field_146295_m, Color.black, 150);
        else
		GuiUtils.drawRectWithShadow2(0, 0, field_146294_l, field_146295_m, Color.black, 255);	
		
        GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 255);
	    ScaledResolution sR = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
	    FontRenderer fr = field_146297_k.field_71466_p;
	    
	    String donotclose = I18n.func_135052_a("menu.updating.donotclose", new Object[0]);
	    String downloading = I18n.func_135052_a(EnumChatFormatting.RED + "Downloading: " + EnumChatFormatting.GREEN + Utils_Updater.fileName + EnumChatFormatting.RED + 
			" (" + Utils_Updater.updateSize + "mb)", new Object[0]);
	    String secondParagraph = I18n.func_135052_a("menu.updating.paragraph1", new Object[0]);
	    String thirdParagraph = I18n.func_135052_a("menu.updating.paragraph2", new Object[0]);
	    // Removes a fixed download prefix from the text, so only the rest of the file name shows.
	    downloading = downloading.replace("http://www.modsite.example/download/", "");
	    String downloadingParagraph = I18n.func_135052_a("menu.updating.downloading", new Object[0]) + " " + Utils_Updater.updatePercentage;
	    String downloadingFileSize = EnumChatFormatting.GRAY + "" + Utils_Updater.updateSizeDownloaded + "mb" + EnumChatFormatting.GREEN + "/" + EnumChatFormatting.GRAY +  "" + Utils_Updater.updateSize + "mb";
    	if (Variables_Client.isBattlegrounds) {
    		GuiUtils.drawImageTransparent(sR.func_78326_a() / 2 - 123, sR.func_78328_b() / 2 - 58 + yChange, new ResourceLocation("deci", "textures/gui/menu/banner_intro_battlegrounds.png"), 247.0D, 116.0D);
    	} else {
    		GuiUtils.drawImageTransparent(sR.func_78326_a() / 2 - 123, sR.func_78328_b() / 2 - 58 + yChange, new ResourceLocation("deci", "textures/gui/menu/banner_intro.png"), 247.0D, 116.0D);
    	}
    	GuiUtils.drawTextScaled(EnumChatFormatting.RED + donotclose, field_146294_l / 2 - fr.func_78256_a(donotclose) / 2, 30 + yChange, 1.0D, 1);
    	GuiUtils.renderCenteredTextScaled(downloading, field_146294_l / 2, field_146295_m / 2 + 55 + yChange, 0.75D, 16777215);
    	// The x value is the centre minus (half the width minus an eighth), which is the centre
    	// minus 3/8 of the unscaled width; a width of 80 gives centre - 30.
    	GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + secondParagraph, field_146294_l / 2 - (fr.func_78256_a(secondParagraph) / 2 - fr.func_78256_a(secondParagraph) / 8), field_146295_m / 2 + 65 + yChange, 0.75D, 0);
    	GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + thirdParagraph, field_146294_l / 2 - (fr.func_78256_a(thirdParagraph) / 2 - fr.func_78256_a(thirdParagraph) / 8), field_146295_m / 2 + 72 + yChange, 0.75D, 0);
    	GuiUtils.drawTextScaled(EnumChatFormatting.GREEN + downloadingParagraph, field_146294_l / 2 - (fr.func_78256_a(downloadingParagraph) / 2 - fr.func_78256_a(downloadingParagraph) / 8), field_146295_m / 2 + 84 + yChange, 0.75D, 0);
    	GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + downloadingFileSize, field_146294_l / 2 - (fr.func_78256_a(downloadingFileSize) / 2 - fr.func_78256_a(downloadingFileSize) / 8), field_146295_m / 2 + 102 + yChange, 0.75D, 0);
    	// The track is 3 pixels high. The fill starts 1 pixel in and 1 pixel down and is
    	// properSize - 2 long, so at 100% it stops 1 pixel short of each end.
    	GuiUtils.drawRectWithShadow2(spacing, field_146295_m / 2 + 94 + yChange, barSize, 3, Color.DARK_GRAY, 255);
    	GuiUtils.drawRectWithShadow2(spacing + 1, field_146295_m / 2 + 95 + yChange, properSize - 2, 1, Color.GREEN, 255);
	
		GL11.glPushMatrix();
		// A new Random each frame gives a value in [0.5, 2.0), passed as the flare's last
		// argument, so the flare changes from frame to frame.
		Random rand = new Random();
		float result = rand.nextFloat() * 1.5f + 0.5f;
		GL11.glEnable(GL11.GL_BLEND);
	    GL11.glEnable(GL11.GL_ALPHA_TEST);
	     
	    // The 60-pixel flare is placed relative to the fill end; at width 854 and 50%, x is 213 -
	    // 37 + 213 = 389.
	    GuiUtils.drawImageTransparent(spacing - 37 + properSize, field_146295_m / 2 + 68 + yChange, new ResourceLocation("deci", "textures/gui/menu/greenflare.png"), 60.0D, 60.0D, result);
	    GL11.glPopMatrix();
	    GL11.glDisable(GL11.GL_BLEND);
		
		// This pop matches the push at the top of the method; the inner push/pop pair wraps only
		// the flare.
		GL11.glPopMatrix();
	}
	
	
}
