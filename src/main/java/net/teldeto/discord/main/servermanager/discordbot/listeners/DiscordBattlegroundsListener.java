/*
 * Posts a player's battlegrounds statistics in reply to the stats command in the my-profile
 * channel. The sender's Discord ID leads to the linked Discord profile, which gives the player
 * UUID used to load a copy of the player profile from ProfileManager. Its unlocked emblems and
 * battlegrounds fields are then put into one embed and sent to the same channel.
 */
package net.teldeto.discord.main.servermanager.discordbot.listeners;

import java.io.IOException;

import net.dv8tion.jda.core.EmbedBuilder;
import net.dv8tion.jda.core.events.message.MessageReceivedEvent;
import net.dv8tion.jda.core.hooks.ListenerAdapter;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumEmblemDesign;
import net.teldeto.discord.main.servermanager.managementserver.managers.ProfileManager;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectDiscordProfile;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

/**
 * The battlegrounds bot. Next to the main bot's answer to the stats command in the my-profile
 * channel, it posts the linked player's battlegrounds statistics. The main bot deletes the command.
 */
public class DiscordBattlegroundsListener extends ListenerAdapter {

    @Override
    public void onMessageReceived(MessageReceivedEvent event) {
        // Bot messages are skipped, so this bot's own embed and other bots' replies never trigger
        // it. The prefix test only checks the start, so with prefix "!" both "!stats" and
        // "!statsfoo" match.
        if (event.getAuthor().isBot() || !event.getChannel().getId().equals(References.ID_MY_PROFILE)
                || !event.getMessage().getContent().startsWith(References.prefix + "stats")) {
            return;
        }
        try {
            ObjectDiscordProfile theDiscordProfile = ProfileManager.getDiscordProfileFromID(event.getAuthor().getId());
            // An account that was never linked gets no reply at all.
            if (theDiscordProfile == null) {
                return;
            }
            // If the linked UUID has no profile yet, this creates and stores a fresh one with zero
            // stats.
            ObjectPlayerProfile theProfile = ProfileManager.getPlayerProfileFromUUID(theDiscordProfile.playerUUID);
            String emblems = "";
            // Only unlockable emblems are listed, and the one emblem defined now is not
            // unlockable, so the list currently always ends up as " None".
            for (EnumEmblemDesign emblem : EnumEmblemDesign.values()) {
                if (emblem.isUnlockable() && theProfile.hasUnlockedEmblem(emblem.ordinal())) {
                    // Each name gets a leading space, so the text reads e.g. "Unlocked Emblems:
                    // Gold Star" with no extra separator.
                    emblems = emblems + " " + emblem.toEnglish();
                }
            }
            EmbedBuilder embedBuilder = new EmbedBuilder();
            embedBuilder.setTitle("**Your Battlegrounds Statistics:**", null);
            embedBuilder.setColor(References.colorTheme);
            embedBuilder.setDescription("Good day, " + event.getAuthor().getAsMention() + "! Here are your Battlegrounds Stats:\n" +
                    "- **Rank:** " + theProfile.bgRank + "\n" +
                    "- **XP:** " + theProfile.xpBattlegrounds + "**/**" + theProfile.getRequiredXPBattlegrounds() + "\n" +
                    "- **Wins:** " + theProfile.bgWins + "\n" +
                    "- **Losses:** " + theProfile.bgLosses + "\n" +
                    "- **Unlocked Emblems:**" + (emblems.isEmpty() ? " None" : emblems));
            // complete() blocks this listener thread until Discord has accepted the message.
            event.getChannel().sendMessage(embedBuilder.build()).complete();
        } catch (IOException e) {
            // A failed profile read is only printed, and the user gets no reply.
            e.printStackTrace();
        }
    }

}
