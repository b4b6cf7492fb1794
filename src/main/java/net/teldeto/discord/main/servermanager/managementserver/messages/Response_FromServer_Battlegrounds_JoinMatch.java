package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Tells a searching client which battlegrounds server to join.
 */
public class Response_FromServer_Battlegrounds_JoinMatch {
    public String serverIP;
    public int serverPort;
}
