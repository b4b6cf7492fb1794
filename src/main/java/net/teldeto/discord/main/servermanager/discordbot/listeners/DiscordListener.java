/*
 * Handles the bot's Discord events, passing each guild message to a new thread that works in a
 * fixed order. It first deletes spam from non-staff and awards XP, promotion and rank and
 * supporter roles to linked authors. It then applies per-channel rules for clan recruitment,
 * giveaway, account linking and stats, and finally answers prefix commands and staff commands.
 * Profile data moves through static ProfileManager calls keyed by Discord ID and player UUID, and
 * channel and role IDs come from References. Giveaway entries live in GiveawayManager's shared
 * static state, which the reaction add and remove handlers change, and edited messages are checked
 * for spam again.
 */
package net.teldeto.discord.main.servermanager.discordbot.listeners;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import net.dv8tion.jda.core.EmbedBuilder;
import net.dv8tion.jda.core.entities.Member;
import net.dv8tion.jda.core.entities.Message;
import net.dv8tion.jda.core.entities.MessageHistory;
import net.dv8tion.jda.core.entities.TextChannel;
import net.dv8tion.jda.core.events.message.MessageReceivedEvent;
import net.dv8tion.jda.core.events.message.MessageUpdateEvent;
import net.dv8tion.jda.core.events.message.guild.react.GuildMessageReactionAddEvent;
import net.dv8tion.jda.core.events.message.guild.react.GuildMessageReactionRemoveAllEvent;
import net.dv8tion.jda.core.events.message.guild.react.GuildMessageReactionRemoveEvent;
import net.dv8tion.jda.core.hooks.ListenerAdapter;
import net.teldeto.discord.main.Main;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.ServerVariables;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.discordbot.GiveawayManager;
import net.teldeto.discord.main.servermanager.discordbot.ProfanityManager;
import net.teldeto.discord.main.servermanager.managementserver.globalstats.GlobalStatsManager;
import net.teldeto.discord.main.servermanager.managementserver.managers.ProfileManager;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectDiscordProfile;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectGlobalStats;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

/**
 * As a JDA ListenerAdapter it receives only the events whose hooks are overridden here. It keeps
 * no instance fields, so all mutable state it touches lives in static fields of References,
 * GiveawayManager and Main.
 */
public class DiscordListener extends ListenerAdapter {
    //Reads the latest mod version from the website, or "UNKNOWN" if it can't be fetched.
    public static String getLatestUpdate() {
        // Opens a connection to ServerVariables.latestVersionURL and reads only the first line of
        // the response; anything after it is ignored. A malformed URL, a failed connection and a
        // read error all land in the catch and give the same fallback, so callers cannot tell an
        // outage from an empty reply. The call blocks the calling thread for the whole network
        // round trip.
        try {
            URL url = new URL(ServerVariables.latestVersionURL);
            URLConnection connection = url.openConnection();
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String inputLine = in.readLine();

            // readLine returns null when the stream ends before any line, that is, when the
            // response body is empty.
            if(inputLine != null) {
                return String.format(inputLine);
            } else {
                return "UNKNOWN";
            }
        } catch(Exception ex) {
            return "UNKNOWN";
        }
    }

    /**
     * Waits for the send through complete(), so a rate limit or a missing permission surfaces as
     * an exception on the caller's thread.
     */
    public static void sendToChat(String message, TextChannel givenChannel) {
        givenChannel.sendMessage(message).complete();
    }

    /**
     * Every guild message is handed to a fresh thread, so the blocking complete() calls, profile
     * lookups and network probes below never run on the thread that delivers JDA events. Because
     * each message gets its own thread, two quick messages from one author can be processed at the
     * same time against the same profile.
     */
    @Override
    public void onMessageReceived(final MessageReceivedEvent event) {
        // Direct messages have no guild, member or text channel: the bot answers in the guild only.
        if (event.getGuild() == null) {
            return;
        }
        // For a human author the body runs four stages in this order: spam deletion, XP and roles,
        // channel rules, then command dispatch. Only the clan recruitment channel stops early.
        // Every other message, including the bot's own, reaches the command chain at the end.
        new Thread() {
            @Override
            public void run() {
                //Make sure we discard bot messages.
                if (!event.getAuthor().isBot()) {
                    String playerDiscordID = event.getAuthor().getId();
                    //Spam Moderation
                    if (ProfanityManager.hasSpam(event.getMessage().getContent())) {
                        // The spam check applies in every channel and never removes staff
                        // messages. Deletion is only submitted and not awaited, so the later
                        // stages still read and act on the content of the deleted message.
                        if (!isStaff(event.getMember())) {
                            event.getMessage().delete().submit();
                        }
                    }
                    try {
                        // XP, promotion and role syncing happen only for authors with a linked
                        // Discord profile; unlinked authors go straight on to the channel rules.
                        if (ProfileManager.doesDiscordProfileExist(playerDiscordID)) {
                            //Get their profiles!
                            ObjectDiscordProfile playerDiscordProfile = ProfileManager.getDiscordProfileFromID(playerDiscordID);
                            ObjectPlayerProfile playerProfile = ProfileManager.getPlayerProfileFromUUID(playerDiscordProfile.playerUUID);
                            // XP is earned only in the general channel, through two separate
                            // timers stored on the player profile: a daily bonus and a per-message
                            // trickle. Example: the first message after a day of silence passes
                            // both checks and awards 100 + 1 = 101 XP. A second message two
                            // seconds later awards nothing, and one ten seconds later awards 1.
                            if (event.getChannel().getId().equals(References.ID_GENERAL)) {
                                // The bonus fires when References.daysBetween counts at least one
                                // day from the stored lastMessage date to now. The date is reset
                                // before the XP is added.
                                if (References.daysBetween(playerProfile.lastMessage, Calendar.getInstance().getTime()) >= 1) {
                                    ProfileManager.setDate(playerProfile.playerUUID, Calendar.getInstance().getTime());
                                    ProfileManager.addXPToPlayer(playerProfile.playerUUID, 100);
                                }
                                // Because the test is strictly greater than 5, a message exactly
                                // five seconds after the last counted one earns nothing. Only
                                // messages that earn XP move lastMessageSeconds, so a burst of
                                // rapid messages does not keep pushing the window forward.
                                if (References.secondsBetween(playerProfile.lastMessageSeconds, Calendar.getInstance().getTime()) > 5) {
                                    ProfileManager.setDateSeconds(playerProfile.playerUUID, Calendar.getInstance().getTime());
                                    ProfileManager.addXPToPlayer(playerProfile.playerUUID, 1);
                                }
                            }
                            //Get their rank!
                            if(playerProfile.xp >= playerProfile.getRequiredXP()) {
                                // The promotion check runs for a linked author's message in any
                                // channel, not only in general, against the threshold from
                                // getRequiredXP. The announcement always goes to the general
                                // channel, wherever the message was typed.
                                ProfileManager.promoteUser(playerDiscordProfile.playerUUID);
                                event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("**Congrats,** " + event.getAuthor().getAsMention() + "**!** You have been Promoted!").submit();
                            }
                            //Add their roles
                            event.getGuild().getController().addSingleRoleToMember(event.getMember(), event.getGuild().getRoleById(playerProfile.playerRank.rankDiscordID)).submit();
                            //Set up cape role
                            if (playerProfile.isSupporter) {
                                // The rank role from playerRank.rankDiscordID, added just above,
                                // is applied again on every message from a linked author, and
                                // roles of earlier ranks are not removed here. The supporter role
                                // follows the isSupporter flag in both directions, so clearing the
                                // flag in the profile store removes the role on the member's next
                                // message.
                                event.getGuild().getController().addSingleRoleToMember(event.getMember(), event.getGuild().getRoleById(References.ID_RANK_SUPPORTER)).submit();
                            } else {
                                event.getGuild().getController().removeSingleRoleFromMember(event.getMember(), event.getGuild().getRoleById(References.ID_RANK_SUPPORTER)).submit();
                            }
                        }
                    } catch (IOException e) {
                        // A profile store failure is only printed. The channel rules and commands
                        // below still run for this message.
                        e.printStackTrace();
                    }
                }
                //Don't let Discord be spammed!
                if(event.getTextChannel().getId().equals(References.ID_CLAN_RECRUITMENT)) {
                    // Every human post in this channel gets a fixed warning banner. Bot messages
                    // here are treated as banners, and each new one deletes the one before, so
                    // only the latest banner stays. Example: banner A is stored, a human posts,
                    // banner B is sent and comes back in as a bot message, A is deleted and B
                    // becomes the stored ID.
                    if(!event.getAuthor().isBot()) {
                        event.getChannel().sendMessage("==============================================================\n**WARNING:** This channel is for **Clan Recruitment/Joining Advertising** only!\nPlease do not Spam! All messages must be 30+ characters!\n==============================================================").complete();
                        // The banner is posted for every human message first. Posts shorter than
                        // 30 characters are then removed, so a 12-character post is deleted while
                        // its banner stays.
                        if(event.getMessage().getContent().length() < 30) {
                            event.getMessage().delete().submit();
                        }
                    } else {
                        // The stored ID must be non-null before the first bot message arrives,
                        // because equals is called on it. An empty string means there is no
                        // earlier banner, so nothing is deleted the first time.
                        if(!References.previousClanRecruitmentMessageID.equals(event.getMessageId())) {
                            if(References.previousClanRecruitmentMessageID != null && !References.previousClanRecruitmentMessageID.equals("")) {
                                event.getChannel().deleteMessageById(References.previousClanRecruitmentMessageID).submit();
                            }
                            References.previousClanRecruitmentMessageID = event.getMessageId();
                        }
                    }
                    // Returning here means prefix commands typed in the recruitment channel are
                    // never answered.
                    return;
                }
                //Keep Giveaway clean!
                if(event.getChannel().getId().equals(References.ID_GIVEAWAY_CHANNEL)) {
                    // Human messages in the giveaway channel are deleted, but the if/else chain
                    // ends there, so a command typed in this channel is still dispatched further
                    // down.
                    if(!event.getAuthor().isBot()) {
                        event.getMessage().delete().submit();
                    }
                } else
                    //Link Profile
                    if (event.getTextChannel().getId().equals(References.ID_LINK_PROFILE)) {
                        // In the linking channel human messages are deleted as soon as they
                        // arrive, except those from the one author ID compared below, so a posted
                        // auth code does not stay in the channel. Messages that don't start with
                        // the link command get no reply.
                        if (!event.getAuthor().isBot()) {
                            if(!event.getAuthor().getId().equals("123456789012345678")) {
                                event.getMessage().delete().complete();
                            }
                            String theMessage = event.getMessage().getContent();
                            if (theMessage.startsWith(References.prefix + "link")) {
                                // Splitting on single spaces turns doubled spaces into empty
                                // tokens. "<prefix>link  U C" gives four tokens with an empty
                                // second one, so the UUID is read as empty, the code as U, and the
                                // check fails.
                                String[] splitMessage = theMessage.split(" ");
                                // Expects "<prefix>link <UUID> <code>". Tokens after the third are
                                // ignored; fewer than three or a wrong code gets the help embed.
                                boolean linked = false;
                                // Any tokens after the third are ignored, so extra words after the
                                // code do not stop the link.
                                if (splitMessage.length > 2) {
                                    String UUID = splitMessage[1];
                                    String authCode = splitMessage[2];
                                    try {
                                        // With a valid code, the player profile is first pointed
                                        // at this Discord ID, then the Discord profile is created,
                                        // then the auth code is stored again. The success embed is
                                        // sent only after all three calls return.
                                        if (ProfileManager.isAuthCodeValid(UUID, authCode)) {
                                            ProfileManager.setNewDiscordID(UUID, event.getAuthor().getId());
                                            ProfileManager.createDiscordProfile(UUID, event.getAuthor().getId());
                                            ProfileManager.setNewAuthCode(UUID, authCode);
                                            EmbedBuilder embedBuilder = new EmbedBuilder();
                                            embedBuilder.setTitle("**Accounts Linked!**", null);
                                            embedBuilder.setColor(References.colorTheme);
                                            embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "!\n You've successfully linked your In-game and Discord accounts! Awesome!\n Now you can check your Stats from the 'my_profile' channel!");
                                            embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                                            embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleUser", "http://i.imgur.com/PPsy03t.png");
                                            event.getChannel().sendMessage(embedBuilder.build()).complete();
                                            linked = true;
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Reached when there are fewer than three tokens, when the code
                                // check is false, or when any profile call throws. In the last
                                // case the failure embed is shown even if some of the link steps
                                // have already run.
                                if (!linked) {
                                    EmbedBuilder embedBuilder = new EmbedBuilder();
                                    embedBuilder.setTitle("**Woops! That didn't work!**", null);
                                    embedBuilder.setColor(References.colorTheme);
                                    embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "!\n Looks like that Code didn't work! You should check your in-game code again!\n Try *!link <Minecraft UUID> <In-Game Auth Code>*\n You can get your Minecraft UUID from here: http://www.namemc.com\n **Video Tutorial:** http://bit.ly/2xMUbj6");
                                    embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                                    embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleUser", "http://i.imgur.com/PPsy03t.png");
                                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                                }
                            }
                        }
                    } else if (event.getTextChannel().getId().equals(References.ID_MY_PROFILE)) {
                        // In the profile channel only the stats command is answered; every other
                        // human message is deleted without a reply.
                        if (!event.getAuthor().isBot()) {
                            String theMessage = event.getMessage().getContent();
                            if (theMessage.startsWith(References.prefix + "stats")) {

                                // The command is deleted, and the delete awaited, before the
                                // profile lookup, so the reply embed is all that is left of the
                                // exchange.
                                event.getMessage().delete().complete();
                                //Valid Command. Lets catch the Discord ID of the person who ran it.
                                String playerDiscordID = event.getAuthor().getId();
                                try {
                                    //Does DiscordProfile exist?
                                    if (ProfileManager.doesDiscordProfileExist(playerDiscordID)) {
                                        // There are three outcomes. A Discord profile that loads
                                        // gets the stats embed, one that exists but loads as null
                                        // gets the not-logged-in notice, and no profile at all
                                        // gets the linking instructions.
                                        ObjectDiscordProfile theDiscordProfile = ProfileManager.getDiscordProfileFromID(playerDiscordID);
                                        //Ensure they have a proper linked profile.
                                        if(theDiscordProfile != null) {
                                            //Get their player class as well.
                                            ObjectPlayerProfile playerProfile = ProfileManager.getPlayerProfileFromUUID(theDiscordProfile.playerUUID);
                                            // The stats come from the player profile keyed by the
                                            // UUID stored on the Discord profile. XP is shown as
                                            // current over required.
                                            EmbedBuilder embedBuilder = new EmbedBuilder();
                                            embedBuilder.setTitle("**Your Statistics:**", null);
                                            embedBuilder.setColor(References.colorTheme);
                                            //Supporter
                                            if(playerProfile.isSupporter) {
                                                // Supporters get two extra lines, the supporter
                                                // badge and the date they became a supporter. Both
                                                // variants print dates as a four-digit year, month
                                                // and day joined by hyphens, using a new
                                                // SimpleDateFormat each time.
                                                embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "! Here are your Stats:\n" +
                                                        "- **Kills:** " + playerProfile.playerKills + "\n" +
                                                        "- **Zombie:** " + playerProfile.zombieKills + "\n" +
                                                        "- **Deaths:** " + playerProfile.playerDeaths + "\n" +
                                                        "- **Rank:** " + playerProfile.playerRank.inEnglish + "\n" +
                                                        "- **XP:** " + playerProfile.xp + "**/**" + playerProfile.getRequiredXP() + "\n" +
                                                        "- ⭐ This user is a **Supporter**! <3" + "\n" +
                                                        "- **Played Since or Before:** " + new SimpleDateFormat("yyyy-MM-dd").format(playerProfile.dateCreated) + "\n" +
                                                        "- **Became Supporter:** " + new SimpleDateFormat("yyyy-MM-dd").format(playerProfile.dateBecameSupporter) + "\n" +
                                                        "- *Become a supporter at cape.modsite.example*" + "\n" +
                                                        " " + "\n*Type !stats to check your stats!*");
                                            } else {
                                                embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "! Here are your Stats:\n" +
                                                        "- **Kills:** " + playerProfile.playerKills + "\n" +
                                                        "- **Zombie:** " + playerProfile.zombieKills + "\n" +
                                                        "- **Deaths:** " + playerProfile.playerDeaths + "\n" +
                                                        "- **Rank:** " + playerProfile.playerRank.inEnglish + "\n" +
                                                        "- **XP:** " + playerProfile.xp + "**/**" + playerProfile.getRequiredXP() + "\n" +
                                                        "- **Played Since or Before:** " + new SimpleDateFormat("yyyy-MM-dd").format(playerProfile.dateCreated) + "\n" +
                                                        " " + "\n*Type !stats to check your stats!*");
                                            }
                                            embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleUser", "http://i.imgur.com/PPsy03t.png");
                                            embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                                            event.getChannel().sendMessage(embedBuilder.build()).complete();
                                        } else {
                                            EmbedBuilder embedBuilder = new EmbedBuilder();
                                            embedBuilder.setTitle("**Your Statistics:**", null);
                                            embedBuilder.setColor(References.colorTheme);
                                            embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "!\n Apparently you've not logged onto the Mod yet! That's not good!\n Launch the Game and play for a while, then check back here!" + "\n **Video Tutorial:** http://bit.ly/2xMUbj6");
                                            embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleUser", "http://i.imgur.com/PPsy03t.png");
                                            embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                                            event.getChannel().sendMessage(embedBuilder.build()).complete();
                                        }
                                    } else {
                                        EmbedBuilder embedBuilder = new EmbedBuilder();
                                        embedBuilder.setTitle("**Your Statistics:**", null);
                                        embedBuilder.setColor(References.colorTheme);
                                        embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "!\n Apparently you don't have a Discord Account linked yet! Go to the\n 'link_profile' channel to do this!" + "\n **Video Tutorial:** http://bit.ly/2xMUbj6");
                                        embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleUser", "http://i.imgur.com/PPsy03t.png");
                                        embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                                        event.getChannel().sendMessage(embedBuilder.build()).complete();
                                    }
                                } catch (IOException e) {
                                    // A profile store failure is printed and no reply is sent,
                                    // though the command has already been deleted.
                                    e.printStackTrace();
                                }
                            } else {
                                //Discard anything else.
                                event.getMessage().delete().complete();
                            }
                        }
                    }
                // Dispatch runs for every guild message not stopped in the recruitment channel,
                // including the bot's own messages and messages deleted earlier. Matching uses
                // startsWith against References.prefix and the first matching branch wins, so
                // "<prefix>helpme" is answered as help.
                String theMessage = event.getMessage().getContent();
                if(theMessage.startsWith(References.prefix + "help")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    // Each public command deletes the triggering message and posts its embed in
                    // the same channel.
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("Don't know my commands? No problemo!", null);
                    embedBuilder.setColor(References.colorTheme);
                    embedBuilder.setDescription("Here's a list of some commands that you can use me for!\n\n *!help - Shows this.*" + "\n" +
                            " *!muteserver - Learn how to mute the Discord*" + "\n" +
                            " *!donate - Get a link to our donation Page*" + "\n" +
                            " *!forums - Get a link to our website forums*" + "\n" +
                            " *!globalstats - View the global statistics of the mod*" + "\n" +
                            " *!rules - View the server, mod and Discord rules*" + "\n" +
                            " *!donate - Donate for in-game ranks/kits*" + "\n" +
                            " *!suggest - Suggest new ideas for the mod*" + "\n" +
                            " *!crash - Get help on mod/game crashes*" + "\n" +
                            " *!status - Get Website/File Server/Network Status*" + "\n" +
                            " *!version - Check for the latest version/release of the Mod*" + "\n" +
                            "\n *Still need help? Don't be shy! Ask a staff member!*");
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                } else if(theMessage.startsWith(References.prefix + "muteserver")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("So you want to mute us, HUH? We don't mind.", null);
                    embedBuilder.setColor(References.colorTheme);
                    embedBuilder.setDescription("Remember! If you get Spammy messages, you can mute the Server!");
                    embedBuilder.setImage("https://i.imgur.com/cAKSVJV.png");
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                } else if(theMessage.startsWith(References.prefix + "status")) {
                    //Valid Command.
                    event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Fetching network status(s)...`").complete();
                    // The fetching notice always goes to the general channel, but the final report
                    // is posted in the channel where the command was typed.
                    event.getMessage().delete().submit();
                    // The probes run on another thread and check each host in turn, so the report
                    // waits for the sum of every timeout and name lookup.
                    new Thread() {
                        @Override
                        public void run() {
                            // The report is built one line per service. A host that fails to
                            // resolve or throws during the probe is reported OFFLINE, the same as
                            // one that does not answer in time.
                            String statusReport = "";
                            try {
                                // isReachable gives up after the given number of milliseconds, 100
                                // here. It uses an ICMP echo when the process is allowed to, and
                                // otherwise tries a TCP connection to port 7.
                                if (InetAddress.getByName(ServerVariables.statusWebsiteHost).isReachable(100)) {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.onlineEmoteID).getAsMention() + " **Website:** ONLINE";
                                } else {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **Website:** OFFLINE";
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **Website:** OFFLINE";
                            }
                            try {
                                if (InetAddress.getByName(ServerVariables.statusFileServerHost).isReachable(100)) {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.onlineEmoteID).getAsMention() + " **File Server:** ONLINE";
                                } else {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **File Server:** OFFLINE";
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **File Server:** OFFLINE";
                            }
                            try {
                                if (InetAddress.getByName(ServerVariables.statusManagementServerHost).isReachable(100)) {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.onlineEmoteID).getAsMention() + " **Management Server:** ONLINE";
                                } else {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **Management Server:** OFFLINE";
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **Management Server:** OFFLINE";
                            }
                            try {
                                if (InetAddress.getByName(ServerVariables.statusEUServerHost).isReachable(100)) {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.onlineEmoteID).getAsMention() + " **EU Server(s):** ONLINE";
                                } else {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **EU Server(s):** OFFLINE";
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **EU Server(s):** OFFLINE";
                            }
                            // Writes every emote visible to the bot to standard output on each
                            // status request.
                            System.out.println(event.getJDA().getEmotes());
                            try {
                                // The US servers get a 250 ms timeout, longer than the 100 ms used
                                // for the other hosts.
                                if (InetAddress.getByName(ServerVariables.statusUSServerHost).isReachable(250)) {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.onlineEmoteID).getAsMention() + " **US Server(s):** ONLINE";
                                } else {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **US Server(s):** OFFLINE";
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **US Server(s):** OFFLINE";
                            }
                            try {
                                // This probe checks the machine the bot runs on, so the line reads
                                // ONLINE whenever the local address answers.
                                if (InetAddress.getByName("localhost").isReachable(100)) {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.onlineEmoteID).getAsMention() + " **Discord Bot/Services:** ONLINE";
                                } else {
                                    statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **Discord Bot/Services:** OFFLINE";
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                statusReport = statusReport + "\n" + event.getGuild().getEmoteById(References.offlineEmoteID).getAsMention() + " **Discord Bot/Services:** OFFLINE";
                            }
                            EmbedBuilder embedBuilder = new EmbedBuilder();
                            embedBuilder.setTitle("Current Decimation Service Status:", null);
                            embedBuilder.setColor(References.colorTheme);
                            embedBuilder.setDescription(statusReport);
                            embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleUser", "http://i.imgur.com/PPsy03t.png");
                            embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");

                            // Sent with complete(), so the probe thread ends only after the report
                            // has been posted.
                            event.getChannel().sendMessage(embedBuilder.build()).complete();
                        }
                    }.start();
                } else if(theMessage.startsWith(References.prefix + "globalstats")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    // While Main.globalStatsIsBeingUpdated is set, the command is deleted and
                    // nothing is posted. A store failure likewise leaves no reply.
                    if(!Main.globalStatsIsBeingUpdated) {
                        try {
                            // Fetched fresh through GlobalStatsManager on each request; the embed
                            // shows the human and zombie death totals from the returned object.
                            ObjectGlobalStats globalStatsObject = GlobalStatsManager.getGlobalStats();
                            EmbedBuilder embedBuilder = new EmbedBuilder();
                            embedBuilder.setTitle("Here's the total amount of Global Fatalities (Infected/Human)", null);
                            embedBuilder.setColor(References.colorTheme);
                            embedBuilder.setDescription("Total Human Fatalities: " + globalStatsObject.globalHumanDeaths + "\n" +
                                    "Total Infected Fatalities: " + globalStatsObject.globalZombieDeaths);
                            embedBuilder.setAuthor("Lieutenant Doggo", "http://www.twitter.com/ExampleUser", "http://i.imgur.com/PPsy03t.png");
                            embedBuilder.setImage("http://i.imgur.com/gSnKifI.png");
                            event.getChannel().sendMessage(embedBuilder.build()).complete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if(theMessage.startsWith(References.prefix + "rules")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("Get these Rules down your Pie-hole!", null);
                    embedBuilder.setColor(References.colorTheme);
                    embedBuilder.setDescription("You can find all of our Server and Discord rules here:\n https://www.modsite.example/forums/threads/official-decimation-rules.237/");
                    embedBuilder.setImage("https://i.imgur.com/X0ruiLs.png");
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                } else if(theMessage.startsWith(References.prefix + "donate")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("Feeling Generous? I think we just fell in-love...", null);
                    embedBuilder.setColor(References.colorTheme);
                    embedBuilder.setDescription("If you want to donate, head over to our Donation Website:\n http://store.modsite.example\n *Cheap Ranks, Kits, and More! (Thanks for considering!)*");
                    embedBuilder.setImage("https://i.imgur.com/ythLHtX.png");
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                } else if(theMessage.startsWith(References.prefix + "suggestion") ||
                        theMessage.startsWith(References.prefix + "suggestions")||
                        theMessage.startsWith(References.prefix + "suggest")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    // With prefix matching the plain suggest test already covers the two longer
                    // spellings, and the crash group works the same way. Any text after the
                    // command word is ignored.
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("Got a Suggestion? I suggest you tell us!", null);
                    embedBuilder.setColor(References.colorTheme);
                    embedBuilder.setDescription("If you have any bright ideas, send em' to us here:\n https://www.modsite.example/forums/forums/suggestions-and-ideas.12/");
                    embedBuilder.setImage("https://i.imgur.com/9YnQ3nt.png");
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                } else if(theMessage.startsWith(References.prefix + "crash") ||
                        theMessage.startsWith(References.prefix + "crashing")||
                        theMessage.startsWith(References.prefix + "crashes")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("Is your Game Crashing? Maybe we can help!", null);
                    embedBuilder.setColor(References.colorTheme);
                    embedBuilder.setDescription("If your game is crashing or breaking, go here:\n https://www.modsite.example/forums/forums/fixes-tutorials.11/ (Hope we can help!)");
                    embedBuilder.setImage("https://i.imgur.com/zKJT32n.png");
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                } else if(theMessage.startsWith(References.prefix + "support") ||
                        theMessage.startsWith(References.prefix + "supporter")||
                        theMessage.startsWith(References.prefix + "cape")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    // The support test also matches supporter, so cape is the only separate alias.
                    // This embed is the only one in the chain that uses the supporter colour.
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("Get a cape! Become a supporter, now!", null);
                    embedBuilder.setColor(References.colorTheme_Supporter);
                    embedBuilder.setDescription("⭐ Want to help support Decimation to your fullest?\n http://store.modsite.example/category/1132413\n *Monthly or 1-off Payment! (Thanks for considering!)*");
                    embedBuilder.setImage("https://i.imgur.com/2hMBWER.png");
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                } else if(theMessage.startsWith(References.prefix + "download")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("Want to join the fun? Download the Mod now!", null);
                    embedBuilder.setColor(References.colorTheme);
                    embedBuilder.setDescription("You can get the latest version of Decimation from our Website!:\n https://www.modsite.example/download");
                    embedBuilder.setImage("https://i.imgur.com/AafAyy1.png");
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                } else if(theMessage.startsWith(References.prefix + "forums")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("Don't be shy! We're all friendly on the Forums!", null);
                    embedBuilder.setColor(References.colorTheme);
                    embedBuilder.setDescription("You should really sign up to our Forums, we're always on there!\n https://www.modsite.example/forums/");
                    embedBuilder.setImage("https://i.imgur.com/vRRmJ90.png");
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                } else if(theMessage.startsWith(References.prefix + "version")) {
                    //Valid Command.
                    event.getMessage().delete().complete();
                    EmbedBuilder embedBuilder = new EmbedBuilder();
                    embedBuilder.setTitle("Latest Mod Version:", null);
                    embedBuilder.setColor(References.colorTheme);
                    // The version is fetched inline through getLatestUpdate, so this reply waits
                    // on the website. A failed fetch shows UNKNOWN in the text.
                    embedBuilder.setDescription("The latest version of Decimation is currently **" + getLatestUpdate() + "**\n *You can download it here: https://www.modsite.example/download*");
                    embedBuilder.setImage("https://i.imgur.com/AafAyy1.png");
                    event.getChannel().sendMessage(embedBuilder.build()).complete();
                }
                //Staff Only commands!
                else if(theMessage.startsWith(References.staffPrefix + "staff history mark")) {
                    // Staff commands match References.staffPrefix followed by a subcommand phrase,
                    // with single spaces exactly as written. Each command checks isStaff;
                    // otherwise it posts a permission notice in the general channel, naming the
                    // member.
                    if(isStaff(event.getMember())) {
                        //Valid Command.
                        event.getMessage().delete().complete();
                        // Prints the ID of the command message to standard output.
                        System.out.println(event.getMessage().getId());
                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Marking players...`").submit();
                        // Fetches up to 10 messages around the command message. It copies each one
                        // into the marked-players channel as index, creation date, author name and
                        // content, one message per send, each send awaited in turn.
                        MessageHistory messageHistory = event.getChannel().getHistoryAround(event.getMessageId(), 10).complete();
                        List<Message> messageList = messageHistory.getRetrievedHistory();
                        event.getGuild().getTextChannelById(References.ID_MARKED_PLAYERS).sendMessage("Marked Player: ").complete();
                        // The index i is the position in the retrieved list, starting at 0, not a
                        // message ID.
                        for(int i = 0; i < messageList.size(); i++) {
                            event.getGuild().getTextChannelById(References.ID_MARKED_PLAYERS).sendMessage("ID: " + i + " "
                                    + messageList.get(i).getCreationTime().toLocalDate().toString() + " - "
                                    + messageList.get(i).getAuthor().getName() + " - "
                                    + messageList.get(i).getContent()).complete();
                        }
                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Players marked!`").submit();
                    } else {
                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Invalid permissions, " + event.getMember().getEffectiveName() + "!`").submit();
                    }
                } else if(theMessage.startsWith(References.staffPrefix + "staff reload")) {
                    if(isStaff(event.getMember())) {
                        //Valid Command.
                        event.getMessage().delete().submit();
                        new Thread() {
                            @Override
                            public void run() {
                                DecimationLogger.printLine(EnumLogType.CONFIGURATION, "Reloading Management Server...");
                                event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Reloading Discord Configuration...`").submit();
                                ProfanityManager.init();
                                try {
                                    GlobalStatsManager.getGlobalStats();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                DecimationLogger.printLine(EnumLogType.CONFIGURATION, "Reloading Complete!");
                                event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Discord Configuration Reloaded!`").submit();
                            }
                        }.start();
                    } else {
                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Invalid permissions, " + event.getMember().getEffectiveName() + "!`").submit();
                    }
                } else if(theMessage.startsWith(References.staffPrefix + "staff purge")) {
                    // Purge takes the user ID from the third token, so "<staffPrefix>staff purge
                    // 42" passes "42" to ProfileManager.purgeUser. The work runs on its own
                    // thread, and unlike most staff commands the command message is not deleted.
                    if(isStaff(event.getMember())) {
                        new Thread() {
                            @Override
                            public void run() {
                                //Valid Command.
                                String[] args = theMessage.split(" ");
                                // theMessage can be read inside this inner thread because it is
                                // never reassigned, which keeps it effectively final.
                                if (args.length > 2) {
                                    String userID = args[2];
                                    event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Purging user '" + userID + "'...`").submit();
                                    try {
                                        // The completion notice is sent only if purgeUser returns
                                        // without an IOException; a failure leaves only the
                                        // starting notice.
                                        ProfileManager.purgeUser(userID);
                                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`User '" + userID + "' and all affiliated data has been purged!`").submit();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Sorry, " + event.getMember().getEffectiveName() + "! Invalid use! Try '!staff purge <userID>'`").submit();
                                }
                            }
                        }.start();
                    } else {
                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Invalid permissions, " + event.getMember().getEffectiveName() + "!`").submit();
                    }
                } else if(theMessage.startsWith(References.staffPrefix + "staff clear")) {
                    // Clear takes the amount from the third token and deletes that many messages
                    // around the command message, not strictly the ones before it. A non-numeric
                    // amount gets a usage notice from the worker thread.
                    if(isStaff(event.getMember())) {
                        //Valid Command.
                        String[] args = theMessage.split(" ");
                        // Prints the token count to standard output.
                        System.out.println(args.length);
                        if (args.length > 2) {
                            String amountToClear = args[2];
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        // The amount is parsed inside the thread, so a bad value
                                        // is reported from there rather than at the usage check.
                                        int amountToClearAsNumber = Integer.parseInt(amountToClear);
                                        MessageHistory messageHistory = event.getChannel().getHistoryAround(event.getMessageId(), amountToClearAsNumber).complete();
                                        List<Message> messageList = messageHistory.getRetrievedHistory();
                                        // Deletions are queued rather than awaited, so the
                                        // completion notice can appear before the messages are
                                        // actually gone.
                                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Clearing last " + amountToClearAsNumber + " cached messages...`").queue();
                                        for (Message currentMessage : messageList) {
                                            currentMessage.delete().queue();
                                        }
                                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Clearing messages complete!`").queue();
                                    } catch (NumberFormatException e) {
                                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Sorry, " + event.getMember().getEffectiveName() + "! Invalid amount '" + amountToClear + "'! Try '!staff clear <amount>'`").submit();
                                    }
                                }
                            }.start();
                        } else {
                            event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Sorry, " + event.getMember().getEffectiveName() + "! Invalid use! Try '!staff clear <amount>'`").submit();
                        }
                    } else {
                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Invalid permissions, " + event.getMember().getEffectiveName() + "!`").submit();
                    }
                } else if(theMessage.startsWith(References.staffPrefix + "staff giveaway")) {
                    //Valid Command.
                    event.getMessage().delete().submit();
                    // The command message is deleted before this permission check, so attempts by
                    // non-staff disappear too.
                    if(isStaff(event.getMember())) {
                        String[] args = theMessage.split(" ");
                        if (args.length > 2) {
                            String prizeName = "";
                            // Tokens from index 2 on are joined into the prize name, each with a
                            // leading space. "!staff giveaway Gold Kit" gives " Gold Kit".
                            for(int i = 2; i < args.length; i++) {
                                prizeName = prizeName + " " + args[i];
                            }
                            // GiveawayManager.init receives the guild and the prize name with its
                            // leading space. Entries are then tracked by the reaction handlers
                            // below.
                            GiveawayManager.init(event.getGuild(), prizeName);
                        } else {
                            event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Sorry, " + event.getMember().getEffectiveName() + "! Invalid use! Try '!staff giveaway <prizeName>'`").submit();
                        }
                    } else {
                        event.getGuild().getTextChannelById(References.ID_GENERAL).sendMessage("`Invalid permissions, " + event.getMember().getEffectiveName() + "!`").submit();
                    }
                }
            }
        }.start();
    }

    /**
     * Staff hold the staff role.
     */
    public boolean isStaff(Member givenMember) {
        // Compares role objects: the member qualifies only if its role list contains the guild's
        // role with ID References.ID_RANK_STAFF. If that ID matches no role, getRoleById yields
        // null and no member counts as staff.
        if(givenMember.getRoles().contains(givenMember.getGuild().getRoleById(References.ID_RANK_STAFF))) {
            return true;
        }
        return false;
    }

    /**
     * Supporters hold the supporter role.
     */
    public boolean isSupport(Member givenMember) {
        // Same test against References.ID_RANK_SUPPORTER. Only the two giveaway reaction handlers
        // use it.
        if(givenMember.getRoles().contains(givenMember.getGuild().getRoleById(References.ID_RANK_SUPPORTER))) {
            return true;
        }
        return false;
    }

    @Override
    public void onGuildMessageReactionAdd(GuildMessageReactionAddEvent event) {
        // A reaction enters a member only when four conditions all hold: it is in the giveaway
        // channel, a giveaway is in progress, it is on the stored giveaway message, and the member
        // has the supporter role. Any emoji counts, and each qualifying reaction calls add again.
        if(event.getChannel().getId().equals(References.ID_GIVEAWAY_CHANNEL)) {
            if(GiveawayManager.inProgress) {
                if(event.getMessageId().equals(GiveawayManager.giveawayMessageID)) {
                    if(isSupport(event.getMember())) {
                        System.out.println("Adding " + event.getMember().getEffectiveName() + " to Giveaway!");
                        GiveawayManager.members.add(event.getMember());
                    }
                }
            }
        }
    }

    @Override
    public void onGuildMessageReactionRemove(GuildMessageReactionRemoveEvent event) {
        // Mirrors the add handler. Removing any one reaction from the giveaway message calls
        // remove for a supporter, even one who still has another reaction on it, and a member who
        // has lost the supporter role in the meantime is not removed.
        if(event.getChannel().getId().equals(References.ID_GIVEAWAY_CHANNEL)) {
            if(GiveawayManager.inProgress) {
                if(event.getMessageId().equals(GiveawayManager.giveawayMessageID)) {
                    if(isSupport(event.getMember())) {
                        System.out.println("Removing " + event.getMember().getEffectiveName() + " from Giveaway!");
                        GiveawayManager.members.remove(event.getMember());
                    }
                }
            }
        }
    }

    /**
     * The empty body means clearing every reaction from the giveaway message leaves
     * GiveawayManager.members unchanged.
     */
    @Override
    public void onGuildMessageReactionRemoveAll(GuildMessageReactionRemoveAllEvent event) {
    }

    @Override
    public void onMessageUpdate(MessageUpdateEvent event) {
        // Edits get the same spam check as new messages, but it runs on the thread that delivers
        // the event rather than a new one. Unlike new messages, edits by bots are checked too.
        if (ProfanityManager.hasSpam(event.getMessage().getContent())) {
            if (!isStaff(event.getMember())) {
                event.getMessage().delete().submit();
            }
        }
    }
}
