/*
 * Builds a player parachute from a 48 by 2 by 24 canopy raised 40 units and four lines, each 38
 * long, hanging from its underside, and draws all five boxes at the given scale.
 */
package net.belbemex.mod.client.model.item;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/** The parachute over a falling player: a canopy and four lines down to the shoulders. */
public class ModelParachute extends ModelBase
{
    private final ModelRenderer canopy;
    private final ModelRenderer[] lines = new ModelRenderer[4];

    public ModelParachute()
    {
        canopy = new ModelRenderer(this, 0, 0);
        canopy.func_78790_a(-24.0F, -2.0F, -12.0F, 48, 2, 24, 0.0F);
        canopy.func_78793_a(0.0F, -40.0F, 0.0F);
        for (int i = 0; i < 4; i++)
        {
            // A box's texture area is d + h tall, 24 + 2 = 26 for the canopy, so the lines'
            // texture starts just below it at v 26.
            lines[i] = new ModelRenderer(this, 0, 26);
            lines[i].func_78790_a(-0.5F, 0.0F, -0.5F, 1, 38, 1, 0.0F);
            // Even i sits on the -x side and i below 2 on the -z side, giving corners at x ±20, z
            // ±10.
            lines[i].func_78793_a(i % 2 == 0 ? -20.0F : 20.0F, -40.0F, i < 2 ? -10.0F : 10.0F);
            // Each line leans in toward the shoulders.
            lines[i].field_78808_h = i % 2 == 0 ? -0.45F : 0.45F;
            lines[i].field_78795_f = i < 2 ? 0.2F : -0.2F;
        }
    }

    @Override
    public void func_78088_a(Entity entity, float time, float speed, float tick, float yaw, float pitch, float scale)
    {
        canopy.func_78785_a(scale);
        for (ModelRenderer line : lines)
        {
            line.func_78785_a(scale);
        }
    }
}
