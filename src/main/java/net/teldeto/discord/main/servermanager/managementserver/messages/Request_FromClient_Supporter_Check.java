/*
 * Wraps one public field, a player UUID, as the whole request payload.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

public class Request_FromClient_Supporter_Check {

    public String playerUUID;
}
