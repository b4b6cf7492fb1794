/*
 * Runs an endless loop that reads console lines and turns them into server actions: posting a
 * message to the general Discord channel, saving cached player and Discord profiles, shutting the
 * management server down, or sending a notification to every connected client. Each line is split
 * on single spaces and the first token picks the command. Branches are tested in order say,
 * save-all, stop, broadcast, and the first match wins. The loop never returns; only the stop
 * command ends the process.
 */
package net.teldeto.discord.main.servermanager.common.listeners;

import com.esotericsoftware.kryonet.Connection;

import java.io.IOException;
import java.util.Scanner;

import net.teldeto.discord.main.Main;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.discordbot.listeners.DiscordListener;
import net.teldeto.discord.main.servermanager.discordbot.listeners.References;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionServer;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumNotificationType;
import net.teldeto.discord.main.servermanager.managementserver.managers.ProfileManager;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Notification;

public class ConsoleListener implements Runnable{

	@Override
	public void run(){
		System.out.println("Initiated");
		Scanner scannerIn = new Scanner(System.in);
		while(true){
			// hasNextLine blocks until the console supplies a line.
			if(scannerIn.hasNextLine()){
				String givenMessage = scannerIn.nextLine();
				// An empty line splits to one empty token, which matches no command and falls
				// through to the invalid message.
				String[] args = givenMessage.split(" ");
				// contains rather than equals is used, so any first token holding "say" matches,
				// e.g. "saystop" runs say, not stop. Without a second token the command is
				// reported invalid.
				if(args[0].contains("say") && args.length > 1){
					// Each remaining token is appended with a trailing space, so "say hi all"
					// sends "hi all " with the space at the end.
					String message = "";
					for(int i = 1; i < args.length; i++){
						message += args[i] + " ";
					}
					DiscordListener.sendToChat(message, Main.jda.getTextChannelById(References.ID_GENERAL));
				}else if(args[0].contains("save-all")){
					DecimationLogger.printLine(EnumLogType.NETWORK, "Saving all cached profile data...");
					DiscordListener.sendToChat("`Saving all player and discord data...`", Main.jda.getTextChannelById(References.ID_GENERAL));
					// Player and Discord saves sit in separate try blocks, so a failure saving
					// players still lets the Discord save run.
					try{
						ProfileManager.saveAllPlayerProfiles();
						DecimationLogger.printLine(EnumLogType.NETWORK, "Successfully saved all cached profile data!");
						DiscordListener.sendToChat("`Cached profile data saved successfully!`", Main.jda.getTextChannelById(References.ID_GENERAL));
					}catch(IOException e){
						e.printStackTrace();
						DecimationLogger.printError(EnumLogType.NETWORK, "Failed to save all profile data!");
					}
					try{
						ProfileManager.saveAllDiscordProfiles();
						DecimationLogger.printLine(EnumLogType.NETWORK, "Successfully saved all cached discord data!");
						DiscordListener.sendToChat("`Cached discord data saved successfully!`", Main.jda.getTextChannelById(References.ID_GENERAL));
					}catch(IOException e){
						e.printStackTrace();
						DecimationLogger.printError(EnumLogType.NETWORK, "Failed to save all discord data!");
					}
				}else if(args[0].contains("stop")){
					DecimationLogger.printLine(EnumLogType.NETWORK, "Shutting down management server...");
					DecimationLogger.printLine(EnumLogType.NETWORK, "Saving player data before shutting down...");
					try{
						ProfileManager.saveAllPlayerProfiles();
						DecimationLogger.printLine(EnumLogType.NETWORK, "Successfully saved all cached profile data!");
					}catch(IOException e){
						e.printStackTrace();
						DecimationLogger.printError(EnumLogType.NETWORK, "Failed to save all profile data!");
					}
					try{
						ProfileManager.saveAllDiscordProfiles();
						DecimationLogger.printLine(EnumLogType.NETWORK, "Successfully saved all cached discord data!");
					}catch(IOException e){
						e.printStackTrace();
						DecimationLogger.printError(EnumLogType.NETWORK, "Failed to save all discord data!");
					}
					DecimationLogger.printLine(EnumLogType.NETWORK, "Shutting down management server...");
					DiscordListener.sendToChat("`Shutting down management server...`", Main.jda.getTextChannelById(References.ID_GENERAL));
					NetworkConnectionServer.server.stop();
					DecimationLogger.printLine(EnumLogType.NETWORK, "Management server shut down successfully!");
					DiscordListener.sendToChat("`Management server shut down successfully!`", Main.jda.getTextChannelById(References.ID_GENERAL));
					// Exits with status 1 once the server has stopped and both Discord messages
					// have been sent.
					System.exit(1);
				}else if(args[0].contains("broadcast") && args.length > 1){
					String message = "";
					for(int i = 1; i < args.length; i++){
						message += args[i] + " ";
					}
					Response_FromServer_Notification notificationResponse = new Response_FromServer_Notification();
					notificationResponse.notificationTitle = "Message to All!";
					notificationResponse.notificationText = message;
					notificationResponse.notificationType = EnumNotificationType.INFORMATION;

					// Sending runs on its own thread so the console loop keeps reading while the
					// notification goes out; the one notification object is reused for every
					// connection.
					Thread broadcastThread = new Thread(){
						@Override
						public void run(){
							DecimationLogger.printLine(EnumLogType.NETWORK, "Sending broadcast to all Players...");
							// Only connections open at this moment receive it; clients that join
							// later do not.
							for(Connection connection : NetworkConnectionServer.server.getConnections()){
								connection.sendTCP(notificationResponse);
							}
							DecimationLogger.printLine(EnumLogType.NETWORK, "Broadcast sent!");
						}
					};
					broadcastThread.start();
				}else{
					System.out.println("Invalid Command/Request!");
				}
			}
		}
	}
}
