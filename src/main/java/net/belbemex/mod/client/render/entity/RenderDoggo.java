/*
 * Renders EntityDoggo with a per-entity skin texture, a tail angle from getTailRotation and up to
 * two extra passes. Pass 0 redraws the skin darkened while the entity is wet, and pass 1 draws the
 * vanilla collar texture tinted by collar colour. Each override casts the entity to EntityDoggo
 * and forwards it to a typed helper.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.common.entity.living.natural.EntityDoggo;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderDoggo extends RenderLiving {

    private static final ResourceLocation wolfCollarTextures = new ResourceLocation("textures/entity/wolf/wolf_collar.png");
    private static final String __OBFID = "CL_00001036";

    public RenderDoggo(ModelBase model, ModelBase passModel, float shadowSize) {
        super(model, shadowSize);
        func_77042_a(passModel);
    }

    protected float handleRotationFloat(EntityDoggo entity, float partialTicks) {
        return entity.getTailRotation();
    }

    protected int shouldRenderPass(EntityDoggo entity, int pass, float partialTicks) {
        // Brightness multiplies func_70013_c by getShadingWhileWet: 0.8 times 0.75 gives a grey of
        // 0.6. Returning 1 asks for the pass to be drawn.
        if (pass == 0 && entity.isWolfWet()) {
            float f1 = entity.func_70013_c(partialTicks) * entity.getShadingWhileWet(partialTicks);
            func_110776_a(getEntityTexture(entity));
            GL11.glColor3f(f1, f1, f1);
            return 1;
        } else if (pass == 1 && entity.func_70909_n()) {
            func_110776_a(wolfCollarTextures);
            int j = entity.getCollarColor();
            GL11.glColor3f(EntitySheep.field_70898_d[j][0], EntitySheep.field_70898_d[j][1], EntitySheep.field_70898_d[j][2]);
            return 1;
        } else {
            // Any other pass, or a pass whose condition fails, returns -1.
            return -1;
        }
    }

    protected ResourceLocation getEntityTexture(EntityDoggo entity) {
        entity.getEntityData();

        // The path ends in the skin number, so skin 3 gives doggo3.png; a new ResourceLocation is
        // built on each call.
        return new ResourceLocation("deci", "textures/model/entities/mob/doggo/doggo" + entity.getSkin() + ".png");
    }

    @Override
    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
        return shouldRenderPass((EntityDoggo) entity, pass, partialTicks);
    }

    @Override
    protected float func_77044_a(EntityLivingBase entity, float partialTicks) {
        // Whatever getTailRotation returns is used directly, with no interpolation by
        // partialTicks.
        return handleRotationFloat((EntityDoggo) entity, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return getEntityTexture((EntityDoggo) entity);
    }

}
