package net.belbemex.mod.client.cape;

import java.util.Map;
import java.util.WeakHashMap;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Supporter capes: a player the server reports as a supporter, with the cape turned on, wears the
 * supporter cape of the design chosen. The cape is handed to the game's player as its cape before
 * the player is drawn, and taken off again when it no longer applies.
 */
public class ModCapeManager
{
    private final Map<EntityPlayer, ResourceLocation> worn = new WeakHashMap<EntityPlayer, ResourceLocation>();

    public void init()
    {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** The cape the player should wear, or null for none of the mod's. */
    public static ResourceLocation getCape(EntityPlayer player)
    {
        DeciPlayerData data = DeciPlayerData.get(player);
        if (!data.isSupporter() || !data.isCapeEnabled())
        {
            return null;
        }
        return new ResourceLocation("deci", "textures/model/cape/cape_supporter_" + data.getCapeID() + ".png");
    }

    @SubscribeEvent
    public void onRenderPlayerPre(RenderPlayerEvent.Pre event)
    {
        if (!(event.entityPlayer instanceof AbstractClientPlayer))
        {
            return;
        }
        AbstractClientPlayer player = (AbstractClientPlayer) event.entityPlayer;
        ResourceLocation cape = getCape(player);
        if (cape != null && !cape.equals(worn.get(player)))
        {
            ReflectionHelper.setPrivateValue(AbstractClientPlayer.class, player, cape, "locationCape", "field_110313_e");
            worn.put(player, cape);
        }
        else if (cape == null && worn.remove(player) != null)
        {
            ReflectionHelper.setPrivateValue(AbstractClientPlayer.class, player, null, "locationCape", "field_110313_e");
        }
    }
}
