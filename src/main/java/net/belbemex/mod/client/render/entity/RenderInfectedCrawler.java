/*
 * Renders infected crawlers with one fixed texture. func_76986_a casts the entity to
 * EntityInfectedCrawler and passes it to renderCrawler, which hands it to the superclass drawing
 * code.
 */
package net.belbemex.mod.client.render.entity;

import net.belbemex.mod.common.entity.living.hostile.EntityInfectedCrawler;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderInfectedCrawler extends RenderLiving {

    public RenderInfectedCrawler(ModelBase model, float shadowSize) {
        super(model, shadowSize);
    }

    public void renderCrawler(EntityInfectedCrawler entityCrawler, double x, double y, double z, float yaw, float partialTickTime) {
        // Calling super here rather than this.func_76986_a avoids looping back through the
        // override below.
        super.func_76986_a(entityCrawler, x, y, z, yaw, partialTickTime);
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTickTime) {
        // An entity that is not an EntityInfectedCrawler throws ClassCastException at this cast.
        renderCrawler((EntityInfectedCrawler) entity, x, y, z, yaw, partialTickTime);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // A new ResourceLocation is created on every call, always naming the same texture.
        return new ResourceLocation("deci", "textures/model/entities/mob/infected/infectedCrawler_0.png");
    }

}
