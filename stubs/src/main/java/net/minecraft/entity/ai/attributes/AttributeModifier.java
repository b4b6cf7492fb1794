/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.attributes.AttributeModifier (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
    private final UUID id;
    private final double amount;
    private final int operation;

    /** operation 0 adds the amount, 1 adds amount x base, 2 multiplies by (1 + amount) */
    public AttributeModifier(String name, double amount, int operation)
    {
        this.id = UUID.randomUUID();
        this.amount = amount;
        this.operation = operation;
    }

    /** getID */
    public UUID func_111167_a()
    {
        return id;
    }

    /** getOperation */
    public int func_111169_c()
    {
        return operation;
    }

    /** getAmount */
    public double func_111164_d()
    {
        return amount;
    }
}
