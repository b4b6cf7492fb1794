/*
 * Stand-in for Forge's net.minecraftforge.event.ServerChatEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IChatComponent;

/** Posted when a player sends a chat line; component is what all players then receive. */
@Cancelable
public class ServerChatEvent extends Event
{
    public final String message;
    public final String username;
    public final EntityPlayerMP player;
    public IChatComponent component;

    public ServerChatEvent(EntityPlayerMP player, String message, IChatComponent component)
    {
        this.message = message;
        this.player = player;
        this.username = player.func_70005_c_();
        this.component = component;
    }
}
