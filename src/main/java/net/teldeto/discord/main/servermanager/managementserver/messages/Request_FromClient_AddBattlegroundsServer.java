/*
 * Pairs an ObjectBattlegroundsServer with an auth code string in one request, both as public
 * fields with no accessors.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectBattlegroundsServer;

public class Request_FromClient_AddBattlegroundsServer {

    public ObjectBattlegroundsServer theServer;

    public String serverAuthCode;
}
