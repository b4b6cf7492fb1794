/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.command.PlayerNotFoundException (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException
{
    public PlayerNotFoundException(String message, Object... objects)
    {
        super(message, objects);
    }
}
