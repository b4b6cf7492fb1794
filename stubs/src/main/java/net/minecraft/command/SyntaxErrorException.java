/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.command.SyntaxErrorException (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.command;

public class SyntaxErrorException extends CommandException
{
    public SyntaxErrorException(String message, Object... objects)
    {
        super(message, objects);
    }
}
