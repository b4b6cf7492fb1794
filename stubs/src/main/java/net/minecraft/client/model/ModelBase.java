/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.model.ModelBase (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A model; rendering does nothing. */
public abstract class ModelBase
{
    public float field_78095_p;
    public boolean field_78093_q;
    public boolean field_78091_s = true;

    /** render */
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    }

    /** setRotationAngles */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
    }
}
