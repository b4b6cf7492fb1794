/*
 * Client-only muzzle smoke: a 50×50 billboard using one of four random muzzlesmoke images, drawn
 * only when field_74347_j is on and at full lightmap brightness. It moves by a fixed 0.03 per tick
 * on its second axis and fades in for a few frames, then out quickly. func_70071_h_ kills it after
 * 150 ticks.
 */
package net.belbemex.mod.client.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ParticleMuzzleSmoke extends EntityFX {
	private int index = 1;
	private float alpha = 1;

	public ParticleMuzzleSmoke(World world, double x, double y, double z) {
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
		this.field_70547_e = 150;
		// nextInt(4) gives 0..3, so index is 1..4.
		index = 1 + rand.nextInt(4);
		alpha = 0;
	}

	@Override
	public int func_70070_b(float partialTicks) {
		float f1 = ((float) this.field_70546_d + partialTicks) / (float) this.field_70547_e;
		if (f1 < 0.0F) {
			f1 = 0.0F;
		}

		if (f1 > 1.0F) {
			f1 = 1.0F;
		}

		// Full block light, sky light taken from the world
		int brightness = this.field_70170_p != null ? super.func_70070_b(partialTicks) : 0;
		short blockLight = 240;
		// The sky value sits in bits 16–23: 0x00C00010 gives 0xC0 and a result of 0x00C000F0.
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
		Minecraft mc = Minecraft.func_71410_x();
		// Returning here, before any push, keeps the GL matrix and attribute stacks balanced.
		if (!mc.field_71474_y.field_74347_j) return;
		GL11.glPushMatrix();
		GL11.glPushAttrib(GL11.GL_TEXTURE_BIT);

		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240F, 240F);
		// Alpha changes per render call: four calls before age 5 reach 0.048, and four more at
		// -0.014 take it below 0, so this smoke fades within a handful of frames.
		if (field_70546_d < 5)
			alpha += 0.012F;
		else
			alpha -= 0.014F;
		// Depth writes are off so the translucent image does not occlude what is drawn after it.
		GL11.glDepthMask(false);
		GuiUtils.drawPositionedImageInViewWithDepth(new ResourceLocation("deci", "textures/particle/muzzlesmoke" + index + ".png"), field_70165_t, field_70163_u + 0.5, field_70161_v, 1.0f, 50.0f, 50.0f, alpha);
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

			if (this.field_70546_d++ >= this.field_70547_e) {
				this.func_70106_y();
			}

			this.field_70159_w *= 0.9990000128746033;
			this.field_70181_x *= 0.9990000128746033;
			this.field_70179_y *= 0.9990000128746033;

			// Set to a fixed value after the damping, so func_70091_d gets 0.03 as its second
			// argument, while x and z are cut to a fortieth.
			this.field_70181_x = 0.03;
			this.func_70091_d(field_70159_w / 40, field_70181_x, field_70179_y / 40);

			if (this.field_70122_E) {
				this.field_70159_w *= 0.699999988079071;
				this.field_70179_y *= 0.699999988079071;
			}
		}

	}
}
