/*
 * Drives /clan the way a player does, by typing commands as the two shared players, and checks
 * each reply, the lines the other player sees and the saved clan and turf JSON. The server and
 * both players are started once for the whole class. Before each test, noClans leaves or disbands
 * any clan and puts both players back on one spot, so every test begins clanless from the same
 * place. Turfs and files are not reset, so a test removes the turfs it makes itself. create and
 * assertTold are the two helpers: the first pays for and founds a clan, the second checks that one
 * command's reply contains a text.
 */
package net.belbemex.mod.server.clans;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.bob;
import static net.belbemex.mod.server.ServerHost.chat;
import static net.belbemex.mod.server.ServerHost.moveTo;
import static net.belbemex.mod.server.ServerHost.read;
import static net.belbemex.mod.server.ServerHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.ServerHost;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * /clan as alice (operator) and bob type it: the clan's life cycle, alliances and enemies, and
 * turf claiming, read from the chat and decimation_clans.json / decimation_turfs.json.
 */
public class ClanCommandsTest {

    /**
     * Runs once before all tests, so every test here shares this one server, its players and its
     * files.
     */
    @BeforeClass
    public static void start() throws Exception {
        ServerHost.start();
    }

    //Both players in no clan, at the spawn
    @Before
    public void noClans() {
        // Both commands are typed by both players whatever their state, and the one that does not
        // apply is just refused. A member is freed by leave and a leader by disband, since a
        // leader cannot leave.
        for (String line : new String[]{"/clan leave", "/clan disband"}) {
            type(alice, line);
            type(bob, line);
        }
        // The turf test takes its first corner from this spot, which is why the turf list later
        // reports it as x:0/y:65/z:0.
        moveTo(alice, 0.5, 65, 0.5);
        moveTo(bob, 0.5, 65, 0.5);
    }

    private static void create(EntityPlayerMP givenPlayer, String givenClan) {
        // Exactly the 200-cap price, so creation succeeds and leaves the player with 0 caps.
        DeciPlayerData.get(givenPlayer).setBottleCaps(200);
        assertTrue(type(givenPlayer, "/clan create " + givenClan).contains("You have created the clan " + givenClan + " for 200 bottle caps!"));
    }

    private static void assertTold(EntityPlayerMP givenPlayer, String givenLine, String givenReply) {
        String reply = type(givenPlayer, givenLine);
        // The typed line and the full reply go into the failure message, so a failed check shows
        // what the server actually said.
        assertTrue(givenLine + " -> " + reply, reply.contains(givenReply));
    }

    @Test
    public void clanLifeCycleWithItsRefusals() throws Exception {
        assertTold(alice, "/clan", "Unknown Decimation Clan command. Try /clan help");
        assertTold(alice, "/clan create", "Incorrect usage! Type a proper clan name!");
        // Wolf1 is only five letters long, so the digit alone is enough to be refused.
        assertTold(alice, "/clan create Wolf1", "That clan name is too long or contains numbers/symbols!");
        // Seventeen letters are refused with the same message as Wolf1, so only its "too long"
        // part is checked.
        assertTold(alice, "/clan create Abcdefghijklmnopq", "too long");
        // One cap short of the 200 price.
        DeciPlayerData.get(alice).setBottleCaps(199);
        assertTold(alice, "/clan create Wolves", "You need 200 bottle caps to make a clan!");
        DeciPlayerData.get(alice).setBottleCaps(250);
        // With 250 caps, paying 200 leaves the 50 checked two lines down.
        assertTold(alice, "/clan create Wolves", "You have created the clan Wolves for 200 bottle caps!");
        assertTrue(chat(bob).contains("alice has created the clan Wolves"));
        assertEquals(50, DeciPlayerData.get(alice).getBottleCaps());
        // Whitespace is stripped so the check does not depend on how the JSON is indented.
        assertTrue(read("decimation_clans.json").replaceAll("\\s", "").contains("\"playerName\":\"alice\",\"playerRank\":\"LEADER\""));
        assertTold(alice, "/clan create Again", "You're already in the clan Wolves!");

        assertTold(bob, "/clan invite alice", "You must be a clan leader/officer to do that!");
        assertTold(alice, "/clan invite alice", "You cannot invite yourself!");
        assertTold(alice, "/clan invite carl", "The player carl is not online!");
        assertTold(alice, "/clan invite bob", "Invited bob to your clan!");
        assertTrue(chat(bob).contains("Type /clan join Wolves to join!"));
        // A pending invite is saved under the invited player's UUID, not under his name.
        assertTrue(read("decimation_clans.json").contains(bob.func_146103_bH().getId().toString()));
        assertTold(alice, "/clan invite bob", "bob already has an invite to Wolves!");
        assertTold(bob, "/clan join", "Incorrect usage! Try '/clan join <clanName>");
        assertTold(bob, "/clan join Bears", "You need an invite to join Bears!");
        assertTold(bob, "/clan join Wolves", "You have joined the clan Wolves!");
        assertTrue(chat(alice).contains("bob has joined the clan Wolves"));
        // Once bob has joined, Wolves has no quoted entry left in its invite list.
        assertFalse(read("decimation_clans.json").replaceAll("\\s", "").contains("\"Wolves\":[\""));
        assertTold(bob, "/clan join Wolves", "You are already in a clan!");

        assertTold(bob, "/clan promote alice", "You must be a Clan Leader to promote someone!");
        assertTold(alice, "/clan promote", "Incorrect usage! Try '/clan promote <playerName>");
        assertTold(alice, "/clan promote carl", "Given Player is not online!");
        assertTold(alice, "/clan promote bob", "Promoted bob to Officer!");
        assertTrue(chat(bob).contains("You were Promoted to Officer by alice!"));
        assertTrue(read("decimation_clans.json").replaceAll("\\s", "").contains("\"playerName\":\"bob\",\"playerRank\":\"OFFICER\""));
        // Promotion goes only from member to officer, so a second promote is refused, and demote
        // stops at member.
        assertTold(alice, "/clan promote bob", "You cannot promote an Officer/Leader!");
        assertTold(alice, "/clan demote bob", "Demoted bob to Member!");
        assertTold(alice, "/clan demote bob", "You cannot demote a Member!");

        // Both views show the clan's humanity, not the player's.
        ClanManager.removeHumanity("Wolves");
        // The info of the player's own clan and the info named by clan both report the humanity
        // that ClanManager holds for the clan.
        String info = type(alice, "/clan info");
        assertTrue(info, info.contains("Your Rank: LEADER") && info.contains("Clan Members: alice (LEADER), bob (MEMBER)") && info.contains("Clan Humanity: 40"));
        assertTrue(type(bob, "/clan info Wolves").contains("Clan Humanity: 40"));
        assertTold(bob, "/clan info Cats", "The clan Cats does not exist!");
        assertTold(bob, "/clan list", "Clan Members: alice (LEADER), bob (MEMBER)");
        // The sender's own reply is not checked; only the receiver's line, tagged with the
        // sender's rank, is.
        type(bob, "/clan chat hello clan");
        assertTrue(chat(alice).contains("[CLAN (MEMBER)] bob: hello clan"));
        // Saving is for operators only: alice may, bob may not.
        assertTold(alice, "/clan save", "Clan Data Saved!");
        assertTold(bob, "/clan save", "You must be OP to save clan data!");
        assertTold(alice, "/clan help 2", "<--- Clan Commands: (Page 2/2) --->");
        assertTold(alice, "/clan help", "<--- Clan Commands: (Page 1/2) --->");

        assertTold(bob, "/clan kick alice", "You must be a clan leader/officer to do that!");
        assertTold(alice, "/clan kick alice", "You cannot kick yourself!");
        // A leader cannot leave; he can only disband, as at the end of this test.
        assertTold(alice, "/clan leave", "You can't leave a clan that you lead!");
        assertTold(alice, "/clan kick bob", "Kicked bob from your clan!");
        assertTrue(chat(bob).contains("alice kicked you from the clan Wolves"));
        // After the kick the name bob appears nowhere in the file, neither as a member nor as an
        // invite.
        assertFalse(read("decimation_clans.json").contains("\"bob\""));
        assertTold(bob, "/clan leave", "You are not in a clan!");
        // bob is invited and rejoins so that leaving by himself can be checked too; these replies
        // are not checked.
        type(alice, "/clan invite bob");
        type(bob, "/clan join Wolves");
        assertTold(bob, "/clan leave", "You have left the clan Wolves");
        assertFalse(ClanManager.isPlayerInClan(bob));
        assertTold(bob, "/clan disband", "You are not a clan leader!");
        assertTold(alice, "/clan disband", "You have disbanded the clan Wolves");
        // Disbanding drops every mention of the clan from the file.
        assertFalse(read("decimation_clans.json").contains("Wolves"));
    }

    @Test
    public void alliancesAndEnemiesAreLeaderToggles() throws Exception {
        create(alice, "Wolves");
        // bob is in no clan yet, so he is refused before the named clan is even looked up.
        assertTold(bob, "/clan ally Wolves", "You must be in a Clan and be a Clan Leader to add/remove a Clan as an Ally!");
        create(bob, "Bears");
        assertTold(alice, "/clan ally", "Incorrect usage! Try '/clan ally <clanName>");
        assertTold(alice, "/clan enemy", "Incorrect usage! Try '/clan enemy <clanName>");
        assertTold(alice, "/clan ally Cats", "The clan Cats does not exist!");
        assertTold(alice, "/clan ally Wolves", "You can not add yourself as an Ally!");
        assertTold(alice, "/clan enemy Wolves", "You can not add yourself as an Enemy!");

        assertTold(alice, "/clan ally Bears", "The clan Bears was added as an Ally!");
        assertTrue(chat(bob).contains("Wolves now identifies an alliance with Bears"));
        // An alliance goes one way only: Wolves lists Bears, while Bears gains nothing.
        assertTrue(ClanManager.doesClanHaveClanAsAlly("Wolves", "Bears") && !ClanManager.doesClanHaveClanAsAlly("Bears", "Wolves"));
        // An enemy is no ally any more.
        assertTold(alice, "/clan enemy Bears", "The clan Bears was added as an Enemy!");
        assertTrue(chat(bob).contains("Wolves now identifies an enemy presence with Bears"));
        // Marking Bears as an enemy also emptied the ally list, so a clan is never ally and enemy
        // at once.
        assertTrue(read("decimation_clans.json").replaceAll("\\s", "").contains("\"clanAllies\":[],\"clanEnemies\":[\"Bears\"]"));
        // Both ally and enemy are toggles: the same command a second time removes the mark.
        assertTold(alice, "/clan enemy Bears", "The clan Bears was removed as an Enemy!");
        assertFalse(ClanManager.doesClanHaveClanAsEnemy("Wolves", "Bears"));
        assertTold(alice, "/clan ally Bears", "was added as an Ally!");
        assertTold(alice, "/clan ally Bears", "The clan Bears was removed as an Ally!");
        assertTrue(chat(bob).contains("Wolves has removed an alliance identity with Bears"));

        // A disbanded clan leaves the other clans' lists.
        type(alice, "/clan ally Bears");
        // Wolves still exists; the next @Before disbands it.
        type(bob, "/clan disband");
        assertFalse(ClanManager.doesClanHaveClanAsAlly("Wolves", "Bears"));
    }

    @Test
    public void turfIsClaimedByLeadersAndOfficersWhenUndefended() throws Exception {
        // The first corner is taken at the @Before spot 0.5/65/0.5 and the second at 4.5/67/4.5,
        // so Old Town spans those blocks.
        type(alice, "/deci pos1");
        moveTo(alice, 4.5, 67, 4.5);
        type(alice, "/deci pos2");
        assertTold(alice, "/turf create Old Town", "Created turf Old Town!");
        // Refused for bob because he has no clan.
        assertTold(bob, "/clan claim", "You must be in a clan to claim turf!");
        create(alice, "Wolves");
        type(alice, "/clan invite bob");
        type(bob, "/clan join Wolves");
        // Refused for bob because he is only a member.
        assertTold(bob, "/clan claim", "You must be the clan leader/officer to claim turf!");
        moveTo(alice, 20.5, 65, 20.5);
        // x and z of 20.5 lie outside the 0 to 4 span of Old Town.
        assertTold(alice, "/clan claim", "You must be within a turf to claim it!");
        moveTo(alice, 2.5, 66, 2.5);
        assertTold(alice, "/clan claim", "You have claimed Old Town for your Clan!");
        assertTrue(chat(bob).contains("Wolves has claimed Old Town!"));
        // The check strips whitespace, so the saved name "Old Town" reads here as OldTown.
        assertTrue(read("decimation_turfs.json").replaceAll("\\s", "").contains("\"turfName\":\"OldTown\",\"currentClanName\":\"Wolves\""));
        assertTold(alice, "/clan claim", "Your clan already owns Old Town!");
        assertTold(alice, "/clan turf", "Old Town (x:0/y:65/z:0)  - Owned by Your Clan");

        // bob founds his own clan so he can contest Wolves' turf.
        type(bob, "/clan leave");
        create(bob, "Bears");
        // alice guards it, then it was claimed too recently.
        assertTold(bob, "/clan claim", "Turf is still being defenced, or has been claimed too recently!");
        moveTo(alice, 20.5, 65, 20.5);
        // With alice gone the claim is still refused, because Wolves captured the turf moments
        // ago.
        assertTold(bob, "/clan claim", "Turf is still being defenced, or has been claimed too recently!");
        // Moving the capture time of the first turf 6000 ms into the past is enough to lift that
        // block, so the next claim goes through.
        Variables_Server.turfList.turfList.get(0).lastCaptured = new Date(System.currentTimeMillis() - 6000);
        assertTold(bob, "/clan claim", "You have claimed Old Town for your Clan!");
        // This check keeps whitespace, so it relies on the file writing ": " between key and
        // value.
        assertTrue(read("decimation_turfs.json").contains("\"currentClanName\": \"Bears\""));
        assertTold(alice, "/clan turf", "<--- Clan Wolves Turfs --->");
        // The list for Wolves is now only its header.
        assertFalse(chat(alice).contains("Old Town"));

        // A disbanded clan's turf is unowned again, beside a turf nobody ever claimed.
        type(alice, "/deci pos1");
        // The first corner was taken at 20.5/65/20.5, where alice was moved, so New Town spans
        // from there to 24.5/67/24.5.
        moveTo(alice, 24.5, 67, 24.5);
        type(alice, "/deci pos2");
        assertTold(alice, "/turf create New Town", "Created turf New Town!");
        type(bob, "/clan disband");
        // After the disband the file holds at least one turf whose owner is "Unknown", and no
        // mention of Bears.
        assertTrue(read("decimation_turfs.json").contains("\"currentClanName\": \"Unknown\""));
        assertFalse(read("decimation_turfs.json").contains("Bears"));
        // /turf remove is typed once from inside New Town and once from inside Old Town, so no
        // turf is left for later tests.
        type(alice, "/turf remove");
        moveTo(alice, 2.5, 66, 2.5);
        type(alice, "/turf remove");
    }
}
