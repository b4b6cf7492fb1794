/*
 * Renders deer with one fixed texture and no extra passes. The typed shouldRenderPass and
 * getEntityTexture helpers sit behind overrides that cast the incoming entity to EntityDeer.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.common.entity.living.natural.EntityDeer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderDeer extends RenderLiving {

    private static final ResourceLocation deerTexture = new ResourceLocation("deci", "textures/model/entities/mob/deer/deer.png");

    /**
     * The pass model goes to func_77042_a once the superclass has stored the main model and shadow
     * size.
     */
    public RenderDeer(ModelBase model, ModelBase passModel, float shadowSize) {
        super(model, shadowSize);
        func_77042_a(passModel);
    }

    /**
     * Returns -1 whatever the pass, unlike RenderDoggo, which returns 1 for its wet and collar
     * passes.
     */
    protected int shouldRenderPass(EntityDeer entity, int pass, float partialTicks) {
        return -1;
    }

    protected ResourceLocation getEntityTexture(EntityDeer entity) {
        return deerTexture;
    }

    @Override
    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
        // An entity that is not an EntityDeer throws ClassCastException at this cast, and the same
        // holds at the texture override.
        return shouldRenderPass((EntityDeer) entity, pass, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return getEntityTexture((EntityDeer) entity);
    }

}
