/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.IChatComponent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

public interface IChatComponent
{
    /** appendSibling */
    IChatComponent func_150257_a(IChatComponent component);

    /** getUnformattedTextForChat: this component's own text */
    String func_150261_e();

    /** getUnformattedText: this text and its siblings' */
    String func_150260_c();
}
