/*
 * Starts the server-manager process. It loads configuration, logs two Discord bots in with tokens
 * taken from that configuration, starts the console listener and global stats threads, opens the
 * management network server, loads the profanity manager and finally starts the Discord thread.
 * Errors from configuration, bot login and network setup are caught and printed, so the later
 * steps still run. The static fields hold the bot handles and the server list for use by other
 * classes.
 */
package net.teldeto.discord.main;

import java.io.IOException;
import java.util.ArrayList;

import net.dv8tion.jda.core.AccountType;
import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.JDABuilder;
import net.dv8tion.jda.core.entities.Game;
import net.dv8tion.jda.core.requests.RestAction;
import net.teldeto.discord.main.servermanager.common.ServerConfig;
import net.teldeto.discord.main.servermanager.common.ServerVariables;
import net.teldeto.discord.main.servermanager.common.listeners.ConsoleListener;
import net.teldeto.discord.main.servermanager.discordbot.DiscordThread;
import net.teldeto.discord.main.servermanager.discordbot.ProfanityManager;
import net.teldeto.discord.main.servermanager.discordbot.listeners.DiscordBattlegroundsListener;
import net.teldeto.discord.main.servermanager.discordbot.listeners.DiscordListener;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionServer;
import net.teldeto.discord.main.servermanager.managementserver.globalstats.GlobalStatsUpdater;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectServer;

public class Main
{
    public static JDA jda;
    public static JDA jdaBattlegrounds;
    public static DiscordThread discordThread = new DiscordThread();
    public static boolean globalStatsIsBeingUpdated = false;
    public static ArrayList<ObjectServer> serverList;
    public static NetworkConnectionServer serverNetworkConnectionInstance;
    
    public static String token = "";
    public static String tokenBattlegrounds = "";
    
    public static void main(String[] args)
    {
        try
        {
            // This must run before the token lines below read ServerVariables.
            ServerConfig.init();
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }
        
        // Any RestAction failure that has no handler of its own now prints its stack trace.
        RestAction.DEFAULT_FAILURE = Throwable::printStackTrace;
        
        token = ServerVariables.discordToken;
        tokenBattlegrounds = ServerVariables.discordTokenBattlegrounds;
        
        serverList = new ArrayList<ObjectServer>();
        
        try
        {
            // buildBlocking waits until the bot has finished logging in, so the presence can be
            // set right after it. If the build fails, jda stays null and the catch skips the next
            // two lines.
            jda = new JDABuilder(AccountType.BOT).setToken(token).addEventListener(new DiscordListener()).buildBlocking();
            jda.setAutoReconnect(true);
            jda.getPresence().setGame(Game.of("Decimation"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        try
        {
            // The second bot is built the same way but on its own, so a failure in one bot does
            // not stop the other.
            jdaBattlegrounds = new JDABuilder(AccountType.BOT).setToken(tokenBattlegrounds).addEventListener(new DiscordBattlegroundsListener()).buildBlocking();
            jdaBattlegrounds.setAutoReconnect(true);
            jdaBattlegrounds.getPresence().setGame(Game.of("Decimation - Battlegrounds"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        new Thread(new ConsoleListener()).start();

        new Thread(new GlobalStatsUpdater()).start();
        
        serverNetworkConnectionInstance = new NetworkConnectionServer();
        try
        {
            // The instance created above is kept in a static field, while the server itself is set
            // up through a static method with the two ports 54555 and 54777.
            NetworkConnectionServer.initializeServer(54555, 54777);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        
        ProfanityManager.init();
        
        // The Discord thread starts last, after both bot fields have been set or left null.
        discordThread.start();
    }
}
