/*
 * Runs the server-side /clan chat command: the first argument picks a subcommand, and each one
 * checks the sender's clan membership and rank through ClanManager before changing clan data,
 * replying to the sender or broadcasting to every player. Turf claiming and the turf listing also
 * use TurfManager and the turf list in Variables_Server to test where the player stands and which
 * clan owns each turf. After many changing subcommands, refreshClans walks the world's player list
 * and calls ClanManager.refreshClans for each player. IOExceptions from ClanManager are printed
 * where they occur and never passed up to the caller.
 */
package net.belbemex.mod.server.clans;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.turf.ObjectTurf;
import net.belbemex.mod.server.turf.TurfManager;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import org.apache.commons.lang3.StringUtils;

/**
 * Has no fields, so every call starts from scratch. Clan state lives behind ClanManager's static
 * methods, and bottle caps and humanity come from the sender's DeciPlayerData.
 */
public class ClanCommands extends CommandBase
{
//    Actual Commands List:
//
//    /clan create <clanName> - Create a new Clan
//    /clan disband - Disband your Clan
//    /clan leave - Leave your Clan
//    /clan invite <playerName> - Invite Player to your Clan
//    /clan kick <playerName> - Kick Player from your Clan
//    /clan ally <clanName> - Ally another Clan
//    /clan enemy <clanName> - Enemy another Clan
//    /clan claim - Claim Turf for your Clan
//    /clan turf - View your Clans Claimed Turf

//    /clan chat <message> - Send a Chat Message to your Clan
//    /clan info - View your Clan Information
//    /clan list - View list of Clan Members

//    /clan promote <playerName> - Promote A Player in your Clan
//    /clan demote <playerName> - Demote A player in your Clan

    public static void refreshClans()
    {
        // Static, so both the handler below and other classes can call it without an instance.
        // Uses the server's world from func_130014_f_() and hands every player in field_73010_i to
        // ClanManager.refreshClans, one at a time.
        MinecraftServer server = MinecraftServer.func_71276_C();
        World serverWorld = server.func_130014_f_();

        // An index loop over the live list. Its size is read again on each pass, so the bound
        // follows the list as it is at that moment.
        for (int j = 0; j < serverWorld.field_73010_i.size(); ++j)
        {
            EntityPlayer entity = (EntityPlayer)serverWorld.field_73010_i.get(j);

            // The cast on the line above already makes each non-null entry an EntityPlayer, so
            // this test only drops null entries.
            if (entity instanceof EntityPlayer)
            {
                // Each player gets a separate try. An IOException for one player is printed and
                // the loop goes on to the next, so a single failure does not stop the refresh for
                // the rest.
                try
                {
                    ClanManager.refreshClans(entity);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String func_71517_b()
    {
        return "clan";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        // The handler also shows this text, in RED, when /clan is typed with no arguments. The
        // GRAY and RED codes inside switch colour partway through the line.
        return "Unknown Decimation Clan command. Try " + EnumChatFormatting.GRAY + "/clan help" + EnumChatFormatting.RED + " for all " + EnumChatFormatting.RED + "decimation clan commands";
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args)
    {
        return null;
    }

    /**
     * Dispatches on args[0] through a chain of independent if blocks that compare exact,
     * case-sensitive words. create, join, invite, kick, disband and leave return at once. The
     * other branches fall through, but firstArgument does not change, so no later block matches.
     * An unrecognised word matches no block and sends nothing; only an empty argument list gets
     * the usage text.
     */
    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        // The sender is turned into an EntityPlayer up front. Every branch replies to this player
        // and reads its clan, rank and name from it.
        EntityPlayer player = func_71521_c(sender);
        // data is used only twice: its bottle cap count gates clan creation, and its
        // getHumanityAsChatComponent turns a clan's humanity value into a chat component for the
        // info output.
        DeciPlayerData data = DeciPlayerData.get(player);
        MinecraftServer server = MinecraftServer.func_71276_C();

        // Both help pages are built on every call, whatever the subcommand, but only the help
        // branch reads them. The last line of each page points the reader to the other page.
        ArrayList<String> page1Commands = new ArrayList<String>();
        page1Commands.add(EnumChatFormatting.GRAY + "<--- Clan Commands: (Page 1/2) --->");
        page1Commands.add(EnumChatFormatting.RED + "/clan create <clanName> " + EnumChatFormatting.GRAY + "- Create a new Clan");
        page1Commands.add(EnumChatFormatting.RED + "/clan disband " + EnumChatFormatting.GRAY + "- Disband your Clan");
        page1Commands.add(EnumChatFormatting.RED + "/clan leave " + EnumChatFormatting.GRAY + "- Leave your Clan");
        page1Commands.add(EnumChatFormatting.RED + "/clan invite <playerName> " + EnumChatFormatting.GRAY + "- Invite Player to your Clan");
        page1Commands.add(EnumChatFormatting.RED + "/clan kick <playerName> " + EnumChatFormatting.GRAY + "- Kick Player from your Clan");
        page1Commands.add(EnumChatFormatting.RED + "/clan ally <clanName> " + EnumChatFormatting.GRAY + "- Ally another Clan");
        page1Commands.add(EnumChatFormatting.RED + "/clan enemy <clanName> " + EnumChatFormatting.GRAY + "- Enemy another Clan");
        page1Commands.add(EnumChatFormatting.RED + "/clan info " + EnumChatFormatting.GRAY + "- View your Clan Information");
        page1Commands.add(EnumChatFormatting.GRAY + "Type /clan help 2 to view Page 2");

        // Page 2 lists /clan save, which is handled further down under three spellings: save,
        // saveall and save-all.
        ArrayList<String> page2Commands = new ArrayList<String>();
        page2Commands.add(EnumChatFormatting.GRAY + "<--- Clan Commands: (Page 2/2) --->");
        page2Commands.add(EnumChatFormatting.RED + "/clan claim " + EnumChatFormatting.GRAY + "- Claim Turf for your Clan");
        page2Commands.add(EnumChatFormatting.RED + "/clan turf " + EnumChatFormatting.GRAY + "- View your Clans Claimed Turf");
        page2Commands.add(EnumChatFormatting.RED + "/clan list " + EnumChatFormatting.GRAY + "- View list of Clan Members");
        page2Commands.add(EnumChatFormatting.RED + "/clan promote <playerName> " + EnumChatFormatting.GRAY + "- Promote a Player in your Clan");
        page2Commands.add(EnumChatFormatting.RED + "/clan demote <playerName> " + EnumChatFormatting.GRAY + "- Demote a Player in your Clan");
        page2Commands.add(EnumChatFormatting.RED + "/clan chat <message> " + EnumChatFormatting.GRAY + "- Send a Chat Message to your Clan");
        page2Commands.add(EnumChatFormatting.RED + "/clan save " + EnumChatFormatting.GRAY + "- Save all cached Server Clan Data");
        page2Commands.add(EnumChatFormatting.GRAY + "Type /clan help 1 to view Page 1");

        // The whole dispatch sits inside this guard. With no arguments, control goes to the else
        // at the end, which prints the usage text.
        if (args.length > 0 && args[0] != null)
        {
            String firstArgument = args[0];

            // Creation needs four things in order: a name argument, no current clan, a name of
            // letters only that is at most 16 long, and at least Variables_Server.clanCost bottle
            // caps. Each failed check sends its own message and skips the rest.
            if (firstArgument.equals("create"))
            {
                if (args.length > 1 && args[1] != null)
                {
                    String clanName = args[1];
                    try
                    {
                        if (ClanManager.isPlayerInClan(player) == false)
                        {
                            // Both tests must pass. For example, "Raiders" (7 letters) passes,
                            // "Raiders99" fails isAlpha, and a 17-letter name fails the length
                            // test even though it is all letters. An empty name fails too, because
                            // isAlpha needs at least one letter.
                            if (clanName.length() <= 16 && isAlpha(clanName) == true)
                            {

                                // The bottle caps are only compared here; this branch does not
                                // deduct them. A sender holding exactly clanCost caps passes,
                                // since the test is >=.
                                if (data.getBottleCaps() >= Variables_Server.clanCost)
                                {
                                    try
                                    {
                                        // The inner try catches IOExceptions from createClan
                                        // itself. The outer try at 125 covers the isPlayerInClan
                                        // call that comes first.
                                        ClanManager.createClan(clanName, player);
                                    }
                                    catch (IOException e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                                else
                                {
                                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need " + Variables_Server.clanCost + " bottle caps to make a clan!"));
                                }
                            }
                            else
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "That clan name is too long or contains numbers/symbols!"));
                            }
                        }
                        else
                        {
                            // Shown only when the sender already belongs to a clan. The clan name
                            // is read again to tell them which one.
                            player.func_146105_b(new ChatComponentText("You're already in the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player) + EnumChatFormatting.RESET + "!"));
                        }
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    player.func_146105_b(new ChatComponentText("Incorrect usage! Type a proper clan name!"));
                    player.func_146105_b(new ChatComponentText("Type " + EnumChatFormatting.GRAY + "'/clan create <clanName>'" + EnumChatFormatting.RESET + " to create a clan!"));
                }
                // Runs whatever the outcome, including a failed check or a missing name, so every
                // online player's clan data is refreshed after any create attempt.
                refreshClans();
                return;
            }

            // Works as a toggle for clan leaders only. If the named clan is not yet an enemy it is
            // added; if it already is, it is removed. Unlike create, this branch does not return,
            // so the checks for later subcommand words still run, though none can match.
            if (firstArgument.equals("enemy"))
            {
                    if (args.length > 1 && args[1] != null)
                    {
                        String clanToMakeEnemy = args[1];

                        try
                        {
                            // Membership is tested first. The && means getPlayerRank is called
                            // only for a sender who is in a clan.
                            if (ClanManager.isPlayerInClan(player) && ClanManager.getPlayerRank(player) == EnumClanRank.LEADER)
                            {
                                String playersClan = ClanManager.getClanNameFromPlayer(player);

                                try
                                {
                                    // The order of checks decides which message the player sees:
                                    // an unknown clan is reported before the self-target check,
                                    // and that check comes before the toggle.
                                    if (ClanManager.doesClanExist(clanToMakeEnemy))
                                    {
                                        // A plain equals, so this refuses only the exact spelling
                                        // of the sender's own clan name.
                                        if (clanToMakeEnemy.equals(playersClan) == false)
                                        {
                                            // The current relation decides the direction. A clan
                                            // that is not an enemy is added; an existing enemy is
                                            // removed.
                                            if (ClanManager.doesClanHaveClanAsEnemy(playersClan, clanToMakeEnemy) == false)
                                            {
                                                // The private reply and the server-wide broadcast
                                                // are sent before makeClanEnemyOfClan runs, so both
                                                // are already out if that call throws.
                                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "The clan " + EnumChatFormatting.GRAY + clanToMakeEnemy + EnumChatFormatting.WHITE + " was added as an Enemy!"));
                                                broadcast(EnumChatFormatting.GRAY + playersClan + EnumChatFormatting.DARK_GRAY + " now identifies an enemy presence with " + EnumChatFormatting.RED + clanToMakeEnemy);
                                                ClanManager.makeClanEnemyOfClan(playersClan, clanToMakeEnemy);
                                                // This refresh applies the change right away, and
                                                // the branch's closing refreshClans at 234 runs once
                                                // more on the same call.
                                                refreshClans();
                                            }
                                            else
                                            {
                                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "The clan " + EnumChatFormatting.GRAY + clanToMakeEnemy + EnumChatFormatting.WHITE + " was removed as an Enemy!"));
                                                broadcast(EnumChatFormatting.GRAY + playersClan + EnumChatFormatting.DARK_GRAY + " has removed an enemy identity with " + EnumChatFormatting.RED + clanToMakeEnemy);
                                                ClanManager.removeClanEnemyOfClan(playersClan, clanToMakeEnemy);
                                                refreshClans();
                                            }
                                        }
                                        else
                                        {
                                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You can not add yourself as an Enemy!"));
                                        }
                                    }
                                    else
                                    {
                                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The clan " + EnumChatFormatting.GRAY + clanToMakeEnemy + EnumChatFormatting.RED + " does not exist!"));
                                    }
                                }
                                catch (IOException e1)
                                {
                                    e1.printStackTrace();
                                }
                            }
                            else
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be in a Clan and be a Clan Leader to add/remove a Clan as an Enemy!"));
                            }
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Incorrect usage! Try '/clan enemy <clanName>"));
                    }
                // Runs after every enemy attempt, whether it succeeded or was refused, as well as
                // after the inner refresh on success.
                refreshClans();
            }

            // Mirrors the enemy branch but uses the ally calls: leader only, the target must exist
            // and differ from the sender's own clan, and an existing ally is removed instead of
            // added again.
            if (firstArgument.equals("ally"))
            {
                    if (args.length > 1 && args[1] != null)
                    {
                        String clanToMakeAlly = args[1];

                        try
                        {
                            if (ClanManager.isPlayerInClan(player) && ClanManager.getPlayerRank(player) == EnumClanRank.LEADER)
                            {
                                String playersClan = ClanManager.getClanNameFromPlayer(player);

                                try
                                {
                                    if (ClanManager.doesClanExist(clanToMakeAlly))
                                    {
                                        if (clanToMakeAlly.equals(playersClan) == false)
                                        {
                                            // A clan that is already an ally goes to the removal
                                            // path. For example, repeating /clan ally Wolves
                                            // undoes the alliance made by the first call.
                                            if (ClanManager.doesClanHaveClanAsAlly(playersClan, clanToMakeAlly) == false)
                                            {
                                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "The clan " + EnumChatFormatting.GRAY + clanToMakeAlly + EnumChatFormatting.WHITE + " was added as an Ally!"));
                                                broadcast(EnumChatFormatting.GRAY + playersClan + EnumChatFormatting.DARK_GRAY + " now identifies an alliance with " + EnumChatFormatting.RED + clanToMakeAlly);
                                                ClanManager.makeClanAllyOfClan(playersClan, clanToMakeAlly);
                                                refreshClans();
                                            }
                                            else
                                            {
                                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "The clan " + EnumChatFormatting.GRAY + clanToMakeAlly + EnumChatFormatting.WHITE + " was removed as an Ally!"));
                                                broadcast(EnumChatFormatting.GRAY + playersClan + EnumChatFormatting.DARK_GRAY + " has removed an alliance identity with " + EnumChatFormatting.RED + clanToMakeAlly);
                                                ClanManager.removeClanAllyOfClan(playersClan, clanToMakeAlly);
                                                refreshClans();
                                            }
                                        }
                                        else
                                        {
                                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You can not add yourself as an Ally!"));
                                        }
                                    }
                                    else
                                    {
                                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The clan " + EnumChatFormatting.GRAY + clanToMakeAlly + EnumChatFormatting.RED + " does not exist!"));
                                    }
                                }
                                catch (IOException e1)
                                {
                                    e1.printStackTrace();
                                }
                            }
                            else
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be in a Clan and be a Clan Leader to add/remove a Clan as an Ally!"));
                            }
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Incorrect usage! Try '/clan ally <clanName>"));
                    }
                refreshClans();
            }

            // Only a leader or officer of a clan may claim. The claim applies to whichever turfs
            // currently contain the player, and no turf name is taken from the arguments.
            if (firstArgument.equals("claim"))
            {
                try
                {
                    if (ClanManager.isPlayerInClan(player))
                    {
                        String clanName = ClanManager.getClanNameFromPlayer(player);

                        // getPlayerRank is called twice on purpose here, once for each rank the
                        // test accepts. Any rank other than LEADER or OFFICER ends in the refusal
                        // at 348.
                        if (ClanManager.getPlayerRank(player) == EnumClanRank.LEADER || ClanManager.getPlayerRank(player) == EnumClanRank.OFFICER)
                        {
                            // Records whether any turf contains the player, whatever the claim
                            // outcome. This lets a single "not within a turf" message be sent
                            // after the loop, instead of one per turf.
                            boolean isInAnyTurf = false;
                            // Every turf in the list is checked. If turfs overlap, each turf that
                            // contains the player is handled in this same call, and each can be
                            // captured or refused separately.
                            for (ObjectTurf turf : Variables_Server.turfList.turfList)
                            {
                                if (TurfManager.isPlayerInTurf(player, turf))
                                {
                                    isInAnyTurf = true;

                                    // A turf already owned by the sender's clan is reported as
                                    // owned and not captured again.
                                    if (turf.currentClanName.equals(clanName) == false)
                                    {
                                        // TurfManager.canTurfBeClaimed decides whether a capture
                                        // is allowed. The message on refusal covers two causes:
                                        // the turf is being defended, or it was claimed too
                                        // recently.
                                        if (TurfManager.canTurfBeClaimed(turf))
                                        {
                                            // The capture runs first. The chat lines and both
                                            // refreshes follow, so they reflect the turf's new
                                            // owner.
                                            TurfManager.captureTurfForClan(clanName, turf);
                                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You have claimed " + turf.turfName + " for your Clan!"));
                                            broadcast(EnumChatFormatting.GRAY + clanName + EnumChatFormatting.DARK_GRAY + " has claimed " + EnumChatFormatting.RED + turf.turfName + EnumChatFormatting.DARK_GRAY + "!");
                                            refreshClans();
                                            // Turf data is refreshed after clan data. A capture is
                                            // the only path in this class that calls
                                            // TurfManager.refreshTurfs.
                                            TurfManager.refreshTurfs();
                                        }
                                        else
                                        {
                                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Turf is still being defenced, or has been claimed too recently!"));
                                        }
                                    }
                                    else
                                    {
                                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your clan already owns " + turf.turfName + EnumChatFormatting.DARK_GRAY + "!"));
                                    }
                                }
                            }

                            // Reached only after the loop has checked every turf. The message is
                            // sent when none of them contained the player.
                            if (isInAnyTurf == false)
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be within a turf to claim it!"));
                            }
                        }
                        else
                        {
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be the clan leader/officer to claim turf!"));
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be in a clan to claim turf!"));
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            // Joining needs an argument, no current clan, an existing clan and a pending invite
            // from that clan. The && at 372 means the invite is looked up only when the clan
            // exists.
            if (firstArgument.equals("join"))
            {
                    if (args.length > 1 && args[1] != null)
                    {
                        String clanToJoin = args[1];

                        try
                        {
                            if (ClanManager.isPlayerInClan(player) == false)
                            {
                                if (ClanManager.doesClanExist(clanToJoin) && ClanManager.doesPlayerHaveInviteToClan(clanToJoin, player))
                                {
                                    player.func_146105_b(new ChatComponentText("You have joined the clan " + EnumChatFormatting.RED + clanToJoin + EnumChatFormatting.RESET + "!"));
                                    // The player is added to the clan before the invite is
                                    // deleted. The same invite therefore cannot be used for a
                                    // second join after the first one succeeds.
                                    ClanManager.addPlayerToClan(clanToJoin, player);
                                    ClanManager.deleteInviteFromDataFile(clanToJoin, player);
                                    broadcast(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.DARK_GRAY + " has joined the clan " + EnumChatFormatting.RED + clanToJoin);
                                }
                                else
                                {
                                    // This one message covers both a clan that does not exist and
                                    // a missing invite, because the check at 372 joins them with
                                    // &&.
                                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You need an invite to join " + clanToJoin + "!"));
                                }
                            }
                            else
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You are already in a clan!"));
                            }
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Incorrect usage! Try '/clan join <clanName>"));
                    }
                refreshClans();
                return;
            }

            // Inviting needs a target who can be found online, who is not the sender by display
            // name, and a sender who is a leader or officer. No invite is created if the target
            // already holds one from this clan.
            if (firstArgument.equals("invite"))
            {
                if (args.length > 1 && args[1] != null)
                {
                    String playerToInvite = args[1];

                    // A null result from func_72924_a for the typed name is treated as "not
                    // online". The same lookup is repeated on each later line that needs the
                    // target.
                    if (player.field_70170_p.func_72924_a(playerToInvite) != null)
                    {
                        // Compares the typed name with the sender's display name using a
                        // case-sensitive equals, so only an exact match counts as self-invite.
                        if (playerToInvite.equals(player.getDisplayName()) == false)
                        {
                            try
                            {
                                if (ClanManager.isPlayerInClan(player) && (ClanManager.getPlayerRank(player) == EnumClanRank.LEADER || ClanManager.getPlayerRank(player) == EnumClanRank.OFFICER))
                                {
                                    if (ClanManager.doesPlayerHaveInviteToClan(ClanManager.getClanNameFromPlayer(player), player.field_70170_p.func_72924_a(playerToInvite)) == false)
                                    {
                                        // The invite is stored before the two messages to the
                                        // target. The join hint it sends ("/clan join <clan>") is
                                        // the command that looks this invite up.
                                        ClanManager.createNewInvite(ClanManager.getClanNameFromPlayer(player), player.field_70170_p.func_72924_a(playerToInvite));
                                        player.func_146105_b(new ChatComponentText("Invited " + EnumChatFormatting.GRAY + playerToInvite + EnumChatFormatting.RESET + " to your clan!"));
                                        player.field_70170_p.func_72924_a(playerToInvite).func_146105_b(new ChatComponentText("Type " + EnumChatFormatting.GRAY + "/clan join " + ClanManager.getClanNameFromPlayer(player) + EnumChatFormatting.RESET + " to join!"));
                                        player.field_70170_p.func_72924_a(playerToInvite).func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.RESET + " invited you to the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player)));
                                    }
                                    else
                                    {
                                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + playerToInvite + " already has an invite to " + ClanManager.getClanNameFromPlayer(player) + "!"));
                                    }
                                }
                                else
                                {
                                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be a clan leader/officer to do that!"));
                                }
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot invite yourself!"));
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText("The player " + EnumChatFormatting.GRAY + playerToInvite + EnumChatFormatting.RESET + " is not online!"));
                    }
                }
                // A missing player name sends no message here, but the refresh still runs and the
                // method returns.
                refreshClans();
                return;
            }

            // Kicking needs a leader or officer as the sender. The only target it refuses is a
            // LEADER, so an officer can kick another officer or a member. A missing name sends
            // nothing but still refreshes.
            if (firstArgument.equals("kick"))
            {
                if (args.length > 1 && args[1] != null)
                {
                    String playerToKick = args[1];

                    // Self-kick is blocked by an exact, case-sensitive match of the typed name
                    // against the sender's display name.
                    if (playerToKick.equals(player.getDisplayName()) == false)
                    {
                        try
                        {
                            if (ClanManager.isPlayerInClan(player) && (ClanManager.getPlayerRank(player) == EnumClanRank.LEADER || ClanManager.getPlayerRank(player) == EnumClanRank.OFFICER))
                            {
                                // The target's rank comes from the player found by func_72924_a
                                // for the typed name, using the same lookup as the removal call.
                                if (ClanManager.getPlayerRank(player.field_70170_p.func_72924_a(playerToKick)) != EnumClanRank.LEADER)
                                {
                                    // The broadcast is sent before removePlayerFromClan runs, and
                                    // the removal is keyed by the sender's clan name.
                                    broadcast(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.DARK_GRAY + " has kicked " + EnumChatFormatting.GRAY + playerToKick + EnumChatFormatting.DARK_GRAY + " from the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player));
                                    ClanManager.removePlayerFromClan(ClanManager.getClanNameFromPlayer(player), player.field_70170_p.func_72924_a(playerToKick));
                                    player.func_146105_b(new ChatComponentText("Kicked " + playerToKick + " from your clan!"));
                                    // The kicked player gets a message only if the lookup finds
                                    // them at this point.
                                    if (player.field_70170_p.func_72924_a(playerToKick) != null)
                                    {
                                        player.field_70170_p.func_72924_a(playerToKick).func_146105_b(new ChatComponentText(player.getDisplayName() + " kicked you from the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player)));
                                    }
                                }
                                else
                                {
                                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot kick the clan leader!"));
                                }
                            }
                            else
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be a clan leader/officer to do that!"));
                            }
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot kick yourself!"));
                    }
                }
                refreshClans();
                return;
            }

            // Only the clan's leader can disband. Anyone else, including a player with no clan,
            // gets the same "not a clan leader" reply.
            if (firstArgument.equals("disband"))
            {
                try
                {
                    if (ClanManager.isPlayerInClan(player) && ClanManager.getPlayerRank(player) == EnumClanRank.LEADER)
                    {
                        // Both messages read the clan name through the player before deleteClan
                        // runs, so the name is taken while the player still belongs to the clan.
                        broadcast(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.DARK_GRAY + " has disbanded the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player));
                        player.func_146105_b(new ChatComponentText("You have disbanded the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player)));
                        ClanManager.deleteClan(ClanManager.getClanNameFromPlayer(player), player);
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText("You are not a clan leader!"));
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                refreshClans();
                return;
            }

            // Any member other than the leader can leave. A leader is refused, and disband is the
            // command that ends their clan.
            if (firstArgument.equals("leave"))
            {
                try
                {
                    if (ClanManager.isPlayerInClan(player))
                    {
                        if (ClanManager.getPlayerRank(player) != EnumClanRank.LEADER)
                        {
                            // As with disband, the broadcast and the reply read the clan name
                            // through the player before removePlayerFromClan runs.
                            broadcast(EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.DARK_GRAY + " has left the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player));
                            player.func_146105_b(new ChatComponentText("You have left the clan " + EnumChatFormatting.RED + ClanManager.getClanNameFromPlayer(player)));
                            ClanManager.removePlayerFromClan(ClanManager.getClanNameFromPlayer(player), player);
                        }
                        else
                        {
                            player.func_146105_b(new ChatComponentText("You can't leave a clan that you lead!"));
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText("You are not in a clan!"));
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                refreshClans();
                return;
            }

            // Three spellings reach the same save. A caller needs a non-null result from the chain
            // at 553 on the sender's name, and anyone else is told they must be OP.
            if (firstArgument.equals("save-all") || firstArgument.equals("saveall") || firstArgument.equals("save"))
            {
                if (MinecraftServer.func_71276_C().func_71203_ab().func_152603_m().func_152700_a(player.func_70005_c_()) != null)
                {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Saving all cached Clan Data..."));
                    DecimationLogger.printLine(EnumLogType.SERVER, "Saving all cached Clan Data...");

                    // The success lines, both in the log and to the player, are sent only after
                    // saveAllClans returns. An IOException gets a red reply and an error log line
                    // instead.
                    try
                    {
                        ClanManager.saveAllClans();
                        DecimationLogger.printLine(EnumLogType.SERVER, "Clan Data Saved!");
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Clan Data Saved!"));
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        DecimationLogger.printError(EnumLogType.SERVER, "Clan Data failed to Save!");
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Clan Data failed to Save!"));
                    }
                }
                else
                {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be OP to save clan data!"));
                }
            }

            // Picks a help page from the optional second argument; the page number defaults to 0.
            if (firstArgument.equals("help"))
            {
                int pageNo = 0;

                // StringUtils.isNumeric accepts only digits, so a negative or non-digit argument
                // leaves pageNo at 0. For example, "/clan help x" gives 0, and "/clan help -2"
                // also gives 0.
                if (args.length > 1 && StringUtils.isNumeric(args[1]))
                {
                    pageNo = Integer.parseInt(args[1]);
                }

                // 0, 1 and any other number all print page 1; only 2 prints page 2. For example,
                // "/clan help 5" falls to default and shows page 1.
                switch (pageNo)
                {
                    case 0:

                        for (String currentString : page1Commands)
                        {
                            player.func_146105_b(new ChatComponentText(currentString));
                        }

                        break;
                    case 1:

                        for (String currentString : page1Commands)
                        {
                            player.func_146105_b(new ChatComponentText(currentString));
                        }

                        break;
                    case 2:

                        for (String currentString : page2Commands)
                        {
                            player.func_146105_b(new ChatComponentText(currentString));
                        }

                        break;
                    default:

                        for (String currentString : page1Commands)
                        {
                            player.func_146105_b(new ChatComponentText(currentString));
                        }

                        break;
                }
            }

            // Lists the turfs owned by the sender's clan, using TurfManager.getTurfList(). The
            // name "turfs" works as an alias.
            if (firstArgument.equals("turf") || firstArgument.equals("turfs"))
            {
                try
                {
                    if (ClanManager.isPlayerInClan(player))
                    {
                        String clanName = ClanManager.getClanNameFromPlayer(player);
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "<--- Clan " + ClanManager.getClanNameFromPlayer(player) + " Turfs --->"));

                        // A turf counts as the clan's when its currentClanName exactly equals the
                        // sender's clan name. Only the first corner, posX1, posY1 and posZ1, is
                        // shown for each turf.
                        for (ObjectTurf currentTurf : TurfManager.getTurfList().turfList)
                        {
                            if (currentTurf.currentClanName.equals(clanName))
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + currentTurf.turfName + EnumChatFormatting.GRAY + " (x:" + EnumChatFormatting.RED + currentTurf.posX1 + EnumChatFormatting.GRAY + "/y:" + EnumChatFormatting.RED + currentTurf.posY1 + EnumChatFormatting.GRAY + "/z:" + EnumChatFormatting.RED + currentTurf.posZ1 + EnumChatFormatting.GRAY + ")  - Owned by Your Clan"));
                            }
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be in a Clan to use that Command!"));
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            // With a clan name given, shows that clan's details to anyone, member or not. Without
            // one, shows the sender's own clan, with the sender's rank and a hint to use /clan
            // turf.
            if (firstArgument.equals("info"))
            {
                if (args.length > 1 && args[1] != null)
                {
                    String clanToCheckInfoOf = args[1];
                    // Prints the requested clan name to standard output before the lookup.
                    System.out.println(clanToCheckInfoOf);

                    try
                    {
                        if (ClanManager.doesClanExist(clanToCheckInfoOf))
                        {
                            // The clan object is fetched once and its clanName, clanScore and
                            // clanHumanity fields fill the lines below. The member list still goes
                            // through ClanManager by name.
                            ObjectClan theClan = ClanManager.getClanFromName(clanToCheckInfoOf);

                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "<--- Clan " + theClan.clanName + " Information --->"));
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Clan Name: " + EnumChatFormatting.WHITE + theClan.clanName));
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Clan Members: " + ClanManager.getMembersOfClanAsNamesFormatted(theClan.clanName)));
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Clan Score: " + EnumChatFormatting.GREEN + theClan.clanScore));
                            // The humanity value belongs to the clan; data only formats it. The
                            // resulting component is added to the red label through func_150257_a,
                            // so it keeps its own formatting.
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Clan Humanity: ").func_150257_a(data.getHumanityAsChatComponent(theClan.clanHumanity)));
                        }
                        else
                        {
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The clan " + EnumChatFormatting.GRAY + clanToCheckInfoOf + EnumChatFormatting.RED + " does not exist!"));
                        }
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {

                    try
                    {
                        // The outer try covers the membership check and the inner try covers the
                        // output lines. An IOException in either is printed and stops the rest of
                        // the output.
                        if (ClanManager.isPlayerInClan(player))
                        {
                            try
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "<--- Clan " + ClanManager.getClanNameFromPlayer(player) + " Information --->"));
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Clan Name: " + EnumChatFormatting.WHITE + ClanManager.getClanNameFromPlayer(player)));
                                // The rank is joined into the string as the value of the
                                // EnumClanRank constant, the same way the clan chat prefix shows
                                // it.
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your Rank: " + EnumChatFormatting.WHITE + ClanManager.getPlayerRank(player)));
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Clan Members: " + ClanManager.getMembersOfClanAsNamesFormatted(ClanManager.getClanNameFromPlayer(player))));
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Clan Score: " + EnumChatFormatting.GREEN + ClanManager.getClanScore(ClanManager.getClanNameFromPlayer(player))));
                                // The humanity line shows the clan's stored humanity, as the
                                // named-clan view above does.
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Clan Humanity: ").func_150257_a(data.getHumanityAsChatComponent(ClanManager.getClanFromName(ClanManager.getClanNameFromPlayer(player)).clanHumanity)));
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Type " + EnumChatFormatting.GRAY + "/clan turf" + EnumChatFormatting.RED + " to view Clan Turfs"));
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You're not in a clan!"));
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Type " + EnumChatFormatting.GRAY + "'/clan create <clanName>'" + EnumChatFormatting.RED + " to create a clan!"));
                        }
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            // Shows the sender's own clan members, using the ...WithStatus form of the member
            // list, which the info output does not use.
            if (firstArgument.equals("list"))
            {
                try
                {
                    if (ClanManager.isPlayerInClan(player))
                    {
                        try
                        {
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "<--- Clan " + ClanManager.getClanNameFromPlayer(player) + " Members List --->"));
                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Clan Members: " + ClanManager.getMembersOfClanAsNamesFormattedWithStatus(ClanManager.getClanNameFromPlayer(player))));
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You're not in a clan!"));
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Type " + EnumChatFormatting.GRAY + "'/clan create <clanName>'" + EnumChatFormatting.RESET + " to create a clan!"));
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            // Only a leader can promote, and only a MEMBER in the same clan, who becomes OFFICER.
            // The target must be found by func_72924_a on the server's world, and each failed
            // check has its own reply.
            if (firstArgument.equals("promote"))
            {
                if (args.length > 1 && args[1] != null)
                {
                    String playerToPromote = args[1];

                    if (server.func_130014_f_().func_72924_a(playerToPromote) != null)
                    {
                        EntityPlayer thePlayer = server.func_130014_f_().func_72924_a(playerToPromote);

                        try
                        {
                            if (ClanManager.isPlayerInClan(player))
                            {
                                // Both players must be in a clan, and the two clan names must
                                // match exactly. isPlayerInClan is checked first, so the target's
                                // clan name is read only when the target has one.
                                if (ClanManager.isPlayerInClan(thePlayer) && ClanManager.getClanNameFromPlayer(player).equals((ClanManager.getClanNameFromPlayer(thePlayer))))
                                {
                                    if (ClanManager.getPlayerRank(player) == EnumClanRank.LEADER)
                                    {
                                        // OFFICER and LEADER targets are both refused, so a
                                        // promotion can only go from MEMBER to OFFICER.
                                        if (ClanManager.getPlayerRank(thePlayer) == EnumClanRank.MEMBER)
                                        {
                                            // The rank is stored by the target's id string from
                                            // func_146103_bH().getId(), not by display name, so a
                                            // later change of name does not affect it.
                                            ClanManager.setClanMemberRank(ClanManager.getClanNameFromPlayer(player), thePlayer.func_146103_bH().getId().toString(), EnumClanRank.OFFICER);
                                            player.func_146105_b(new ChatComponentText("Promoted " + EnumChatFormatting.GRAY + thePlayer.getDisplayName() + EnumChatFormatting.WHITE + " to " + EnumChatFormatting.GRAY + "Officer" + EnumChatFormatting.WHITE + "!"));
                                            thePlayer.func_146105_b(new ChatComponentText("You were Promoted to " + EnumChatFormatting.GRAY + "Officer" + EnumChatFormatting.WHITE + " by " + EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.WHITE + "!"));
                                            broadcast(EnumChatFormatting.GRAY + ClanManager.getClanNameFromPlayer(player) + EnumChatFormatting.DARK_GRAY + " has promoted " + EnumChatFormatting.RED + thePlayer.getDisplayName() + EnumChatFormatting.DARK_GRAY + " to Officer!");
                                        }
                                        else
                                        {
                                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot promote an Officer/Leader!"));
                                        }
                                    }
                                    else
                                    {
                                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be a Clan Leader to promote someone!"));
                                    }
                                }
                                else
                                {
                                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "That player is not in your Clan!"));
                                }
                            }
                            else
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be in a Clan to promote someone!"));
                            }
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Given Player is not online!"));
                    }
                }
                else
                {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Incorrect usage! Try '/clan promote <playerName>"));
                }
                // Runs after every promote attempt, whether it succeeded or not.
                refreshClans();
            }

            // Mirrors promote in reverse: a leader can move an OFFICER in the same clan back to
            // MEMBER. Unlike promote, this branch sends no server-wide broadcast.
            if (firstArgument.equals("demote"))
            {
                if (args.length > 1 && args[1] != null)
                {
                    String playerToDemote = args[1];

                    if (server.func_130014_f_().func_72924_a(playerToDemote) != null)
                    {
                        EntityPlayer thePlayer = server.func_130014_f_().func_72924_a(playerToDemote);

                        try
                        {
                            if (ClanManager.isPlayerInClan(player))
                            {
                                if (ClanManager.isPlayerInClan(thePlayer) && ClanManager.getClanNameFromPlayer(player).equals((ClanManager.getClanNameFromPlayer(thePlayer))))
                                {
                                    if (ClanManager.getPlayerRank(player) == EnumClanRank.LEADER)
                                    {
                                        // Only an OFFICER target passes. Any other rank, including
                                        // LEADER, gets the "cannot demote a Member" reply.
                                        if (ClanManager.getPlayerRank(thePlayer) == EnumClanRank.OFFICER)
                                        {
                                            ClanManager.setClanMemberRank(ClanManager.getClanNameFromPlayer(player), thePlayer.func_146103_bH().getId().toString(), EnumClanRank.MEMBER);
                                            player.func_146105_b(new ChatComponentText("Demoted " + EnumChatFormatting.GRAY + thePlayer.getDisplayName() + EnumChatFormatting.WHITE + " to " + EnumChatFormatting.GRAY + "Member" + EnumChatFormatting.WHITE + "!"));
                                            thePlayer.func_146105_b(new ChatComponentText("You were Demoted to " + EnumChatFormatting.GRAY + "Member " + EnumChatFormatting.WHITE + " by " + EnumChatFormatting.GRAY + player.getDisplayName() + EnumChatFormatting.WHITE + "!"));
                                        }
                                        else
                                        {
                                            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You cannot demote a Member!"));
                                        }
                                    }
                                    else
                                    {
                                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be a Clan Leader to demote someone!"));
                                    }
                                }
                                else
                                {
                                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "That player is not in your Clan!"));
                                }
                            }
                            else
                            {
                                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be in a Clan to demote someone!"));
                            }
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Given Player is not online!"));
                    }
                }
                else
                {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Incorrect usage! Try '/clan demote <playerName>"));
                }
                refreshClans();
            }

            // Sends a message to every online player whose clan name equals the sender's, the
            // sender included.
            if (firstArgument.equals("chat"))
            {
                try
                {
                    if (ClanManager.isPlayerInClan(player))
                    {

                        // With no message words after "chat", nothing is sent and there is no
                        // reply.
                        if (args.length > 1 && args[1] != null)
                        {
                            String fullMessage = "";

                            // Joins all words from index 1 onward, each followed by a space. For
                            // example, ["chat","hold","the","bridge"] gives "hold the bridge ",
                            // with a trailing space.
                            for (int i = 1; i < args.length; i++)
                            {
                                fullMessage = fullMessage + args[i] + " ";
                            }

                            // Walks the same world player list as refreshClans. The instanceof
                            // check skips any entry that is not an EntityPlayer, which includes
                            // null entries.
                            for (Object playerObject : server.func_130014_f_().field_73010_i)
                            {
                                if (playerObject instanceof EntityPlayer)
                                {
                                    EntityPlayer currentPlayer = (EntityPlayer) playerObject;

                                    if (ClanManager.isPlayerInClan(currentPlayer) && ClanManager.getClanNameFromPlayer(currentPlayer).equals(ClanManager.getClanNameFromPlayer(player)))
                                    {
                                        // The rank in the prefix is the sender's, so every
                                        // recipient sees who spoke and at what rank, not their own
                                        // rank.
                                        currentPlayer.func_146105_b(new ChatComponentText("[" + EnumChatFormatting.GREEN + "CLAN (" + ClanManager.getPlayerRank(player) + ")" + EnumChatFormatting.WHITE + "] " + player.getDisplayName() + ": " + EnumChatFormatting.GREEN + fullMessage));
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You must be in a Clan to use Clan Chat!"));
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            // Reached only when there are no arguments. It reuses the usage text from func_71518_a
            // and prefixes it with RED.
            player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + func_71518_a(sender)));
        }
    }

    /**
     * Every server-wide clan announcement in the handler goes through here. The whole string,
     * colour codes included, becomes one ChatComponentText that is passed to func_148539_a.
     */
    public void broadcast(String message)
    {
        MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(message));
    }

    @Override
    public boolean func_71519_b(ICommandSender sender)
    {
        // The sender is not read. Rank and OP rules are enforced only inside the handler's
        // branches.
        return true;
    }

    public boolean isAlpha(String givenString)
    {
        // String.matches needs the whole string to match, and "+" needs at least one character. So
        // "Wolves" is true, while "Wolf2", "Red Sun" and "" are all false.
        return givenString.matches("[a-zA-Z]+");
    }

    /**
     * Returns true when the string contains a space; nothing in this class calls it.
     */
    public boolean hasSpaces(String givenString)
    {
        // Looks only for the space character itself, so a tab or another whitespace character
        // gives false.
        return givenString.contains(" ");
    }
}
