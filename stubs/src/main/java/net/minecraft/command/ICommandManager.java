/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.command.ICommandManager (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.command;

import java.util.Map;

public interface ICommandManager
{
    /** executeCommand: returns 1 when the command ran */
    int func_71556_a(ICommandSender sender, String line);

    /** getCommands: name and aliases to command */
    Map func_71555_a();
}
