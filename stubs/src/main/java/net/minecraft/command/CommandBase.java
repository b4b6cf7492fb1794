/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandBase (see README, "Stand-ins"): only the members the project calls.
 * Without func_71519_b overridden, a command needs permission level 4 (an operator).
 */
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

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

    public boolean func_82358_a(String[] args, int index)
    {
        return false;
    }

    /** parseInt */
    public static int func_71526_a(ICommandSender sender, String text)
    {
        try
        {
            return Integer.parseInt(text);
        }
        catch (NumberFormatException e)
        {
            throw new NumberInvalidException("'%s' is not a valid number", text);
        }
    }

    /** parseIntWithMin */
    public static int func_71528_a(ICommandSender sender, String text, int min)
    {
        return func_71532_a(sender, text, min, Integer.MAX_VALUE);
    }

    /** parseIntBounded */
    public static int func_71532_a(ICommandSender sender, String text, int min, int max)
    {
        int value = func_71526_a(sender, text);
        if (value < min)
        {
            throw new NumberInvalidException("The number you have entered (%d) is too small, it must be at least %d", value, min);
        }
        if (value > max)
        {
            throw new NumberInvalidException("The number you have entered (%d) is too big, it must be at most %d", value, max);
        }
        return value;
    }

    /** parseDouble */
    public static double func_82363_b(ICommandSender sender, String text)
    {
        try
        {
            double value = Double.parseDouble(text);
            if (Double.isNaN(value) || Double.isInfinite(value))
            {
                throw new NumberFormatException();
            }
            return value;
        }
        catch (NumberFormatException e)
        {
            throw new NumberInvalidException("'%s' is not a valid number", text);
        }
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

    /** getPlayer: the online player of that name */
    public static EntityPlayerMP func_82359_c(ICommandSender sender, String name)
    {
        MinecraftServer server = MinecraftServer.func_71276_C();
        EntityPlayerMP player = server == null ? null : server.func_71203_ab().func_152612_a(name);
        if (player == null)
        {
            throw new PlayerNotFoundException();
        }
        return player;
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
