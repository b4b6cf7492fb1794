/*
 * Stand-in for Forge's net.minecraftforge.client.event.RenderGameOverlayEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.ScaledResolution;

/** Posted around drawing each part of the HUD (nothing posts it here: the stand-in draws nothing). */
public class RenderGameOverlayEvent extends Event
{
    public enum ElementType
    {
        ALL, HEALTH, FOOD
    }

    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type)
    {
        this.type = type;
    }

    @Cancelable
    public static class Pre extends RenderGameOverlayEvent
    {
        public Pre(float partialTicks, ScaledResolution resolution, int mouseX, int mouseY, ElementType type)
        {
            super(type);
        }
    }

    public static class Post extends RenderGameOverlayEvent
    {
        public Post(float partialTicks, ScaledResolution resolution, int mouseX, int mouseY, ElementType type)
        {
            super(type);
        }
    }
}
