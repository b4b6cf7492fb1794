/*
 * Renders the infected dog with one fixed texture, plus a second model drawn only while the dog is
 * wet and tinted gray by its brightness times its wet shading. The Entity and EntityLivingBase
 * overloads cast to EntityZombieDog and forward to the typed methods, so any other entity type
 * throws ClassCastException.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.common.entity.living.hostile.EntityZombieDog;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderInfectedDog extends RenderLiving {
	private static final ResourceLocation wolfCollarTextures = new ResourceLocation("textures/entity/wolf/wolf_collar.png");
	private static final String __OBFID = "CL_00001036";

	public RenderInfectedDog(ModelBase model, ModelBase passModel, float shadowSize) {
		super(model, shadowSize);
		// Gives the second model to the base renderer, which draws it only on passes where
		// shouldRenderPass returns a positive value.
		func_77042_a(passModel);
	}

	protected float handleRotationFloat(EntityZombieDog entity, float partialTicks) {
		return entity.getTailRotation();
	}

	protected int shouldRenderPass(EntityZombieDog entity, int pass, float partialTicks) {
		// Only pass 0 of a wet dog draws the second model. For example, brightness 0.8 and wet
		// shading 0.5 give a 0.4 gray tint, and returning -1 skips every other pass.
		if (pass == 0 && entity.isWolfWet()) {
			float f1 = entity.func_70013_c(partialTicks) * entity.getShadingWhileWet(partialTicks);
			func_110776_a(getEntityTexture(entity));
			GL11.glColor3f(f1, f1, f1);
			return 1;
		} else {
			return -1;
		}
	}
	
	protected ResourceLocation getEntityTexture(EntityZombieDog entity) {
		entity.getEntityData();
		return new ResourceLocation("deci", "textures/model/entities/mob/infected/dog/infected_dog_1.png");
	}

	protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
		return shouldRenderPass((EntityZombieDog) entity, pass, partialTicks);
	}

	@Override
	protected float func_77044_a(EntityLivingBase entity, float partialTicks) {
		return handleRotationFloat((EntityZombieDog) entity, partialTicks);
	}

	protected ResourceLocation func_110775_a(Entity entity) {
		return getEntityTexture((EntityZombieDog) entity);
	}
}
