package net.belbemex.mod.client.gui.utilities;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * 2D drawing for the menus and the HUD (rectangles, images, scaled and outlined text, player
 * heads) and one billboard for particles. Colours given as hex strings are read like "0x232528".
 */
public class GuiUtils
{
    private static final ResourceLocation zombieTexture = new ResourceLocation("textures/entity/zombie/zombie.png");

    private static Minecraft mc()
    {
        return Minecraft.func_71410_x();
    }

    private static FontRenderer font()
    {
        return mc().field_71466_p;
    }

    /** A rectangle with a one-pixel shadow below and to the right; alpha 0..255. */
    public static void drawRectWithShadow2(int x, int y, int width, int height, Color color, int alpha)
    {
        int a = Math.max(0, Math.min(255, alpha)) << 24;
        Gui.func_73734_a(x + 1, y + 1, x + width + 1, y + height + 1, (a / 2 & 0xFF000000));
        Gui.func_73734_a(x, y, x + width, y + height, a | (color.getRGB() & 0xFFFFFF));
    }

    /** A rectangle with a shadow; alpha 0..1. */
    public static void drawRectWithShadow(int x, int y, int width, int height, String hexColor, float alpha)
    {
        drawRectWithShadow2(x, y, width, height, Color.decode(hexColor), (int) (alpha * 255));
    }

    /** A plain rectangle; alpha 0..1. */
    public static void drawRect(int x, int y, int width, int height, String hexColor, float alpha)
    {
        int a = (int) (Math.max(0f, Math.min(1f, alpha)) * 255) << 24;
        Gui.func_73734_a(x, y, x + width, y + height, a | (Color.decode(hexColor).getRGB() & 0xFFFFFF));
    }

    public static void drawImage(double x, double y, ResourceLocation image, double width, double height)
    {
        mc().func_110434_K().func_110577_a(image);
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78374_a(x, y + height, 0, 0, 1);
        t.func_78374_a(x + width, y + height, 0, 1, 1);
        t.func_78374_a(x + width, y, 0, 1, 0);
        t.func_78374_a(x, y, 0, 0, 0);
        t.func_78381_a();
    }

    public static void drawImageTransparent(double x, double y, ResourceLocation image, double width, double height)
    {
        drawImageTransparent(x, y, image, width, height, 1.0D);
    }

    public static void drawImageTransparent(double x, double y, ResourceLocation image, double width, double height, double alpha)
    {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4d(1, 1, 1, alpha);
        drawImage(x, y, image, width, height);
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /** The image centred on (centerX, centerY) at its size times scale. */
    public static void drawImageCenteredScaled(int centerX, int centerY, ResourceLocation image, int width, int height, double scale)
    {
        GL11.glPushMatrix();
        GL11.glTranslated(centerX, centerY, 0);
        GL11.glScaled(scale, scale, 1);
        drawImage(-width / 2.0D, -height / 2.0D, image, width, height);
        GL11.glPopMatrix();
    }

    /**
     * A flat image at a world position, turned to face the camera; width and height are in
     * hundredths of a block, times scale.
     */
    public static void drawPositionedImageInViewWithDepth(ResourceLocation image, double x, double y, double z, float scale, float width, float height, float alpha)
    {
        GL11.glPushMatrix();
        GL11.glTranslated(x - EntityFX.field_70556_an, y - EntityFX.field_70554_ao, z - EntityFX.field_70555_ap);
        GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0, 1, 0);
        if (mc().field_71451_h != null)
        {
            GL11.glRotatef(mc().field_71451_h.field_70125_A, 1, 0, 0);
        }
        GL11.glScalef(scale / 100f, -scale / 100f, scale / 100f);
        GL11.glDepthMask(false);
        drawImageTransparent(-width / 2, -height / 2, image, width, height, alpha);
        GL11.glDepthMask(true);
        GL11.glPopMatrix();
    }

    /** Mode 0 draws plain text, mode 1 with a shadow. */
    public static void drawTextScaled(String text, int x, int y, double scale, int mode)
    {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, 0);
        GL11.glScaled(scale, scale, 1);
        if (mode == 1)
        {
            font().func_78261_a(text, 0, 0, 0xFFFFFF);
        }
        else
        {
            font().func_78276_b(text, 0, 0, 0xFFFFFF);
        }
        GL11.glPopMatrix();
    }

    /** Text at half size with a black outline, as the HUD numbers are drawn. */
    public static void drawTextWithOutline(String text, int x, int y, int color)
    {
        GL11.glPushMatrix();
        GL11.glScaled(0.5D, 0.5D, 1);
        outline(text, x, y, color);
        GL11.glPopMatrix();
    }

    private static void outline(String text, int x, int y, int color)
    {
        String plain = text.replaceAll("\u00A7[0-9a-fA-F]", "");
        font().func_78276_b(plain, x + 1, y, color & 0xFF000000);
        font().func_78276_b(plain, x - 1, y, color & 0xFF000000);
        font().func_78276_b(plain, x, y + 1, color & 0xFF000000);
        font().func_78276_b(plain, x, y - 1, color & 0xFF000000);
        font().func_78276_b(text, x, y, color);
    }

    public static void renderText(String text, int x, int y)
    {
        font().func_78276_b(text, x, y, 0xFFFFFF);
    }

    public static void renderTextWithShadow(String text, int x, int y)
    {
        font().func_78261_a(text, x, y, 0xFFFFFF);
    }

    public static void renderCenteredTextScaled(String text, int centerX, int y, double scale, int color)
    {
        GL11.glPushMatrix();
        GL11.glTranslated(centerX, y, 0);
        GL11.glScaled(scale, scale, 1);
        font().func_78276_b(text, -font().func_78256_a(text) / 2, 0, color);
        GL11.glPopMatrix();
    }

    public static void renderCenteredTextScaledWithOutline(String text, int centerX, int y, double scale, int color)
    {
        renderCenteredTextScaledWithOutlineFade(text, centerX, y, scale, color, 100);
    }

    /** fade runs 0..100 (fully shown); the font skips nearly transparent text. */
    public static void renderCenteredTextScaledWithOutlineFade(String text, int centerX, int y, double scale, int color, int fade)
    {
        int alpha = Math.max(0, Math.min(100, fade)) * 255 / 100;
        if (alpha <= 4)
        {
            return;
        }
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glTranslated(centerX, y, 0);
        GL11.glScaled(scale, scale, 1);
        outline(text, -font().func_78256_a(text) / 2, 0, (alpha << 24) | (color & 0xFFFFFF));
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    /** The face of the player's skin, 16 pixels wide; the skin is looked up by name. */
    public static void renderPlayerHead(String name, int x, int y, String uuid)
    {
        drawHead(AbstractClientPlayer.func_110311_f(name), x, y);
    }

    /** The face of the zombie skin in place of the player's. */
    public static void renderZombieHead(int x, int y, String uuid)
    {
        drawHead(zombieTexture, x, y);
    }

    private static void drawHead(ResourceLocation skin, int x, int y)
    {
        mc().func_110434_K().func_110577_a(skin);
        GL11.glColor4f(1, 1, 1, 1);
        // The face sits at 8,8 on a 64x32 skin; the hat layer at 40,8 goes over it.
        for (int u : new int[] {8, 40})
        {
            Tessellator t = Tessellator.field_78398_a;
            t.func_78382_b();
            t.func_78374_a(x, y + 16, 0, u / 64.0D, 16 / 32.0D);
            t.func_78374_a(x + 16, y + 16, 0, (u + 8) / 64.0D, 16 / 32.0D);
            t.func_78374_a(x + 16, y, 0, (u + 8) / 64.0D, 8 / 32.0D);
            t.func_78374_a(x, y, 0, u / 64.0D, 8 / 32.0D);
            t.func_78381_a();
        }
    }

    /** 75 gives "01:15"; an hour or more gives "1:01:15". */
    public static String secondsToTimeFormatted(long seconds)
    {
        long s = Math.max(0, seconds);
        if (s >= 3600)
        {
            return String.format("%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format("%02d:%02d", s / 60, s % 60);
    }
}
