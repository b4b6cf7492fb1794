/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelBiped (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.model;

/** The humanoid model: head, headwear, body, arms and legs (parts without boxes; nothing is drawn). */
public class ModelBiped extends ModelBase
{
    public ModelRenderer field_78116_c = new ModelRenderer(this, 0, 0);
    public ModelRenderer field_78114_d = new ModelRenderer(this, 0, 0);
    public ModelRenderer field_78115_e = new ModelRenderer(this, 0, 0);
    public ModelRenderer field_78112_f = new ModelRenderer(this, 0, 0);
    public ModelRenderer field_78113_g = new ModelRenderer(this, 0, 0);
    public ModelRenderer field_78123_h = new ModelRenderer(this, 0, 0);
    public ModelRenderer field_78124_i = new ModelRenderer(this, 0, 0);
    public int field_78119_l;
    public int field_78120_m;
    public boolean field_78117_n;
    public boolean field_78118_o;

    public ModelBiped()
    {
        this(0.0F);
    }

    public ModelBiped(float scale)
    {
        this(scale, 0.0F, 64, 32);
    }

    public ModelBiped(float scale, float yOffset, int textureWidth, int textureHeight)
    {
    }
}
