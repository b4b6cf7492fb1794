/*
 * Builds a supply-drop parachute from a flat 64 by 3 by 64 canopy raised 48 units and four thin
 * lines, each 44 long, hanging from its underside near the corners, and draws all five boxes at
 * the given scale.
 */
package net.belbemex.mod.client.model.blocks;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/** The parachute over a falling supply crate: a canopy and a line to each top corner. */
public class ModelSupplyDropParachute extends ModelBase
{
    private final ModelRenderer canopy;
    private final ModelRenderer[] lines = new ModelRenderer[4];

    public ModelSupplyDropParachute()
    {
        canopy = new ModelRenderer(this, 0, 0);
        canopy.func_78790_a(-32.0F, -3.0F, -32.0F, 64, 3, 64, 0.0F);
        canopy.func_78793_a(0.0F, -48.0F, 0.0F);
        for (int i = 0; i < 4; i++)
        {
            lines[i] = new ModelRenderer(this, 0, 0);
            lines[i].func_78790_a(-0.5F, 0.0F, -0.5F, 1, 44, 1, 0.0F);
            // Even i sits on the -x side and i below 2 on the -z side, so indices 0 to 3 hang at
            // (-28, -28), (28, -28), (-28, 28), (28, 28).
            lines[i].func_78793_a(i % 2 == 0 ? -28.0F : 28.0F, -48.0F, i < 2 ? -28.0F : 28.0F);
            // The tilt signs mirror the position signs, so each line leans the same way relative
            // to the centre.
            lines[i].field_78808_h = i % 2 == 0 ? -0.5F : 0.5F;
            lines[i].field_78795_f = i < 2 ? 0.5F : -0.5F;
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
