/*
 * Stand-in for Forge's net.minecraftforge.client.event.RenderWorldLastEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

/** Posted after the world is drawn (nothing posts it here: the stand-in draws nothing). */
public class RenderWorldLastEvent extends Event
{
    public final float partialTicks;

    public RenderWorldLastEvent(float partialTicks)
    {
        this.partialTicks = partialTicks;
    }
}
