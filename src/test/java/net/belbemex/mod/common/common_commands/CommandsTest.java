/*
 * Checks the replies of /caps give and /givemethepowerofdeath, and their effects on
 * DeciPlayerData, when the players alice and bob type them on a ServerHost. start brings the host
 * up once for the whole class, so both tests share the same players and data. The caps test
 * depends on alice starting with no caps. Its balance checks follow from the successful transfers,
 * one after the other.
 */
package net.belbemex.mod.common.common_commands;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.bob;
import static net.belbemex.mod.server.ServerHost.chat;
import static net.belbemex.mod.server.ServerHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.ServerHost;

/**
 * /caps give and /givemethepowerofdeath as alice (operator) and bob type them.
 */
public class CommandsTest {

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before every test in the class, so each test below works on the same running
        // server and players.
        ServerHost.start();
    }

    @Test
    public void capsAreGivenBelowOneThousandFromWhatTheSenderHas() {
        DeciPlayerData aliceData = DeciPlayerData.get(alice), bobData = DeciPlayerData.get(bob);
        // A bare /caps has no subcommand, so the reply only has to contain the generic
        // unknown-command hint.
        assertTrue(type(alice, "/caps").contains("Usage: Unknown Decimation command. Try /deci help"));
        String invalid = "Invalid usage! Try (/caps give <playerName> <amount>)";
        assertEquals(invalid, type(alice, "/caps give"));
        // An unknown target name gets the same usage reply as missing arguments.
        assertEquals(invalid, type(alice, "/caps give carl 5"));
        assertEquals("You cannot give yourself bottle caps!", type(alice, "/caps give alice 5"));
        assertEquals("Invalid amount of caps! (x)", type(alice, "/caps give bob x"));
        // A new player has no caps.
        assertEquals(0, aliceData.getBottleCaps());
        // Alice holds 0 caps here, so asking to send 500 is refused for lack of funds.
        assertEquals("You do not have enough caps! (500)", type(alice, "/caps give bob 500"));
        aliceData.setBottleCaps(2000);
        // Zero and negative amounts give the same reply once alice has enough caps to cover them.
        assertEquals("Please enter a valid amount of Caps!", type(alice, "/caps give bob 0"));
        assertEquals("Please enter a valid amount of Caps!", type(alice, "/caps give bob -5"));
        // Exactly 1000 is refused while 999 goes through below, so the limit is strictly below
        // 1000.
        assertEquals("You cannot give more than 1000 caps!", type(alice, "/caps give bob 1000"));
        // A refused transfer leaves alice's 2000 caps untouched.
        assertEquals(2000, aliceData.getBottleCaps());
        assertEquals("You sent 999 caps to bob!", type(alice, "/caps give bob 999"));
        assertEquals("You received 999 caps from alice!", chat(bob));
        // 2000 minus the 999 sent leaves 1001, and bob's 0 becomes 999.
        assertEquals(1001, aliceData.getBottleCaps());
        assertEquals(999, bobData.getBottleCaps());
        // Bob is no operator.
        assertEquals("You sent 99 caps to alice!", type(bob, "/caps give alice 99"));
        // Bob's transfer back shows that no operator rights are needed: alice has 1001 + 99 =
        // 1100, bob 999 - 99 = 900.
        assertEquals(1100, aliceData.getBottleCaps());
        assertEquals(900, bobData.getBottleCaps());
    }

    @Test
    public void anybodyTogglesThePowerOfDeath() {
        assertFalse(DeciPlayerData.get(bob).isHaunted());
        // The same command switches the haunted flag on and then off again.
        assertEquals("You have gained the power of Death...", type(bob, "/givemethepowerofdeath"));
        assertTrue(DeciPlayerData.get(bob).isHaunted());
        assertEquals("You have lost the power of Death...", type(bob, "/givemethepowerofdeath"));
        assertFalse(DeciPlayerData.get(bob).isHaunted());
    }
}
