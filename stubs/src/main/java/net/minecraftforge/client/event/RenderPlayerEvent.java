/*
 * Stand-in for Forge's net.minecraftforge.client.event.RenderPlayerEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Posted around drawing a player (nothing posts it here: the stand-in draws nothing). */
public abstract class RenderPlayerEvent extends PlayerEvent
{
    public final RenderPlayer renderer;

    public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer)
    {
        super(player);
        this.renderer = renderer;
    }

    @Cancelable
    public static class Pre extends RenderPlayerEvent
    {
        public Pre(EntityPlayer player, RenderPlayer renderer, float partialRenderTick)
        {
            super(player, renderer);
        }
    }

    public static class Post extends RenderPlayerEvent
    {
        public Post(EntityPlayer player, RenderPlayer renderer, float partialRenderTick)
        {
            super(player, renderer);
        }
    }
}
