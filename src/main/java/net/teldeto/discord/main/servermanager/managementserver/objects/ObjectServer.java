/*
 * Plain bean for one community server entry: the address and port to connect to, plus name, MOTD
 * and mod version text shown in the list.
 */
package net.teldeto.discord.main.servermanager.managementserver.objects;

/**
 * A community server as shown in the mod's server list.
 */
public class ObjectServer {
    /**
     * Each string field starts null and the port starts 0 until its setter runs. Setters store
     * values exactly as given, with no range or null checks.
     */
    private String serverIP;
    private int serverPort;
    private String serverName;
    private String serverMOTD;
    private String serverModVersion;
    public String getServerIP() {
        return serverIP;
    }
    public void setServerIP(String givenIP) {
        this.serverIP = givenIP;
    }
    public int getServerPort() {
        return serverPort;
    }
    public void setServerPort(int givenPort) {
        this.serverPort = givenPort;
    }
    public String getServerName() {
        return serverName;
    }
    public void setServerName(String givenName) {
        this.serverName = givenName;
    }
    public String getServerMOTD() {
        return serverMOTD;
    }
    public void setServerMOTD(String givenMOTD) {
        this.serverMOTD = givenMOTD;
    }
    public String getServerModVersion() {
        return serverModVersion;
    }
    public void setServerModVersion(String givenModVersion) {
        this.serverModVersion = givenModVersion;
    }
}
