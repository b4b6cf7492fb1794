/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandBase (see README, "Stand-ins"): only the members the project calls.
 * Without func_71519_b overridden, a command needs permission level 4 (an operator).
 */
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;

public abstract class CommandBase implements ICommand
{
    /** getRequiredPermissionLevel */
    public int func_82362_a()
    {
        return 4;
    }

    public List func_71514_a()
    {
        return null;
    }

    public boolean func_71519_b(ICommandSender sender)
    {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    public List func_71516_a(ICommandSender sender, String[] args)
    {
        return null;
    }

    /** getCommandSenderAsPlayer: the sender if it is a player */
    public static EntityPlayerMP func_71521_c(ICommandSender sender)
    {
        if (sender instanceof EntityPlayerMP)
        {
            return (EntityPlayerMP) sender;
        }
        throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
    }

    /** doesStringStartWith (ignoring case) */
    public static boolean func_71523_a(String prefix, String text)
    {
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /** getListOfStringsMatchingLastWord */
    public static List func_71530_a(String[] args, String... candidates)
    {
        List<String> matches = new ArrayList<String>();
        String last = args[args.length - 1];
        for (String candidate : candidates)
        {
            if (func_71523_a(last, candidate))
            {
                matches.add(candidate);
            }
        }
        return matches;
    }

    /** getListOfStringsFromIterableMatchingLastWord */
    public static List func_71531_a(String[] args, Iterable candidates)
    {
        List<String> matches = new ArrayList<String>();
        String last = args[args.length - 1];
        for (Object candidate : candidates)
        {
            if (func_71523_a(last, candidate.toString()))
            {
                matches.add(candidate.toString());
            }
        }
        return matches;
    }

    public int compareTo(ICommand other)
    {
        return func_71517_b().compareTo(other.func_71517_b());
    }

    public int compareTo(Object other)
    {
        return compareTo((ICommand) other);
    }
}
