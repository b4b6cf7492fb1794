/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Recomputes the value on every call, with no cache and no notice to the map when a modifier is
 * added, unlike vanilla.
 */
public class ModifiableAttributeInstance implements IAttributeInstance
{
    private final IAttribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute)
    {
        this.attribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    public double func_111125_b()
    {
        return baseValue;
    }

    public void func_111128_a(double value)
    {
        baseValue = value;
    }

    public void func_111121_a(AttributeModifier modifier)
    {
        if (modifiers.containsKey(modifier.func_111167_a()))
        {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.func_111167_a(), modifier);
    }

    public double func_111126_e()
    {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values())
        {
            if (m.func_111169_c() == 0)
            {
                value += m.func_111164_d();
            }
        }
        double result = value;
        for (AttributeModifier m : modifiers.values())
        {
            if (m.func_111169_c() == 1)
            {
                result += value * m.func_111164_d();
            }
        }
        for (AttributeModifier m : modifiers.values())
        {
            if (m.func_111169_c() == 2)
            {
                result *= 1.0D + m.func_111164_d();
            }
        }
        return attribute.func_111109_a(result);
    }
}
