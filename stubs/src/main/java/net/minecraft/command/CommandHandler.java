/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.command.CommandHandler (see README, "Stand-ins"): only the members the project calls.
 * executeCommand finds the command by name or alias, checks canCommandSenderUseCommand and runs it; a CommandException becomes a red chat line to the sender.
 */
package net.minecraft.command;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

public class CommandHandler implements ICommandManager
{
    private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();

    public int func_71556_a(ICommandSender sender, String line)
    {
        line = line.trim();
        if (line.startsWith("/"))
        {
            line = line.substring(1);
        }
        String[] words = line.split(" ");
        String name = words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        ICommand command = commandMap.get(name);
        if (command == null)
        {
            sender.func_145747_a(red("Unknown command. Try /help for a list of commands"));
            return 0;
        }
        if (!command.func_71519_b(sender))
        {
            sender.func_145747_a(red("You do not have permission to use this command."));
            return 0;
        }
        Side previous = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        try
        {
            command.func_71515_b(sender, args);
            return 1;
        }
        catch (WrongUsageException e)
        {
            sender.func_145747_a(red("Usage: " + new ChatComponentTranslation(e.getMessage(), e.func_74844_a()).func_150260_c()));
        }
        catch (CommandException e)
        {
            sender.func_145747_a(red(new ChatComponentTranslation(e.getMessage(), e.func_74844_a()).func_150260_c()));
        }
        catch (RuntimeException e)
        {
            sender.func_145747_a(red("An unknown error occurred while attempting to perform this command"));
            System.err.println("Couldn't process command: '" + line + "'");
            e.printStackTrace();
        }
        finally
        {
            FMLCommonHandler.instance().setEffectiveSide(previous);
        }
        return 0;
    }

    private static IChatComponent red(String text)
    {
        return new ChatComponentText(EnumChatFormatting.RED + text);
    }

    /** registerCommand: under its name and every alias not yet taken */
    public ICommand func_71560_a(ICommand command)
    {
        commandMap.put(command.func_71517_b(), command);
        List aliases = command.func_71514_a();
        if (aliases != null)
        {
            for (Object alias : aliases)
            {
                ICommand other = commandMap.get(alias);
                if (other == null || !other.func_71517_b().equals(alias))
                {
                    commandMap.put((String) alias, command);
                }
            }
        }
        return command;
    }

    public Map func_71555_a()
    {
        return commandMap;
    }
}
