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
        ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG
    }

    public final float partialTicks;
    public final ScaledResolution resolution;
    public final int mouseX;
    public final int mouseY;
    public final ElementType type;

    public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, int mouseX, int mouseY, ElementType type)
    {
        this.partialTicks = partialTicks;
        this.resolution = resolution;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.type = type;
    }

    @Cancelable
    public static class Pre extends RenderGameOverlayEvent
    {
        public Pre(float partialTicks, ScaledResolution resolution, int mouseX, int mouseY, ElementType type)
        {
            super(partialTicks, resolution, mouseX, mouseY, type);
        }
    }

    public static class Post extends RenderGameOverlayEvent
    {
        public Post(float partialTicks, ScaledResolution resolution, int mouseX, int mouseY, ElementType type)
        {
            super(partialTicks, resolution, mouseX, mouseY, type);
        }
    }
}
