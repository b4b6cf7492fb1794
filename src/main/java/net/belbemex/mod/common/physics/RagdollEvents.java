package net.belbemex.mod.common.physics;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Corpse_Client;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Corpses: a dying player leaves one (unless corpses are disabled), and every client is told so
 * with the player's items. Register on MinecraftForge.EVENT_BUS.
 */
public class RagdollEvents {

    /**
     * Makes the corpse of the player, lying where the player is and thrown away from x, y, z, and
     * lists it.
     */
    public static RagdollCorpse spawnCorpse(EntityPlayer player, double x, double y, double z) {
        RagdollCorpse corpse = new RagdollCorpse(player, x, y, z);
        synchronized (RagdollCorpse.corpseList) {
            RagdollCorpse.corpseList.add(corpse);
            RagdollCorpse.pcorpseList.add(corpse);
        }
        return corpse;
    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.entityLiving instanceof EntityPlayer) || event.entityLiving.field_70170_p.field_72995_K || Variables_Server.disableCorpses) {
            return;
        }
        EntityPlayer player = (EntityPlayer) event.entityLiving;
        Message_Corpse_Client message = new Message_Corpse_Client(player, event.source);
        // A dedicated server keeps its own list, so it can tell whether a corpse is being looted.
        // With an integrated server the client's list, filled from the message, is the same list.
        if (FMLCommonHandler.instance().getSide().isServer()) {
            Entity source = event.source.func_76364_f();
            RagdollCorpse corpse = source == null ? spawnCorpse(player, 0, 0, 0)
                    : spawnCorpse(player, source.field_70165_t, source.field_70163_u, source.field_70161_v);
            corpse.uuid = message.uuid;
        }
        Decimation.mainNetworkChannel.sendToAll(message);
    }
}
