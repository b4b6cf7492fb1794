/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.EnumChatFormatting (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

import java.util.regex.Pattern;

public enum EnumChatFormatting
{
    /**
     * Only fifteen formatting codes exist here, whereas Minecraft's enum also has BLACK, UNDERLINE
     * and others.
     */
    DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    BOLD('l'), ITALIC('o'), RESET('r');

    private static final Pattern CODES = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");
    private final char code;

    EnumChatFormatting(char code)
    {
        this.code = code;
    }

    /** getTextWithoutFormattingCodes */
    public static String func_110646_a(String text)
    {
        return text == null ? null : CODES.matcher(text).replaceAll("");
    }

    @Override
    public String toString()
    {
        return "\u00a7" + code;
    }
}
