/*
 * Client-only smoke effect: draws one of four randomly chosen explosionsmoke images as a 300×300
 * billboard, fading in and then out, for up to 300 ticks. func_70071_h_ advances field_70546_d
 * each tick, and func_70539_a reads it to decide whether alpha rises or falls.
 */
package net.belbemex.mod.client.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ParticleExplosionSmoke extends EntityFX {

	private int index = 1;
	private float alpha = 1;

	public ParticleExplosionSmoke(World world, double x, double y, double z) {
		super(world, x, y, z, 0, 0, 0);
		Random rand = new Random();
		this.field_70159_w *= 0.800000011920929;
		this.field_70181_x = 0;
		this.field_70179_y *= 0.800000011920929;
		this.field_70181_x = this.field_70146_Z.nextFloat() * 0.4F + 0.05F;
		this.field_70551_j = 1;
		this.field_70553_i = 1;
		this.field_70552_h = 1;
		this.field_70544_f *= this.field_70146_Z.nextFloat() * 2 + 0.2F;
		this.field_70145_X = true;
		this.field_70547_e = 300;
		// Yields 1..4, which selects explosionsmoke1.png to explosionsmoke4.png.
		index = 1 + rand.nextInt(4);
		alpha = 0;
	}

	@Override
	public int func_70070_b(float partialTicks) {
		float f1 = ((float)this.field_70546_d + partialTicks) / (float)this.field_70547_e;
		if (f1 < 0.0F)
		{
			f1 = 0.0F;
		}

		if (f1 > 1.0F)
		{
			f1 = 1.0F;
		}

		// Full block light, sky light taken from the world
		int brightness = this.field_70170_p != null ? super.func_70070_b(partialTicks) : 0;
		short blockLight = 240;
		// Bits 16–23 carry the sky value: 0x00A00020 gives 0xA0 and a result of 0x00A000F0. A null
		// field_70170_p gives a result of just 240.
		int skyLight = brightness >> 16 & 255;
		return blockLight | skyLight << 16;
	}

	@Override
	public int func_70537_b() {
		return 3;
	}

	@Override
	public float func_70013_c(float partialTicks) {
		return 1;
	}

	@Override
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
		GL11.glPushMatrix();
		GL11.glPushAttrib(GL11.GL_TEXTURE_BIT);
		// Alpha changes per render call, not per tick: three calls before age 5 reach 0.12, and
		// 240 more calls at -0.0005 then bring it back to 0.
		if (field_70546_d < 5)
			alpha += 0.04F;
		else
			alpha -= 0.0005F;
		// Depth writes stay off while the translucent image draws, so it does not hide things
		// drawn after it.
		GL11.glDepthMask(false);
		GuiUtils.drawPositionedImageInViewWithDepth(new ResourceLocation("deci", "textures/particle/explosionsmoke" + index + ".png"), field_70165_t, field_70163_u + 0.2, field_70161_v, 1.0f, 300.0f, 300.0f, alpha);
		GL11.glDepthMask(true);
		GL11.glPopAttrib();
		GL11.glPopMatrix();
	}

	@Override
	public void func_70071_h_() {
		if (this.field_70170_p != null) {
			this.field_70169_q = this.field_70165_t;
			this.field_70167_r = this.field_70163_u;
			this.field_70166_s = this.field_70161_v;

			// The comparison happens before the increment, so the particle dies on the update
			// where the age was already 300.
			if (this.field_70546_d++ >= this.field_70547_e) {
				this.func_70106_y();
			}

			this.field_70159_w *= 0.9990000128746033;
			this.field_70181_x *= 0.9990000128746033;
			this.field_70179_y *= 0.9990000128746033;

			if (this.field_70122_E)
			{
				this.field_70159_w *= 0.699999988079071;
				this.field_70179_y *= 0.699999988079071;
			}
		}
	}


}
