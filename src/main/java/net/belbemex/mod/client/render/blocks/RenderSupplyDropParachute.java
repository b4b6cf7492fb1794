/*
 * Draws a parachute model at a fixed offset from the given position, using one texture from the
 * "deci" domain. The constructor builds the one model that every draw of this renderer reuses.
 */
package net.belbemex.mod.client.render.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.client.model.blocks.ModelSupplyDropParachute;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderSupplyDropParachute extends Render {

    private static final ResourceLocation textureLocation = new ResourceLocation("deci", "textures/model/blocks/supplydropparachute.png");

    private final ModelSupplyDropParachute model;

    public RenderSupplyDropParachute() {
        this.model = new ModelSupplyDropParachute();
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return textureLocation;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float partials, float scale) {
        // The push/pop pair keeps this translate and rotate from carrying over into whatever is
        // drawn next.
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x - 0.5f, (float) y + 0.8f, (float) z + 0.5f);
        func_110777_b(entity);
        // glRotatef normalizes its axis, so (0.1, 0, 0) acts as the unit X axis and this turns the
        // model 180 degrees about X.
        GL11.glRotatef(180, 0.1f, 0, 0);
        // No entity is passed to the model, and 0.0625 (1/16) is the scale handed to it.
        model.func_78088_a(null, 0, 0, -0.1f, 0, 0, 0.0625f);
        GL11.glPopMatrix();
    }

}
