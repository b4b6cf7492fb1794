/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.ChatComponentTranslation (see README, "Stand-ins"): only the members the project calls.
 * There is no language table: the key itself is the text, with its %s / %d placeholders filled from the arguments.
 */
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle
{
    private final String key;
    private final Object[] formatArgs;

    public ChatComponentTranslation(String key, Object... formatArgs)
    {
        this.key = key;
        this.formatArgs = formatArgs;
    }

    public String func_150261_e()
    {
        if (formatArgs.length == 0)
        {
            return key;
        }
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++)
        {
            args[i] = formatArgs[i] instanceof IChatComponent ? ((IChatComponent) formatArgs[i]).func_150260_c() : formatArgs[i];
        }
        try
        {
            return String.format(key, args);
        }
        catch (java.util.IllegalFormatException e)
        {
            return key;
        }
    }
}
