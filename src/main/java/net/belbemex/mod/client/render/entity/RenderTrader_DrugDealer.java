/*
 * Draws the drug dealer trader with the inherited biped rendering, supplying only a fixed skin
 * from the deci namespace.
 */
package net.belbemex.mod.client.render.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderTrader_DrugDealer extends RenderBiped {
	public RenderTrader_DrugDealer(ModelBiped model, float shadowsize) {
        super(model, shadowsize);
    }

	/**
	 * The entity is never consulted, so all drug dealers share this skin.
	 */
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return new ResourceLocation("deci", "textures/model/entities/mob/trader/trader_drugdealer.png");
	}
}
