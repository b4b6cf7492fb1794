/*
 * Runs the Discord bots end to end: test members are added to the guild and post, edit or react in
 * its channels, and the tests wait for the bot's replies, deletions and role changes. A one-time
 * setup writes the word blacklist, starts the server and creates a staff member, a supporter and a
 * plain member, and every test shares these. The helpers wait up to five seconds for an embed
 * title, an exact text or a deletion, and link ties a member to a fresh player profile. Channels,
 * profiles and giveaway state carry over between tests, so each assertion looks for a specific
 * message rather than a count.
 */
package net.teldeto.discord.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import net.dv8tion.jda.core.entities.Guild;
import net.dv8tion.jda.core.entities.Member;
import net.dv8tion.jda.core.entities.Message;
import net.dv8tion.jda.core.entities.TextChannel;
import net.teldeto.discord.main.servermanager.discordbot.GiveawayManager;
import net.teldeto.discord.main.servermanager.discordbot.listeners.References;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumDiscordRank;
import net.teldeto.discord.main.servermanager.managementserver.managers.ProfileManager;

/**
 * The bots, started by Main, driven by members posting in the JDA stand-in's guild.
 */
public class DiscordTest {

    /**
     * Taken from Guild.get() when the class loads, so every test works in the same guild.
     */
    private static Guild guild = Guild.get();
    private static Member staff;
    private static Member supporter;
    private static Member member;
    private static TextChannel general;
    private static TextChannel lounge;

    @BeforeClass
    public static void start() throws Exception {
        // Ends in a blank line, as a hand-edited list often does
        Files.write(new File("blacklist.txt").toPath(), "badword\n\n".getBytes(StandardCharsets.UTF_8));
        // start runs Main only on its first call in the JVM, because it is guarded by the shared
        // console.
        ManagementServer.start();
        // The staff role sits at position 5, above the supporter role at 2. The staff-command test
        // later puts another role at 6 to show that a higher position alone does not grant staff.
        guild.getRoleById(References.ID_RANK_STAFF).setPosition(5);
        guild.getRoleById(References.ID_RANK_SUPPORTER).setPosition(2);
        // Member IDs 1001 to 1003 are fixed here, and later tests add 1004 to 1006, so each ID is
        // added once.
        staff = guild.addMember("1001", "Stella", guild.getRoleById(References.ID_RANK_STAFF));
        supporter = guild.addMember("1002", "Sam", guild.getRoleById(References.ID_RANK_SUPPORTER));
        member = guild.addMember("1003", "Pat");
        general = guild.getTextChannelById(References.ID_GENERAL);
        lounge = guild.getTextChannelById("300");
    }

    /**
     * Skips messages without embeds and matches only the first embed's title; the asserts treat a
     * null result as a timeout.
     */
    private static Message embedTitled(TextChannel givenChannel, String givenTitle) throws InterruptedException {
        return givenChannel.awaitMessage(m -> !m.getEmbeds().isEmpty() && m.getEmbeds().get(0).getTitle().equals(givenTitle), 5000);
    }

    /**
     * The whole content must match, so trailing spaces and back-ticks have to be part of
     * givenText.
     */
    private static Message said(TextChannel givenChannel, String givenText) throws InterruptedException {
        return givenChannel.awaitMessage(m -> m.getContent().equals(givenText), 5000);
    }

    /**
     * True once givenMessage is missing from the channel's list. A message that is already gone
     * satisfies the wait at once.
     */
    private static boolean deleted(TextChannel givenChannel, Message givenMessage) throws InterruptedException {
        return givenChannel.await(messages -> !messages.contains(givenMessage), 5000);
    }

    //Links the member to a new player profile through the link channel and returns its UUID
    private static String link(Member givenMember) throws Exception {
        // A random UUID keeps this profile apart from the ones other tests use.
        String uuid = UUID.randomUUID().toString();
        // The link command must quote the discord auth code stored on the profile.
        String code = ProfileManager.getPlayerProfileFromUUID(uuid).discordAuthCode;
        TextChannel linkChannel = guild.getTextChannelById(References.ID_LINK_PROFILE);
        linkChannel.postAs(givenMember, "!link " + uuid + " " + code);
        assertNotNull(embedTitled(linkChannel, "**Accounts Linked!**"));
        // Emptying the channel keeps this reply from satisfying a later wait for the same title in
        // the link test.
        linkChannel.getMessages().forEach(m -> m.delete().complete());
        return uuid;
    }

    @Test
    public void replyCommandsAnswerWithTheirEmbed() throws Exception {
        // Each row pairs a command with the embed title the bot must answer with in the lounge.
        String[][] commands = {
                {"!help", "Don't know my commands? No problemo!"},
                {"!muteserver", "So you want to mute us, HUH? We don't mind."},
                {"!rules", "Get these Rules down your Pie-hole!"},
                {"!donate", "Feeling Generous? I think we just fell in-love..."},
                {"!suggest", "Got a Suggestion? I suggest you tell us!"},
                {"!crash", "Is your Game Crashing? Maybe we can help!"},
                {"!support", "Get a cape! Become a supporter, now!"},
                {"!download", "Want to join the fun? Download the Mod now!"},
                {"!forums", "Don't be shy! We're all friendly on the Forums!"},
                {"!globalstats", "Here's the total amount of Global Fatalities (Infected/Human)"},
                {"!version", "Latest Mod Version:"},
                {"!status", "Current Decimation Service Status:"}};
        for (String[] command : commands) {
            Message posted = lounge.postAs(member, command[0]);
            assertNotNull(command[0], embedTitled(lounge, command[1]));
            // The command message itself must also be removed.
            assertTrue(deleted(lounge, posted));
        }
        // The version comes from the loopback file server that ManagementServer sets up, which
        // serves 1.2.3.
        assertTrue(embedTitled(lounge, "Latest Mod Version:").getEmbeds().get(0).getDescription().contains("**1.2.3**"));
        String status = embedTitled(lounge, "Current Decimation Service Status:").getEmbeds().get(0).getDescription();
        // Splitting with limit -1 keeps trailing empty pieces, so n occurrences give n+1 pieces.
        // For example, "a ONLINE b ONLINE" splits into 3 pieces, which counts as 2.
        assertEquals(status, 6, status.split("ONLINE", -1).length - 1);
        // The status command also announces its fetch in general, not only in the lounge.
        assertNotNull(said(general, "`Fetching network status(s)...`"));
    }

    @Test
    public void spamIsDeletedWhenPostedOrEditedInExceptFromStaff() throws Exception {
        // This harmless post comes first, so that its later edit, not the post itself, is what
        // gets it removed.
        Message edited = lounge.postAs(member, "harmless");
        Message spam = lounge.postAs(member, "what a badword");
        // A blacklisted word posted by staff must stay.
        Message staffSpam = lounge.postAs(staff, "quoting badword");
        assertTrue(deleted(lounge, spam));
        assertTrue(lounge.getMessages().contains(edited));
        // The uppercase word still matches, which shows the filter ignores case and also runs on
        // edits.
        edited.edit("now a BADWORD");
        assertTrue(deleted(lounge, edited));
        assertTrue(lounge.getMessages().contains(staffSpam));
    }

    @Test
    public void clanRecruitmentKeepsOneWarningAndRemovesShortPosts() throws Exception {
        TextChannel recruitment = guild.getTextChannelById(References.ID_CLAN_RECRUITMENT);
        // A short recruitment post is deleted, while a longer one stays and gets a single bot
        // warning after it.
        Message shortPost = recruitment.postAs(member, "join us");
        assertTrue(deleted(recruitment, shortPost));
        Message longPost = recruitment.postAs(member, "Clan Wolves is recruiting active players, message me!");
        // With the short post gone, the list must hold just the long post followed by one bot
        // message.
        assertTrue(recruitment.await(messages -> messages.size() == 2 && messages.get(1).getAuthor().isBot(), 5000));
        assertEquals(longPost, recruitment.getMessages().get(0));
        assertTrue(recruitment.getMessages().get(1).getContent().contains("**WARNING:**"));
    }

    @Test
    public void giveawayChannelKeepsOnlyBotPosts() throws Exception {
        TextChannel giveaways = guild.getTextChannelById(References.ID_GIVEAWAY_CHANNEL);
        // Any member's post in the giveaway channel is removed.
        assertTrue(deleted(giveaways, giveaways.postAs(member, "pick me")));
    }

    @Test
    public void linkNeedsTheRightCodeAndStatsAnswerByLink() throws Exception {
        TextChannel linkChannel = guild.getTextChannelById(References.ID_LINK_PROFILE);
        String uuid = UUID.randomUUID().toString();
        // The kills are added before linking, so the stats reply later shows 7.
        ProfileManager.addKillToPlayer(uuid, 7);
        // Both a wrong code and a missing code must fail. Each failure embed is deleted so the
        // next wait sees a new one.
        for (String wrong : new String[] {" wrongcode", ""}) {
            linkChannel.postAs(supporter, "!link " + uuid + wrong);
            Message woops = embedTitled(linkChannel, "**Woops! That didn't work!**");
            assertNotNull(wrong, woops);
            woops.delete().complete();
        }
        // Failed attempts must leave no Discord profile for the supporter.
        assertFalse(ProfileManager.doesDiscordProfileExist(supporter.getUser().getId()));
        linkChannel.postAs(supporter, "!link " + uuid + " " + ProfileManager.getPlayerProfileFromUUID(uuid).discordAuthCode);
        assertNotNull(embedTitled(linkChannel, "**Accounts Linked!**"));
        // Linking is recorded both ways: the Discord profile holds the player UUID, and the player
        // profile holds the Discord ID.
        assertEquals(uuid, ProfileManager.getDiscordProfileFromID(supporter.getUser().getId()).playerUUID);
        assertEquals(supporter.getUser().getId(), ProfileManager.getPlayerProfileFromUUID(uuid).discordID);

        TextChannel myProfile = guild.getTextChannelById(References.ID_MY_PROFILE);
        // Plain chat in the profile channel is deleted.
        assertTrue(deleted(myProfile, myProfile.postAs(supporter, "hello")));
        myProfile.postAs(supporter, "!stats");
        // Matching on the mention keeps another member's stats reply from satisfying this wait.
        Message stats = myProfile.awaitMessage(m -> !m.getEmbeds().isEmpty() && m.getEmbeds().get(0).getDescription().contains(supporter.getAsMention() + "! Here are your Stats"), 5000);
        assertTrue(stats.getEmbeds().get(0).getDescription().contains("- **Kills:** 7"));
        assertNotNull(embedTitled(myProfile, "**Your Battlegrounds Statistics:**"));

        // A member with no link gets a reply that no account is linked.
        myProfile.postAs(member, "!stats");
        assertNotNull(myProfile.awaitMessage(m -> !m.getEmbeds().isEmpty() && m.getEmbeds().get(0).getDescription().contains(member.getAsMention() + "!\n Apparently you don't have a Discord Account linked yet!"), 5000));
    }

    @Test
    public void generalChatEarnsXPPromotesAndKeepsRolesInStep() throws Exception {
        Member chatter = guild.addMember("1004", "Chris");
        String uuid = link(chatter);
        // Two days is 2*24*60*60*1000 = 172800000 ms. The test expects the first message after
        // this backdating to earn XP, which leaves the profile at 101.
        Date twoDaysAgo = new Date(Calendar.getInstance().getTimeInMillis() - 2 * 24 * 60 * 60 * 1000L);
        ProfileManager.setDate(uuid, twoDaysAgo);
        ProfileManager.setDateSeconds(uuid, twoDaysAgo);
        ProfileManager.setSupporter(uuid, true);
        general.postAs(chatter, "good morning");
        // A supporter profile gets the supporter role on its next message in general, along with
        // the civilian rank role.
        assertTrue(general.await(m -> chatter.getRoles().contains(guild.getRoleById(References.ID_RANK_SUPPORTER)), 5000));
        assertTrue(chatter.getRoles().contains(guild.getRoleById(EnumDiscordRank.CIVILIAN.rankDiscordID)));
        assertEquals(101, ProfileManager.getPlayerProfileFromUUID(uuid).xp);

        // Once supporter status is dropped, the next message brings a promotion notice and the
        // supporter role is taken away.
        ProfileManager.setSupporter(uuid, false);
        general.postAs(chatter, "still here");
        assertNotNull(said(general, "**Congrats,** " + chatter.getAsMention() + "**!** You have been Promoted!"));
        assertTrue(general.await(m -> !chatter.getRoles().contains(guild.getRoleById(References.ID_RANK_SUPPORTER)), 5000));
        // The test expects the new rank's role only after one more message.
        general.postAs(chatter, "the new rank's role comes with the next message");
        assertTrue(general.await(m -> chatter.getRoles().contains(guild.getRoleById(EnumDiscordRank.SURVIVOR.rankDiscordID)), 5000));
        // XP is still 101 after the two later messages, so posts right after the backdated one
        // earn nothing more.
        assertEquals(101, ProfileManager.getPlayerProfileFromUUID(uuid).xp);
    }

    @Test
    public void staffCommandsRunOnlyForStaff() throws Exception {
        // A permission failure is reported in general with the author's name.
        lounge.postAs(member, "!staff reload");
        assertNotNull(said(general, "`Invalid permissions, Pat!`"));
        // A role placed above the staff role is not the staff role
        lounge.postAs(guild.addMember("1006", "Max", guild.getRoleById("400").setPosition(6)), "!staff reload");
        assertNotNull(said(general, "`Invalid permissions, Max!`"));

        // Clear without an amount, and clear with a non-numeric amount, each get their own usage
        // message.
        lounge.postAs(staff, "!staff clear");
        assertNotNull(said(general, "`Sorry, Stella! Invalid use! Try '!staff clear <amount>'`"));
        lounge.postAs(staff, "!staff clear lots");
        assertNotNull(said(general, "`Sorry, Stella! Invalid amount 'lots'! Try '!staff clear <amount>'`"));

        // history mark picks up the member's line posted just before the command. The
        // marked-players channel gets a header and a line ending with the author's name and text.
        lounge.postAs(member, "I said something rude");
        lounge.postAs(staff, "!staff history mark");
        TextChannel marked = guild.getTextChannelById(References.ID_MARKED_PLAYERS);
        assertNotNull(said(marked, "Marked Player: "));
        assertNotNull(marked.awaitMessage(m -> m.getContent().endsWith(" - Pat - I said something rude"), 5000));

        // Purging by player UUID must remove the player profile and also the Discord profile of
        // member 1005.
        String uuid = link(guild.addMember("1005", "Robin"));
        lounge.postAs(staff, "!staff purge " + uuid);
        assertNotNull(said(general, "`User '" + uuid + "' and all affiliated data has been purged!`"));
        assertFalse(ProfileManager.doesProfileExist(uuid));
        assertFalse(ProfileManager.doesDiscordProfileExist("1005"));

        lounge.postAs(staff, "!staff reload");
        assertNotNull(said(general, "`Discord Configuration Reloaded!`"));

        // Four member lines plus the command make five messages, so clear 5 must leave channel 301
        // empty.
        TextChannel clear = guild.getTextChannelById("301");
        for (int i = 0; i < 4; i++) {
            clear.postAs(member, "line " + i);
        }
        clear.postAs(staff, "!staff clear 5");
        assertTrue(clear.await(messages -> messages.isEmpty(), 5000));
    }

    @Test
    public void giveawayIsWonByASupporterWhoReacted() throws Exception {
        TextChannel giveaways = guild.getTextChannelById(References.ID_GIVEAWAY_CHANNEL);
        // The giveaway is started from the lounge, and its embed appears in the giveaway channel.
        lounge.postAs(staff, "!staff giveaway Gold Kit");
        Message giveaway = embedTitled(giveaways, "**Giveaway:** Gold Kit");
        // The giveaway is open once the bot has noted its message.
        assertTrue(giveaways.await(m -> GiveawayManager.inProgress, 5000));
        // The plain member's reaction is not counted. Only the supporter is entered, which the
        // size of 1 shows.
        giveaway.reactAs(member, "🎉");
        giveaway.reactAs(supporter, "🎉");
        assertEquals(1, GiveawayManager.members.size());
        // Removing the reaction takes the entry out again, leaving 0.
        giveaway.unreactAs(supporter, "🎉");
        assertEquals(0, GiveawayManager.members.size());
        giveaway.reactAs(supporter, "🎉");
        // An end date at the epoch makes the giveaway due at once. With one entry left, the
        // supporter must win and the giveaway must close.
        GiveawayManager.endDate = new Date(0);
        assertNotNull(said(giveaways, "**Congrats,** " + supporter.getAsMention() + "**!** You won Gold Kit!"));
        assertFalse(GiveawayManager.inProgress);
    }
}
