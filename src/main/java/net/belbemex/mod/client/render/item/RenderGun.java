/*
 * Draws a gun item held, in first person and on the ground: binds the gun's texture with an
 * optional skin suffix, positions it by render type, draws the gun model, then binds and draws
 * each fitted attachment. In first person the position blends between hip and sights by
 * Handler_ClientEvents.offGun and adds the current pose of anim.
 */
package net.belbemex.mod.client.render.item;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.handlers.Handler_ClientEvents;
import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.render.animation.Animation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.weapon.firearm.ItemAttachment;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws the guns (held, in first person, on the ground) from their models, with their skin and
 * attachments. One renderer serves every gun; in first person it also plays the running animation
 * (anim) and moves the gun between hip and sights as Handler_ClientEvents.offGun runs.
 */
public class RenderGun implements IItemRenderer
{
    /** The first-person renderer, whose animation the keys and the gun start. */
    public static RenderGun fpRG;

    public Animation anim;

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type)
    {
        // Other types, such as inventory icons, are left to the game's default item rendering.
        return type == ItemRenderType.EQUIPPED || type == ItemRenderType.EQUIPPED_FIRST_PERSON || type == ItemRenderType.ENTITY;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
    {
        // Only a dropped gun gets Forge's spin and bobbing; the other handled types are positioned
        // here alone.
        return type == ItemRenderType.ENTITY && (helper == ItemRendererHelper.ENTITY_ROTATION || helper == ItemRendererHelper.ENTITY_BOBBING);
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data)
    {
        ItemGun gun = (ItemGun) item.func_77973_b();
        ModelBeardieBase model = gun.getGunModel();
        if (model == null)
        {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        String skin = gun.getSkin(item);
        String base = "textures/model/guns/" + gun.gType.toString() + "/" + gun.resourceName + "/" + gun.resourceName;
        // With skin "gold" the texture is base + "_gold.png"; a null or empty skin gives base +
        // ".png".
        mc.field_71446_o.func_110577_a(new ResourceLocation("deci", base + (skin == null || skin.isEmpty() ? "" : "_" + skin) + ".png"));

        GL11.glPushMatrix();
        if (type == ItemRenderType.EQUIPPED_FIRST_PERSON)
        {
            boolean sighted = DeciPlayerData.get(mc.field_71439_g).getSighted() == 1;
            // aim runs from 0 at the hip to 1 on the sights: it is offGun while sighted and 1 -
            // offGun otherwise.
            float aim = sighted ? Handler_ClientEvents.offGun : 1.0F - Handler_ClientEvents.offGun;
            float bob = (float) Math.sin(Handler_ClientEvents.offGunY * 2.0F) * 0.03F * (1.0F - aim);
            float kick = Variables_Client.shootBobEffectTimer > 0 ? 0.05F : 0.0F;
            // At aim 0 the gun sits at x 0.6, y 0.2; at aim 0.5 at x 0.3, y 0.275 plus bob; at aim
            // 1 at x 0, y 0.35, where bob has shrunk to zero.
            GL11.glTranslatef(0.6F - 0.6F * aim, 0.2F + 0.15F * aim + bob, -kick);
            // Without an animation the pose is all zeros; Animation.pose also returns zeros when
            // it is not active.
            float[] pose = anim != null ? anim.pose() : new float[6];
            GL11.glTranslatef(pose[0], pose[1], pose[2]);
            // The pose turns are in degrees, applied about x, then y, then z.
            GL11.glRotatef(pose[3], 1, 0, 0);
            GL11.glRotatef(pose[4], 0, 1, 0);
            GL11.glRotatef(pose[5], 0, 0, 1);
        }
        else if (type == ItemRenderType.EQUIPPED)
        {
            GL11.glTranslatef(0.5F, 0.3F, 0.0F);
            GL11.glRotatef(90.0F, 0, 1, 0);
        }
        else
        {
            // A dropped gun is drawn at half size.
            GL11.glScalef(0.5F, 0.5F, 0.5F);
        }
        // 0.0625 is 1/16, so sixteen model units make one block; the gun model ignores the entity
        // argument.
        model.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625F);
        // Attachments draw inside the gun's transform so they move with it, in order barrel,
        // sight, stock, grip; each binds its own texture, and an empty slot is skipped.
        for (ItemAttachment attachment : new ItemAttachment[] {gun.getBarrel(item), gun.getSight(item), gun.getStock(item), gun.getGrip(item)})
        {
            if (attachment != null)
            {
                mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/attachments/" + attachment.type + "/" + attachment.resourceName + ".png"));
                attachment.getModelForGun(gun).func_78088_a(null, 0, 0, 0, 0, 0, 0.0625F);
            }
        }
        // Restores the matrix pushed above for every render type.
        GL11.glPopMatrix();
    }
}
