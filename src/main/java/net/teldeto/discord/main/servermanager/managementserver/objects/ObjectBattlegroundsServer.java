package net.teldeto.discord.main.servermanager.managementserver.objects;

/**
 * A battlegrounds server that matchmaking can send players to.
 */
public class ObjectBattlegroundsServer {
    public String serverIP;
    public int serverPort;
    public int playerCount;
    public int maxPlayerCount;
    public boolean hasStarted;
}
