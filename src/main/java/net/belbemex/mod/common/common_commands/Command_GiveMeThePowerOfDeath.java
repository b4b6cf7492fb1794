/*
 * Toggles the haunted flag on the sender's player data and tells them in red whether they gained
 * or lost it. Any sender may run it, and it offers no tab completion.
 */
package net.belbemex.mod.common.common_commands;

import java.util.List;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class Command_GiveMeThePowerOfDeath extends CommandBase{
	@Override
	public String func_71517_b() {
		return "givemethepowerofdeath";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/givemethepowerofdeath";
	}
	
	@Override
	public List func_71516_a(ICommandSender sender, String[] args) {
		return null;
	}
	
	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {
		EntityPlayer player = func_71521_c(sender);
		DeciPlayerData playerData = DeciPlayerData.get(player);
		// The message is chosen from the flag before the toggle below, so a currently haunted
		// player is told they lost the power.
		if (playerData.isHaunted()) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You have lost the power of Death..."));
		}
		else {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You have gained the power of Death..."));
		}
		playerData.setHaunted(!playerData.isHaunted());
	}
	
	public void broadcast(String message) {
		MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(message));
	}

	@Override
	public boolean func_71519_b(ICommandSender sender) {
		return true;
	}
	
	public boolean isAlpha(String givenString) {
		// Matches only one or more ASCII letters, so an empty string, digits, or accented letters
		// return false.
		return givenString.matches("[a-zA-Z]+");
	}
	
	public boolean hasNoSpaces(String givenString) {
		// Only the space character is checked, so tabs pass and an empty string returns true.
		return !givenString.contains(" ");
	}
}
