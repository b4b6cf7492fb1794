/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.IAttributeInstance (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

public interface IAttributeInstance
{
    /** getAttribute */
    IAttribute func_111123_a();

    /** getBaseValue */
    double func_111125_b();

    /** setBaseValue */
    void func_111128_a(double value);

    /** getModifier */
    AttributeModifier func_111127_a(UUID id);

    /** applyModifier */
    void func_111121_a(AttributeModifier modifier);

    /** removeModifier */
    void func_111124_b(AttributeModifier modifier);

    /** the applied modifiers */
    Collection<AttributeModifier> func_111122_c();

    /** getAttributeValue: the base value with the modifiers applied */
    double func_111126_e();
}
