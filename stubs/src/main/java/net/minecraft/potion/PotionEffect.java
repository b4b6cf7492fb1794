/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.potion.PotionEffect (see README, "Stand-ins"): only the members the project calls.
 * An effect only counts down; it has no other effect here.
 */
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect
{
    private final int potionID;
    private int duration;
    private int amplifier;
    private boolean isAmbient;

    public PotionEffect(int id, int duration, int amplifier)
    {
        this(id, duration, amplifier, false);
    }

    public PotionEffect(int id, int duration, int amplifier, boolean ambient)
    {
        this.potionID = id;
        this.duration = duration;
        this.amplifier = amplifier;
        this.isAmbient = ambient;
    }

    public PotionEffect(PotionEffect other)
    {
        this(other.potionID, other.duration, other.amplifier, other.isAmbient);
    }

    /** combine: the stronger or longer effect wins */
    public void func_76452_a(PotionEffect other)
    {
        if (other.amplifier > amplifier)
        {
            amplifier = other.amplifier;
            duration = other.duration;
        }
        else if (other.amplifier == amplifier && duration < other.duration)
        {
            duration = other.duration;
        }
        else if (!other.isAmbient && isAmbient)
        {
            isAmbient = false;
        }
    }

    /** getPotionID */
    public int func_76456_a()
    {
        return potionID;
    }

    /** onUpdate: false once it has run out */
    public boolean func_76455_a(EntityLivingBase entity)
    {
        if (duration > 0)
        {
            --duration;
        }
        return duration > 0;
    }

    @Override
    public String toString()
    {
        return "PotionEffect{id=" + potionID + ", duration=" + duration + ", amplifier=" + amplifier + "}";
    }
}
