/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.command.NumberInvalidException (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.command;

public class NumberInvalidException extends CommandException
{
    public NumberInvalidException()
    {
        this("Invalid number");
    }

    public NumberInvalidException(String message, Object... objects)
    {
        super(message, objects);
    }
}
