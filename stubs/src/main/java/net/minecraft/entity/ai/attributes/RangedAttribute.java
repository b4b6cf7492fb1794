/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.RangedAttribute (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.ai.attributes;

/**
 * Clamps values to the range. Unlike vanilla, the constructor does not reject a minimum above the
 * maximum or a default outside the range.
 */
public class RangedAttribute implements IAttribute
{
    private final String name;
    private final double defaultValue;
    private final double minimumValue;
    private final double maximumValue;

    public RangedAttribute(String name, double defaultValue, double minimumValue, double maximumValue)
    {
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public String func_111108_a()
    {
        return name;
    }

    public double func_111109_a(double value)
    {
        return Math.max(minimumValue, Math.min(maximumValue, value));
    }

    public double func_111110_b()
    {
        return defaultValue;
    }
}
