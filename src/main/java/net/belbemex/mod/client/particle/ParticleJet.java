/*
 * Client-only effect that draws a textured jet model rather than a billboard, and only when
 * field_74347_j is on. func_70071_h_ adds 7 to position each tick, and func_70539_a uses position
 * as the model's x translation, so over its 800-tick life the model travels from -1200 to 4400.
 * The model's height follows the player's y relative to the world height, and its pitch swings
 * with Variables_Client.swing.
 */
package net.belbemex.mod.client.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.render.item.ModelReader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ParticleJet extends EntityFX {
	/**
	 * Starts at -1200 in the constructor; at 7 per update it passes 0 on the 172nd update.
	 */
	private float position = 0;

	public ParticleJet(World world, double x, double y, double z) {
		super(world, x, y, z, 0, 0, 0);
		this.field_70159_w *= 0.800000011920929;
		this.field_70181_x = 0;
		this.field_70179_y *= 0.800000011920929;
		this.field_70181_x = this.field_70146_Z.nextFloat() * 0.4F + 0.05F;
		this.field_70551_j = 1;
		this.field_70553_i = 1;
		this.field_70552_h = 1;
		this.field_70544_f *= this.field_70146_Z.nextFloat() * 2 + 0.2F;
		this.field_70145_X = true;
		this.field_70547_e = 800;
		int randomDivision = 5 + (int)(Math.random() * 10.0);
		position = -1200.0F;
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
		if (!Minecraft.func_71410_x().field_71474_y.field_74347_j) return;
		GL11.glPushMatrix();

		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71474_y.field_74347_j) {

			// Sets both lightmap coordinates to 240, so the model draws at full brightness
			// whatever its surroundings.
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240, 240);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			GL11.glDisable(GL11.GL_LIGHTING);

			mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/misc/jet.png"));

			ModelBeardieBase model = ModelReader.readModel(new ResourceLocation("deci", "models/misc/jet.bmodel"));
			GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
			// This runs after the 180° z rotation, so x and y move in the flipped frame. With
			// player y 70 and func_72800_K 256, the y offset is 70 - 226 = -156.
			GL11.glTranslatef(position, (float) mc.field_71439_g.field_70163_u - (field_70170_p.func_72800_K() - 30.0F), 0F);
			GL11.glRotatef(180F, 0F, 1F, 0F);

			float realTick = Variables_Client.swing * 4;
			// Pitch is in degrees within ±40; a swing of 15 gives sin(1)×40 ≈ 33.7.
			float val = (float)(Math.sin((realTick/60))*40);
			GL11.glRotated(val, 1 ,0, 0);

			model.func_78088_a(mc.field_71439_g, partialTicks, rotX, rotXZ, rotZ, rotYZ, 1F);
			GL11.glEnable(GL11.GL_ALPHA_TEST);
			GL11.glEnable(GL11.GL_LIGHTING);
		}
		GL11.glPopMatrix();
		// Rebinds the standard particle sheet after drawing, so particles rendered next are not
		// drawn with the jet texture.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("textures/particle/particles.png"));
	}

	@Override
	public void func_70071_h_() {
		// Advances even when field_70170_p is null, because it sits outside the check below.
		position += 7;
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

			// Replaces the damped value with a fixed 0.02, so the damping above has no lasting
			// effect on this field.
			this.field_70181_x = 0.02;
			func_70091_d(field_70159_w / 40, field_70181_x, field_70179_y / 40);

			if (this.field_70122_E)
			{
				this.field_70159_w *= 0.699999988079071;
				this.field_70179_y *= 0.699999988079071;
			}
		}
	}
}
