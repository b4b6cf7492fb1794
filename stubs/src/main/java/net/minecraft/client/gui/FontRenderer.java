/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.FontRenderer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.gui;

/** Draws nothing; a string is 6 pixels wide per character, formatting codes excluded. */
public class FontRenderer
{
    /** drawStringWithShadow: returns the x after the text */
    public int func_78261_a(String text, int x, int y, int color)
    {
        return x + func_78256_a(text);
    }

    /** getStringWidth */
    public int func_78256_a(String text)
    {
        if (text == null)
        {
            return 0;
        }
        int chars = 0;
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length())
            {
                i++;
            }
            else
            {
                chars++;
            }
        }
        return chars * 6;
    }

    /** drawString; returns the x after the text. */
    public int func_78276_b(String text, int x, int y, int color)
    {
        return x + func_78256_a(text);
    }
}
