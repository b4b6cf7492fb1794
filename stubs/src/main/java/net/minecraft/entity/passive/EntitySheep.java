/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.passive.EntitySheep (see README, "Stand-ins"): only the members the project calls.
 * Only its class is used.
 */
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal
{
    public EntitySheep(World world)
    {
        super(world);
    }

    /** fleeceColorTable: RGB of the 16 wool colours */
    public static final float[][] field_70898_d = {
        {1.0F, 1.0F, 1.0F}, {0.85F, 0.5F, 0.2F}, {0.7F, 0.3F, 0.85F}, {0.4F, 0.6F, 0.85F},
        {0.9F, 0.9F, 0.2F}, {0.5F, 0.8F, 0.1F}, {0.95F, 0.5F, 0.65F}, {0.3F, 0.3F, 0.3F},
        {0.6F, 0.6F, 0.6F}, {0.3F, 0.5F, 0.6F}, {0.5F, 0.25F, 0.7F}, {0.2F, 0.3F, 0.7F},
        {0.4F, 0.3F, 0.2F}, {0.4F, 0.5F, 0.2F}, {0.6F, 0.2F, 0.2F}, {0.1F, 0.1F, 0.1F}};

    public EntityAgeable func_90011_a(EntityAgeable mate)
    {
        return null;
    }
}
