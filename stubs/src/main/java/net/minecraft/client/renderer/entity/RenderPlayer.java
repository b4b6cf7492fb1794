/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderPlayer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Draws players; the models are looked up by reflection under their SRG names. */
public class RenderPlayer extends RendererLivingEntity
{
    public ModelBiped field_77109_a;
    public ModelBiped field_77108_b = new ModelBiped(1.0F);
    public ModelBiped field_77111_i = new ModelBiped(0.5F);

    public RenderPlayer()
    {
        super(new ModelBiped(0.0F), 0.5F);
        field_77109_a = (ModelBiped) field_77045_g;
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return null;
    }

    /** rotateCorpse */
    protected void func_77043_a(AbstractClientPlayer player, float limbSwing, float yaw, float partialTicks)
    {
    }

    /** renderEquippedItems */
    protected void func_77029_c(AbstractClientPlayer player, float partialTicks)
    {
    }
}
