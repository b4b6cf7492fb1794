package net.belbemex.mod.client.particle.placements;

import java.util.List;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * A burning flare placed in the world (the client's Variables_Client.flarePlacement): a glow at its
 * place until it burns out.
 */
public class PlacementFlare
{
    private static final ResourceLocation glow = new ResourceLocation("deci", "textures/particle/flare.png");

    public final double x, y, z;
    /** Client ticks left before it burns out. */
    public int timeLeft;

    public PlacementFlare(double x, double y, double z, int burnTicks)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.timeLeft = burnTicks;
    }

    /** Burns every flare one tick down and drops those that went out. */
    public static void tick(List<PlacementFlare> flares)
    {
        flares.removeIf(flare -> --flare.timeLeft <= 0);
    }

    public static void render(List<PlacementFlare> flares)
    {
        GL11.glDisable(GL11.GL_LIGHTING);
        for (PlacementFlare flare : flares)
        {
            // The glow flickers a little as it burns.
            float alpha = 0.8F + (float) Math.sin(flare.timeLeft * 0.7D) * 0.2F;
            GuiUtils.drawPositionedImageInViewWithDepth(glow, flare.x, flare.y + 0.3D, flare.z, 1.0F, 150.0F, 150.0F, alpha);
        }
        GL11.glEnable(GL11.GL_LIGHTING);
    }
}
