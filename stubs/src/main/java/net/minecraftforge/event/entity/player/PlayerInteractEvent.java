/*
 * Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerInteractEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

@Cancelable
public class PlayerInteractEvent extends PlayerEvent
{
    public enum Action
    {
        RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
    }

    public final Action action;
    public final int x;
    public final int y;
    public final int z;
    public final World world;

    /**
     * Face is dropped in this stub, unlike Forge, which stores it in a public field.
     */
    public PlayerInteractEvent(EntityPlayer player, Action action, int x, int y, int z, int face, World world)
    {
        super(player);
        this.action = action;
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
    }
}
