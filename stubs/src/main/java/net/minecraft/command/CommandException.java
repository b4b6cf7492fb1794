/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandException (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.command;

public class CommandException extends RuntimeException
{
    private final Object[] errorObjects;

    /** message may hold %s / %d placeholders for the objects */
    public CommandException(String message, Object... objects)
    {
        super(message);
        this.errorObjects = objects;
    }

    /** getErrorOjbects */
    public Object[] func_74844_a()
    {
        return errorObjects;
    }
}
