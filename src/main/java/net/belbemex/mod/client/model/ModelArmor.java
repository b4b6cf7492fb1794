package net.belbemex.mod.client.model;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * Clothing drawn on a body: the groups of a full armour model (head, body, rightArm, leftArm,
 * rightLeg, leftLeg, rightFoot, leftFoot) each follow their body part. type is the armour slot
 * drawn: 3 head, 2 chest and arms, 1 legs, 0 feet. A model made with render false draws nothing;
 * it stands in for vanilla's armour pass, since the player model draws the clothing itself.
 */
public class ModelArmor extends ModelBiped
{
    private static final float DEGREES = (float) (180.0D / Math.PI);

    public ModelBeardieBase armor;
    public int type;
    private final boolean render;

    public ModelArmor()
    {
        this(true);
    }

    public ModelArmor(boolean render)
    {
        this.render = render;
    }

    @Override
    public void func_78088_a(Entity entity, float time, float speed, float tick, float yaw, float pitch, float scale)
    {
        if (!render || armor == null)
        {
            return;
        }
        func_78087_a(time, speed, tick, yaw, pitch, scale, entity);
        switch (type)
        {
            case 3:
                drawOn(field_78116_c, "head", scale);
                break;
            case 2:
                drawOn(field_78115_e, "body", scale);
                drawOn(field_78112_f, "rightArm", scale);
                drawOn(field_78113_g, "leftArm", scale);
                break;
            case 1:
                drawOn(field_78123_h, "rightLeg", scale);
                drawOn(field_78124_i, "leftLeg", scale);
                break;
            default:
                drawOn(field_78123_h, "rightFoot", scale);
                drawOn(field_78124_i, "leftFoot", scale);
                break;
        }
    }

    private void drawOn(ModelRenderer part, String group, float scale)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef(part.field_78800_c * scale, part.field_78797_d * scale, part.field_78798_e * scale);
        GL11.glRotatef(part.field_78808_h * DEGREES, 0, 0, 1);
        GL11.glRotatef(part.field_78796_g * DEGREES, 0, 1, 0);
        GL11.glRotatef(part.field_78795_f * DEGREES, 1, 0, 0);
        armor.renderGroup(group, scale);
        GL11.glPopMatrix();
    }
}
