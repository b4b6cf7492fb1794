/*
 * Builds a radio handset from a 4 by 7 by 2 body and a 1 by 5 by 1 antenna, and draws both.
 */
package net.belbemex.mod.client.model.item;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/** The supply-drop radio a player carries: a handset with its antenna. */
public class ModelSupplyDropRadio extends ModelBase
{
    private final ModelRenderer body;
    private final ModelRenderer antenna;

    public ModelSupplyDropRadio()
    {
        body = new ModelRenderer(this, 0, 0);
        body.func_78790_a(-2.0F, 0.0F, -1.0F, 4, 7, 2, 0.0F);
        // The body's texture area is 2 × (w + d) = 2 × (4 + 2) = 12 wide, so the antenna's starts
        // right beside it at u 12.
        antenna = new ModelRenderer(this, 12, 0);
        // The antenna spans x 1 to 2 and y -5 to 0, standing on top of the body's +x edge.
        antenna.func_78790_a(1.0F, -5.0F, -0.5F, 1, 5, 1, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entity, float time, float speed, float tick, float yaw, float pitch, float scale)
    {
        body.func_78785_a(scale);
        antenna.func_78785_a(scale);
    }
}
