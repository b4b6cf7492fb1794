/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.command.WrongUsageException (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.command;

/** Shown to the sender as "Usage: <message>". */
public class WrongUsageException extends SyntaxErrorException
{
    public WrongUsageException(String message, Object... objects)
    {
        super(message, objects);
    }
}
