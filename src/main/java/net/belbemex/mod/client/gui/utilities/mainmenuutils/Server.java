package net.belbemex.mod.client.gui.utilities.mainmenuutils;

/**
 * One entry of a server list: the official list from the file server or a community server from
 * the management server.
 */
public class Server
{
    private final String name;
    private final String motd;
    private final String ip;
    private final int port;
    private final String serverVersion;

    public Server(String name, String motd, String ip, int port, String serverVersion)
    {
        this.name = name;
        this.motd = motd;
        this.ip = ip;
        this.port = port;
        this.serverVersion = serverVersion;
    }

    public String getName()
    {
        return name;
    }

    public String getMotd()
    {
        return motd;
    }

    public String getIp()
    {
        return ip;
    }

    public int getPort()
    {
        return port;
    }

    public String getServerVersion()
    {
        return serverVersion;
    }
}
