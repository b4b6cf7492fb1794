/*
 * Handles the caps command, whose only subcommand, give, moves bottle caps from the sender's
 * player data to another player found by name in the sender's world. The checks run in order:
 * argument count and target found, not the sender, numeric amount, enough caps, positive, below
 * 1000. Each failed check sends its own gray message. With no arguments it throws a usage
 * exception, and any first argument other than give does nothing.
 */
package net.belbemex.mod.common.common_commands;

import java.util.List;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class Command_BottleCaps extends CommandBase {

    /**
     * Returns true only when Integer.parseInt accepts the string. Null, non-numeric text, and
     * values outside the int range all return false.
     */
    public static boolean isInteger(String strNum) {
        try {
            Integer.parseInt(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        } catch (NullPointerException npe) {
            return false;
        }
        
        return true;
    }
	
	@Override
	public String func_71517_b() {
		return "caps";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "Unknown Decimation command. Try " + EnumChatFormatting.GRAY + "/deci help" + EnumChatFormatting.RED + " for all decimation commands";
	}

	// Every player may give caps of his own; the command checks what he has.
	@Override
	public boolean func_71519_b(ICommandSender sender) {
		return true;
	}

	@Override
	public void func_71515_b(ICommandSender sender, String args[]) {
		if (args.length > 0) {
			String arg1 = args.length >= 1 ? args[0]:""; //SET ARG 1

			switch (arg1) {
			case "give":
				// At least three arguments are needed, and any beyond the third are ignored. The
				// target is looked up again on the next line.
				if (args.length > 2 && sender.func_130014_f_().func_72924_a(args[1]) != null) {
					EntityPlayer theirPlayer = sender.func_130014_f_().func_72924_a(args[1]);
					DeciPlayerData senderData = DeciPlayerData.get(func_71521_c(sender));
					DeciPlayerData theirData = DeciPlayerData.get(theirPlayer);
					// Comparing the two players' func_145782_y values stops a sender from giving
					// caps to himself.
					if (senderData.getPlayer().func_145782_y() != theirData.getPlayer().func_145782_y()) {
						if (isInteger(args[2])) {
							// The balance check comes before the sign check, so "-5" passes here
							// and is then rejected as an invalid amount. "0" is rejected the same
							// way.
							if (senderData.getBottleCaps() >= Integer.parseInt(args[2])) {
								long amountEntered = Integer.parseInt(args[2]);
								if (amountEntered > 0) {
									// The limit is strict: 999 is sent, but 1000 gets the "more
									// than 1000" message.
									if (Integer.parseInt(args[2]) < 1000) {
										// Caps are removed from the sender before they are added
										// to the target.
										senderData.removeBottleCaps(Integer.parseInt(args[2]));
										theirData.addBottleCaps(Integer.parseInt(args[2]));
										senderData.getPlayer().field_70170_p.func_72956_a(senderData.getPlayer(), "deci:misc.bottlecap.drop", 1.0F, 1.0F);
										theirData.getPlayer().field_70170_p.func_72956_a(theirData.getPlayer(), "deci:misc.bottlecap.pickup", 1.0F, 1.0F);
										senderData.getPlayer().func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "You sent " + EnumChatFormatting.RED + args[2] + EnumChatFormatting.GRAY + " caps to " + theirData.getPlayer().getDisplayName() + "!"));
										theirData.getPlayer().func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "You received " + EnumChatFormatting.RED + args[2] + EnumChatFormatting.GRAY + " caps from " + senderData.getPlayer().getDisplayName() + "!"));
									}
									else {
										sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "You cannot give more than 1000 caps!"));
									}
								}
								else {
									sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Please enter a valid amount of Caps!"));
								}
							}
							else {
								sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "You do not have enough caps! (" + Integer.parseInt(args[2]) + ")"));
							}
						}
						else {
							sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Invalid amount of caps! (" + args[2] + ")"));
						}
					}
					else {
						sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "You cannot give yourself bottle caps!"));
					}
				}
				else {
					sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Invalid usage! Try (/caps give <playerName> <amount>)"));
				}
				break;
			}
		} 
		else {
			throw new WrongUsageException(this.func_71518_a(sender), new Object[0]);
		}
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args) {
		// Completion is offered only when some argument is present. It uses the base-class matcher
		// over a list from the running server.
		if (args.length >= 1) {
		    return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
		} else {
		    return null;
		}
	}
}
