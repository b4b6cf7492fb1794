/*
 * Implements the /turf chat command on the game's CommandBase: the sender is resolved to a player,
 * the first argument picks an action, and the work is handed to TurfManager, whose refreshTurfs
 * re-reads the turf file and rebroadcasts every turf after each change. Creating a turf uses the
 * two corner coordinates already stored in the sender's DeciPlayerData, so both corners must be
 * set before a create call.
 */
package net.belbemex.mod.server.turf;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * The /turf command for creating, removing and reloading turfs.
 */
public class TurfCommands extends CommandBase
{
	/**
	 * Only these two keys appear in the usage text and in completion, although the handler also
	 * accepts the aliases set, setturf, delete and erase and the words reload and help.
	 */
	private static final Map<String, String> SUB_COMMANDS = ImmutableMap.of("create", "- Create a new Turf Zone", "remove", "- Delete Turf that you are in");

	/**
	 * Reloads the turfs from the turf file and resends them to all clients.
	 * @throws IOException
	 */
	public static void refreshTurfs() throws IOException
	{
		TurfManager.refreshTurfs();
	}

	@Override
	public String func_71517_b()
    {
		return "turf";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
    {
		// Joins the sub-command keys with '|' in map order, giving "/turf {create|remove}".
		return "/turf {" + Joiner.on('|').join(SUB_COMMANDS.keySet()) + '}';
	}

	@Override
	public List func_71516_a(final ICommandSender sender, String[] args)
    {
		// Completion candidates are drawn from the sub-command keys; with no arguments typed, null
		// is returned instead of a list.
		return (args.length >= 1) ? func_71531_a(args, SUB_COMMANDS.keySet()) : null;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
    {
		EntityPlayer player = func_71521_c(sender);
		DeciPlayerData data = DeciPlayerData.get(player);

		// An empty argument array or a null first argument is answered with the usage text as an
		// exception; a first argument that matches no branch below does nothing.
		if (args.length > 0 && args[0] != null)
        {
			final String firstArgument = args[0];
			if (firstArgument.equals("create") || firstArgument.equals("set") || firstArgument.equals("setturf"))
			{
				if (args.length > 1)
				{
					// Joins every argument after the first with single spaces; the flag keeps a
					// space from leading the name, so "create North Docks" yields "North Docks".
					String turfName = "";
					boolean moreThan1 = false;
					for (int i = 1; i < args.length; i++)
					{
						if (!moreThan1)
						{
							moreThan1 = true;
							turfName = turfName + args[i];
						}
						else
						{
							turfName = turfName + " " + args[i];
						}
					}
					try
					{
						// Both corners come from the sender's stored data; a failed save is only
						// printed, and the sound and confirmation below are still sent.
						TurfManager.addNewTurf(data.giveCoordX_1(), data.giveCoordY_1(), data.giveCoordZ_1(), data.giveCoordX_2(), data.giveCoordY_2(), data.giveCoordZ_2(), turfName);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					player.field_70170_p.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "random.pop", 1.0F, 1.0F);
					player.func_146105_b(new ChatComponentText("Created turf " + EnumChatFormatting.RED + turfName + EnumChatFormatting.WHITE + "!"));
					try
					{
						// Reloading after the add is what pushes the new turf out to clients.
						this.refreshTurfs();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					player.func_146105_b(new ChatComponentText("Enter a valid Turf Name!"));
					return;
				}
			}



			if (firstArgument.equals("remove") || firstArgument.equals("delete") || firstArgument.equals("erase"))
			{
				// Removal is gated on this player flag; when it is false only a refusal message is
				// sent and nothing is changed.
				if (player.field_71075_bZ.field_75099_e)
				{
					try
					{
						TurfManager.removeTurf(player);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					try
					{
						this.refreshTurfs();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					player.func_146105_b(new ChatComponentText("You must be opped to use this command!"));
				}
				return;
			}

			// This branch has no return, so control falls through to the help check, which cannot
			// match "reload".
			if (firstArgument.equals("reload"))
			{
				try
				{
					this.refreshTurfs();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}



			if (firstArgument.equals("help"))
			{
				// Help reports the usage by throwing, the same way a missing argument does.
				throw new WrongUsageException(this.func_71518_a(sender));
			}
		}
		else
		{
			throw new WrongUsageException(this.func_71518_a(sender));
		}
	}
}
