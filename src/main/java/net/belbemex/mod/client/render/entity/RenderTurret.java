/*
 * Draws a turret in three parts, all scaled to 0.8 and flipped on X and Y: a head model that turns
 * with the turret's yaw, a muzzle flame on the head while its flash timer is positive, and a stand
 * that does not rotate. Each part sits in its own push/pop pair, so one part's translations never
 * carry into the next.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.model.weapon.ModelFlame;
import net.belbemex.mod.client.render.item.ModelReader;
import net.belbemex.mod.common.entity.world.EntityTurret;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderTurret extends Render {
	
    /**
     * Both models are read once, when the renderer is built, and reused for every turret it draws.
     */
    public ModelBeardieBase turretHeadModel = ModelReader.readModel(new ResourceLocation("deci:models/misc/turretHead.bmodel"));
    public ModelBeardieBase turretStandModel = ModelReader.readModel(new ResourceLocation("deci:models/misc/turretStand.bmodel"));
    public ModelFlame flame = new ModelFlame();

    public RenderTurret() {
        this.field_76989_e = 0.5F;
    }

    public void doRender(EntityTurret turret, double x, double y, double z, float yaw, float partialTicks) {
		GL11.glPushMatrix();
			GL11.glTranslatef((float)x, (float)y, (float)z);
			float scale = 0.8f;
			GL11.glScalef(scale, scale, scale);
			// After this flip, negative Y offsets move upward. The flame's -1.55 lands 1.55 × 0.8
			// = 1.24 above the origin, and the stand's -1.4 lands 1.12 above it.
			GL11.glScalef(-1F, -1F, 1F);
	
			GL11.glPushMatrix();
			GL11.glPushMatrix(); // Head model
				// The flame is drawn inside this rotation, so it turns with the head. The stand is
				// drawn after the pop and keeps its fixed orientation.
				GL11.glRotated(turret.field_70177_z, 0.0D, 1.0D, 0.0D);
				
				// Flash on top
				GL11.glPushMatrix();
				if(turret.getFlashTimer() > 0) {
					GL11.glTranslatef(0.92f, -1.55f, 0.0f);
					flame.renderFull(0f, 0f, 0f);
				}
				GL11.glPopMatrix(); // End Flash on top
				
				this.func_110777_b(turret);
				turretHeadModel.func_78088_a(turret, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
			GL11.glPopMatrix(); // End Head Model

			GL11.glPushMatrix(); // Stand Model
				GL11.glTranslated(-0.23d, 0d, 0d);
				GL11.glTranslated(0d, -1.4d, 0d);
				this.func_110777_b(turret);
				turretStandModel.func_78088_a(turret, (float)x, (float)y, (float)z, yaw, partialTicks, 0.0625f);
			GL11.glPopMatrix(); // End Stand Model
			GL11.glPopMatrix();
		GL11.glPopMatrix();
    }

    protected ResourceLocation getEntityTexture(EntityTurret turret) {
        return new ResourceLocation("deci", "textures/model/entities/world/turret.png");
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return getEntityTexture((EntityTurret) entity);
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((EntityTurret) entity, x, y, z, yaw, partialTicks);
    }
}
