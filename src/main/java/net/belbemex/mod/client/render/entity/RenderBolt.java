/*
 * Draws EntityBolt projectiles and ignores any other entity. Each draw moves to the given
 * position, turns by the interpolated yaw and pitch, scales, binds the crossbow texture and draws
 * a model read from a .bmodel file. The model is read on the first draw and kept per renderer
 * instance.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.render.item.ModelReader;
import net.belbemex.mod.common.entity.projectile.EntityBolt;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderBolt extends Render {

    private static final ResourceLocation bazookaTexture = new ResourceLocation("ctb:textures/model/guns/rockets/bazooka/bazooka.png");
    private static HashMap<String, ModelBeardieBase> modelCache = new HashMap<String, ModelBeardieBase>();

    /**
     * Stays null until the first EntityBolt is drawn.
     */
    ModelBeardieBase model;

    public RenderBolt()
    {

    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        if (entity instanceof EntityBolt ) {
            GL11.glPushMatrix();

            // Lifts the bolt 0.2 above the given y.
            GL11.glTranslatef((float) x, (float) y + .2f, (float) z);

            // Blends the previous and current yaw by partialTicks and adds 90: previous 10,
            // current 30, partialTicks 0.5 gives 20 + 90 = 110 degrees about Y.
            GL11.glRotatef(entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks + 90.0F, 0.0F, 1.0F, 0.0F);
            // Pitch is blended the same way but applied about Z, because the yaw turn above has
            // already lined the model up.
            GL11.glRotatef(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks, 0.0F, 0.0F, 1.0F);

            float scale = 0.7f;
            GL11.glScalef(scale, scale, scale);

            this.func_110776_a(new ResourceLocation("deci", "textures/model/guns/crossbow/crotchbow/crotchbow.png"));
            // The negative X and Y factors mirror the model on those axes; combined with the 0.7
            // above, each axis ends up scaled by 0.77 in size.
            GL11.glScalef(-1.1F, -1.1F, 1.1F);

            // The bolt model is loaded lazily on first render
            if (model == null) {
                model = ModelReader.readModel(new ResourceLocation("deci:models/bullets/crotchbolt.bmodel"));
            }

            // 0.0625 (1/16) is the scale passed to the model.
            model.func_78088_a(entity, 0, 0, -0.1F, 0, 0, 0.0625F);

            GL11.glPopMatrix();
        }
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return bazookaTexture;
    }

}
