/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelRenderer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** One part of a model: pose and children are kept; rendering does nothing. */
public class ModelRenderer
{
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78807_k;
    public float field_82908_p;
    public List<ModelRenderer> field_78805_m;

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY)
    {
    }

    /** addBox */
    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale)
    {
    }

    /** setRotationPoint */
    public void func_78793_a(float x, float y, float z)
    {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    /** addChild */
    public void func_78792_a(ModelRenderer child)
    {
        if (field_78805_m == null)
        {
            field_78805_m = new ArrayList<ModelRenderer>();
        }
        field_78805_m.add(child);
    }

    /** render */
    public void func_78785_a(float scale)
    {
    }
}
