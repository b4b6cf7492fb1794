/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.MathHelper (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

public class MathHelper
{
    /** sin */
    public static float func_76126_a(float value)
    {
        // Exact Math.sin and Math.cos here, unlike the real class, which reads a 65536-entry table
        // and so gives coarser results.
        return (float) Math.sin(value);
    }

    /** cos */
    public static float func_76134_b(float value)
    {
        return (float) Math.cos(value);
    }

    /** sqrt_float */
    public static float func_76129_c(float value)
    {
        return (float) Math.sqrt(value);
    }

    /** sqrt_double */
    public static float func_76133_a(double value)
    {
        return (float) Math.sqrt(value);
    }

    /** floor_double */
    public static int func_76128_c(double value)
    {
        return (int) Math.floor(value);
    }

    /** ceiling_double_int */
    public static int func_76143_f(double value)
    {
        return (int) Math.ceil(value);
    }

    /** clamp_float */
    public static float func_76131_a(float value, float min, float max)
    {
        return value < min ? min : value > max ? max : value;
    }

    /** wrapAngleTo180_double */
    public static double func_76138_g(double angle)
    {
        angle %= 360.0D;
        if (angle >= 180.0D)
        {
            angle -= 360.0D;
        }
        if (angle < -180.0D)
        {
            angle += 360.0D;
        }
        return angle;
    }
}
