/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.BaseAttributeMap (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys instances by attribute name. Vanilla makes this class abstract, with a server-side
 * subclass.
 */
public class BaseAttributeMap
{
    private final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<String, IAttributeInstance>();

    /** getAttributeInstance */
    public IAttributeInstance func_111151_a(IAttribute attribute)
    {
        return attributesByName.get(attribute.func_111108_a());
    }

    /** registerAttribute */
    public IAttributeInstance func_111150_b(IAttribute attribute)
    {
        if (attributesByName.containsKey(attribute.func_111108_a()))
        {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        attributesByName.put(attribute.func_111108_a(), instance);
        return instance;
    }
}
