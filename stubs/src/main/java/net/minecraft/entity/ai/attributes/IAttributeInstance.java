/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.IAttributeInstance (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance
{
    /** getBaseValue */
    double func_111125_b();

    /** setBaseValue */
    void func_111128_a(double value);

    /** applyModifier */
    void func_111121_a(AttributeModifier modifier);

    /** getAttributeValue: the base value with the modifiers applied */
    double func_111126_e();
}
