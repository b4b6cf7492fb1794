package net.belbemex.mod.client.model.weapon;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

import org.lwjgl.opengl.GL11;

/** A muzzle flash: three crossed flat blades, drawn bright and see-through. */
public class ModelFlame extends ModelBase
{
    private final ModelRenderer[] blades = new ModelRenderer[3];

    public ModelFlame()
    {
        for (int i = 0; i < blades.length; i++)
        {
            blades[i] = new ModelRenderer(this, 0, 0);
            blades[i].func_78790_a(-3.0F, -3.0F, 0.0F, 6, 6, 0, 0.0F);
            blades[i].field_78796_g = (float) (Math.PI / blades.length * i);
        }
    }

    /** The flash at (x, y, z) from the current place, in model units. */
    public void renderFull(float x, float y, float z)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, z);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        for (ModelRenderer blade : blades)
        {
            blade.func_78785_a(0.0625F);
        }
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }
}
