/*
 * Renders boars with one fixed texture. The two overrides cast the generic entity to EntityBoar
 * and forward to typed helpers. shouldRenderPass returns -1 for every pass, so unlike RenderDoggo
 * it never asks for an extra pass.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.common.entity.living.natural.EntityBoar;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderBoar extends RenderLiving {

    private static final ResourceLocation boarTexture = new ResourceLocation("deci", "textures/model/entities/mob/boar/boar.png");

    /**
     * passModel is registered through func_77042_a after the main model and shadow size are set by
     * the superclass.
     */
    public RenderBoar(ModelBase model, ModelBase passModel, float shadowSize) {
        super(model, shadowSize);
        func_77042_a(passModel);
    }

    protected int shouldRenderPass(EntityBoar entity, int pass, float partialTicks) {
        return -1;
    }

    protected ResourceLocation getEntityTexture(EntityBoar entity) {
        return boarTexture;
    }

    @Override
    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
        // The cast means any entity that is not an EntityBoar throws ClassCastException here; the
        // same holds at the texture override below.
        return shouldRenderPass((EntityBoar) entity, pass, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return getEntityTexture((EntityBoar) entity);
    }

}
