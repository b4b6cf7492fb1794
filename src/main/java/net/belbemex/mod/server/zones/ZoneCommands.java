/*
 * Implements the /zone server command. It creates a zone from the two corner points held in the
 * caller's DeciPlayerData, removes the zone the player is standing in, or reloads the zones. Each
 * change goes through ZoneManager and is followed by refreshZones. A save failure shows up as a
 * red chat line instead of an exception, while bad or missing arguments throw WrongUsageException
 * with the usage text.
 */
package net.belbemex.mod.server.zones;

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
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class ZoneCommands extends CommandBase {
	/**
	 * Only the keys are read here: they form the usage string and the tab-completion candidates.
	 * ImmutableMap keeps insertion order, so usage lists set before remove.
	 */
	private static final Map<String, String> SUB_COMMANDS = ImmutableMap.of("set <safezone,radiation,military,police>", "- Set a new SafeZone", "remove", "- Delete Safezone that you are in");

	public static void refreshZones() throws IOException {
		ZoneManager.refreshZones();
	}

	public String func_71517_b() {
		return "zone";
	}

	public String func_71518_a(ICommandSender sender) {
		// Yields "/zone {set <safezone,radiation,military,police>|remove}"; the aliases, reload
		// and help accepted below are not listed.
		return "/zone {" + Joiner.on('|').join(SUB_COMMANDS.keySet()) + '}';
	}

	public List func_71516_a(ICommandSender sender, String[] args) {
		// With no arguments typed, null is returned and no candidates are offered.
		return args.length >= 1 ? func_71531_a(args, SUB_COMMANDS.keySet()) : null;
	}

	public void func_71515_b(ICommandSender sender, String args[]) {
		final EntityPlayer player = func_71521_c(sender);
		DeciPlayerData data = DeciPlayerData.get(player);

		final MinecraftServer server = MinecraftServer.func_71276_C();

		if ((args.length <= 0) || (args[0] == null)) {
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		}

		String firstArgument = args[0];

		// create, set and setzone are aliases. The corners are whatever DeciPlayerData currently
		// holds, and args[1] must name an EnumZoneType.
		if ((firstArgument.equals("create") || firstArgument.equals("set") || firstArgument.equals("setzone"))) {
			if (args.length <= 1 || args[1] == null) {
				throw new WrongUsageException(func_71518_a(sender), new Object[0]);
			}

			String zoneType = args[1];

			try {
				if (EnumZoneType.fromString(zoneType) == null) {
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Invalid Zone Type!"));
					// WrongUsageException is not an IOException, so it escapes the catch below and
					// no zone is added.
					throw new WrongUsageException(func_71518_a(sender), new Object[0]);
				}

				ZoneManager.addNewZone(data.giveCoordX_1(), data.giveCoordY_1(), data.giveCoordZ_1(), data.giveCoordX_2(), data.giveCoordY_2(), data.giveCoordZ_2(),
						EnumZoneType.fromString(zoneType));

				player.field_70170_p.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "random.pop", 1.0F, 1.0F);

				// There is no default branch, so a type outside these five cases is still added
				// but gets no chat message.
				switch (EnumZoneType.fromString(zoneType)) {
				case RADIATION:
					player.func_146105_b(new ChatComponentText("Created new " + EnumChatFormatting.GREEN + "Radiaton" + EnumChatFormatting.WHITE + " Zone!"));
					break;
				case SAFEZONE:
					player.func_146105_b(new ChatComponentText("Created new " + EnumChatFormatting.LIGHT_PURPLE + "Safe" + EnumChatFormatting.WHITE + " Zone!"));
					break;
				case POLICE:
					player.func_146105_b(new ChatComponentText("Created new " + EnumChatFormatting.BLUE + "Police" + EnumChatFormatting.WHITE + " Zone!"));
					break;
				case MILITARY:
					player.func_146105_b(new ChatComponentText("Created new " + EnumChatFormatting.GREEN + "Military" + EnumChatFormatting.WHITE + " Zone!"));
					break;
				case SCARY:
					player.func_146105_b(new ChatComponentText("Created new " + EnumChatFormatting.RED + "Scary" + EnumChatFormatting.WHITE + " Zone!"));
					break;
				}
				refreshZones();
			} catch (IOException e) {
				e.printStackTrace();
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Zone failed to Save!"));
			}
			// Runs whether or not the save above failed, so after a successful save refreshZones
			// is called a second time.
			try {
				refreshZones();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (firstArgument.equals("remove") || firstArgument.equals("delete") || firstArgument.equals("erase")) {
			try {
				ZoneManager.removeZone(player);
			} catch (IOException e) {
				e.printStackTrace();
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Zone removal failed to Save!"));
			}
			try {
				refreshZones();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (firstArgument.equals("reload")) {
			try {
				refreshZones();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Checked apart from the chain above; any other unrecognised first word falls through with
		// no effect.
		if (firstArgument.equals("help")) {
			throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		}
	}
}
