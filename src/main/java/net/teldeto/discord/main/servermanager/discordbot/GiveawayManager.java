package net.teldeto.discord.main.servermanager.discordbot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import net.dv8tion.jda.core.EmbedBuilder;
import net.dv8tion.jda.core.entities.Guild;
import net.dv8tion.jda.core.entities.Member;
import net.dv8tion.jda.core.entities.Message;
import net.dv8tion.jda.core.entities.TextChannel;
import net.teldeto.discord.main.servermanager.discordbot.listeners.References;

/**
 * Runs one giveaway at a time in the giveaway channel. Supporters enter by reacting to the
 * giveaway message (DiscordListener adds and removes them); DiscordThread ends it when its time is
 * up and a winner is drawn from the entrants.
 */
public class GiveawayManager {

    public static long giveawayLengthMillis = 24L * 60 * 60 * 1000;

    public static boolean inProgress = false;
    public static String giveawayMessageID = "";
    public static ArrayList<Member> members = new ArrayList<Member>();
    public static Guild giveawayGuild;
    public static String prize = "";
    public static Date endDate;

    public static void init(Guild givenGuild, String givenPrizeName) {
        giveawayGuild = givenGuild;
        prize = givenPrizeName;
        members.clear();
        EmbedBuilder embedBuilder = new EmbedBuilder();
        embedBuilder.setTitle("**Giveaway:**" + prize, null);
        embedBuilder.setColor(References.colorTheme_Supporter);
        embedBuilder.setDescription("React to this message to enter! Only Supporters can win.\n The winner is drawn in 24 hours.");
        Message giveawayMessage = givenGuild.getTextChannelById(References.ID_GIVEAWAY_CHANNEL).sendMessage(embedBuilder.build()).complete();
        giveawayMessageID = giveawayMessage.getId();
        endDate = new Date(Calendar.getInstance().getTimeInMillis() + giveawayLengthMillis);
        inProgress = true;
    }

    //Ends the giveaway once its time is up
    public static void update() {
        if (inProgress && !Calendar.getInstance().getTime().before(endDate)) {
            end();
        }
    }

    //Draws a winner from the entrants and announces it
    public static void end() {
        inProgress = false;
        TextChannel giveawayChannel = giveawayGuild.getTextChannelById(References.ID_GIVEAWAY_CHANNEL);
        if (members.isEmpty()) {
            giveawayChannel.sendMessage("**The giveaway for" + prize + " has ended, but nobody entered!**").complete();
        } else {
            Member winner = members.get(new Random().nextInt(members.size()));
            giveawayChannel.sendMessage("**Congrats,** " + winner.getUser().getAsMention() + "**!** You won" + prize + "!").complete();
        }
        members.clear();
    }

}
