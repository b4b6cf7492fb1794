package net.belbemex.mod.client.model.entity;

import net.belbemex.mod.client.EntityRenderInViewHelper;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.model.ModelArmor;
import net.belbemex.mod.client.model.item.ModelParachute;
import net.belbemex.mod.client.model.item.ModelSupplyDropRadio;
import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.render.item.ModelReader;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.driveable.EntitySeat;
import net.belbemex.mod.common.entity.driveable.EntityVehicle;
import net.belbemex.mod.common.entity.driveable.EntityVehicleATV;
import net.belbemex.mod.common.item.armor.ItemArmorDeci;
import net.belbemex.mod.common.item.armor.ItemMaskDeci;
import net.belbemex.mod.common.item.armor.ItemVestDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.item.itemTemplates.ItemRadio;
import net.belbemex.mod.common.item.itemTemplates.ItemRangeFinder;
import net.belbemex.mod.common.item.weapon.firearm.EnumGunType;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.common.item.weapon.melee.ItemChainsaw;
import net.belbemex.mod.common.item.weapon.melee.ItemRiotshield;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ModelDeciPlayer extends ModelBiped
{
	public ModelRenderer bipedRL2, bipedLL2;

	public ModelBase parachuteModel = new ModelParachute();

	public float pt = 1.0F;

	// When set, only the pose is updated and no body parts are rendered
	public boolean detail = false;

	// Degrees per radian, used to turn degree values into radians
	protected float rotFix = 57.29578F;

	// True for the main player model built by the no-argument constructor
	protected boolean main = false;

	public ModelDeciPlayer()
	{
		this(0.0F, 0.0F, 64, 32);
		main = true;
	}

	public ModelDeciPlayer(float scale)
	{
		this(scale, 0.0F, 64, 32);
	}

	public ModelDeciPlayer(float scale, float yOffset, int width, int height)
	{
		super(scale, yOffset, width, height);

		field_78123_h = new ModelRenderer(this, 0, 16);
		field_78123_h.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
		field_78123_h.func_78793_a(-1.9F, 12.0F + yOffset, 0.0F);

		bipedRL2 = new ModelRenderer(this, 0, 22);
		bipedRL2.func_78790_a(0.0F, 0.0F, 0.0F, 4, 6, 4, scale);
		bipedRL2.func_78793_a(-2.0F, 6.0F + yOffset, -2.0F);

		field_78123_h.func_78792_a(bipedRL2);

		field_78124_i = new ModelRenderer(this, 0, 16);
		field_78124_i.field_78809_i = true;
		field_78124_i.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
		field_78124_i.func_78793_a(1.9F, 12.0F + yOffset, 0.0F);

		bipedLL2 = new ModelRenderer(this, 0, 22);
		bipedLL2.field_78809_i = true;
		bipedLL2.func_78790_a(0.0F, 0.0F, 0.0F, 4, 6, 4, scale);
		bipedLL2.func_78793_a(-2.0F, 6.0F + yOffset, -2.0F);

		field_78124_i.func_78792_a(bipedLL2);
	}

	@Override
	public void func_78088_a(Entity entity, float time, float speed, float tick, float yaw, float pitch, float scale)
	{
		// The cast means this model only accepts players. Any other entity throws
		// ClassCastException.
		DeciPlayerData data = DeciPlayerData.get((EntityPlayer) entity);
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer thePlayer = (EntityPlayer) entity;

		// Entities whose func_145782_y() is 0 skip the visibility test and always draw.
		if (entity.func_145782_y() != 0)
		{
			if (!EntityRenderInViewHelper.canEntityBeSeenByPlayer(mc.field_71439_g, entity))
			{
				return;
			}
		}

		/** Full brightness while firing a gun without a suppressor. */
		boolean flash = thePlayer.func_70694_bm() != null && thePlayer.func_70694_bm().func_77973_b() instanceof ItemGun && data.getFire() > 0
				&& !((ItemGun) thePlayer.func_70694_bm().func_77973_b()).hasSuppressor(thePlayer.func_70694_bm());
		if (flash)
		{
			// 240,240 is the full-brightness lightmap value, the same one used for the mask below.
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
			GL11.glDisable(GL11.GL_LIGHTING);
		}

		if (data.isHaunted())
		{
			GL11.glPushMatrix();

			GL11.glEnable(GL11.GL_ALPHA_TEST);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_LIGHTING);

			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);

			// The texture is bound before the draw, so the whole model uses it.
			mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/entities/mob/1029384756.png"));

			render(thePlayer, time, speed, tick, yaw, pitch, scale);

			GL11.glPopMatrix();
		} else
		{
			render(thePlayer, time, speed, tick, yaw, pitch, scale);

			/** The player's HP is used to find the blood texture to render. */
			if (Math.round(thePlayer.func_110143_aJ()) <= 9
					&& Minecraft.func_71410_x().field_71474_y.field_74347_j)
			{
				GL11.glPushMatrix();

				GL11.glDisable(GL11.GL_CULL_FACE);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

				/** The player's stance affects how their blood renders. */
				if (data.getStance() == 1)
				{
					GL11.glScaled(1.02D, 1.02D, 1.02D);
					GL11.glTranslated(0.0D, -0.355D, 0.0D);
				} else if (data.getStance() == 2)
				{
					GL11.glScaled(1.02D, 1.02D, 1.02D);
					GL11.glTranslated(0.0D, 0.38D, 1.4D);

					GL11.glRotated(90.0D, 1.0D, 0.0D, 0.0D);
					GL11.glRotated(180.0D, 0.0D, 1.0D, 0.0D);
					GL11.glRotated(180.0D, 0.0D, 0.0D, 1.0D);
				}

				/** The player's HP affects which blood texture is used. */
				mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/entities/mob/human/blood" + Math.round(thePlayer.func_110143_aJ()) + ".png"));

				// The same geometry is drawn a second time with the blood texture alpha-blended on
				// top. Culling is off so inner faces show too.
				render(thePlayer, time, speed, tick, yaw, pitch, scale);

				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_CULL_FACE);

				GL11.glPopMatrix();
			}
		}

		/** Lighting and the player's own brightness come back after the flash, for what is drawn next. */
		if (flash)
		{
			int light = thePlayer.func_70027_ad() ? 15728880 : thePlayer.func_70070_b(pt);
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) (light % 65536), (float) (light / 65536));
			GL11.glEnable(GL11.GL_LIGHTING);
		}
	}

	/** This renders the player model together with its armor, mask, backpack, vest, parachute and the
	 * items carried on the body. */
	public void render(EntityPlayer entityPlayer, float time, float speed, float tick, float yaw, float pitch, float scale)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// The pose is built first. Every later step in this method adds to or overrides the angles
		// set there, so this call has to come first.
		func_78087_a(time, speed, tick, yaw, pitch, scale, entityPlayer);

		DeciPlayerData data = DeciPlayerData.get(entityPlayer);

		/** Show the head while the inventory is open. */
		if (data.getInventory())
		{
			// With the inventory open, the head parts are shown and the offset of field_78115_e is
			// cleared.
			field_78116_c.field_78807_k = false;
			field_78114_d.field_78807_k = false;
			field_78115_e.field_78798_e = 0.0F;
		}

		// Returns after the pose is set but before the push of the first-person adjustments, so no
		// matrix is left pushed.
		if (entityPlayer.field_70154_o != null && entityPlayer.field_70154_o instanceof EntityVehicle && entityPlayer.func_145782_y() == mc.field_71439_g.func_145782_y()
				&& mc.field_71474_y.field_74320_O == 0)
		{
			return;
		}

		/** True when rendering the local player in first person with the inventory closed. */
		boolean firstPerson = !data.getInventory() && entityPlayer == Minecraft.func_71410_x().field_71439_g && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0;

		if (firstPerson && data.getStance() == 2)
		{
			// Moves the model 0.55 forward while prone in first person.
			GL11.glTranslatef(0.0F, 0.0F, 0.55F);
		}

		/** The ItemStack in Slot 0. */
		Item heldItem = null;
		if (entityPlayer.func_71124_b(0) != null)
		{
			heldItem = entityPlayer.func_71124_b(0).func_77973_b();
		}

		/** This is so that the player model rotates around the correct point while they are lying
		 * down. */
		if (main)
		{
			// Translating out, rotating, then translating back makes the rotation pivot on (0,
			// 0.9, 0.5) instead of the model origin.
			GL11.glTranslatef(0.0F, 0.9F, 0.5F);

			// A negative prone rotation tilts by its magnitude. A positive value, or stance 2,
			// tilts by 90 minus it. A value of 0 in stance 2 gives 90 degrees, flat on the ground,
			// and 30 gives 60.
			if (data.getProneRotation() < 0.0F)
			{
				GL11.glRotatef(-data.getProneRotation(), 1.0F, 0.0F, 0.0F);
			} else if (data.getProneRotation() > 0.0F || data.getStance() == 2)
			{
				GL11.glRotatef(90.0F - data.getProneRotation(), 1.0F, 0.0F, 0.0F);
			}

			GL11.glTranslatef(0.0F, -0.9F, -0.5F);
		}

		if (data.getStance() != 2)
		{
			/** Equipment Rotation (When raising a weapon/item to the crosshair slowly - Trigger:
			 * Right-Click). Right arm. */
			if (data.getEqRot() < 0.0F)
			{
				// Degrees become radians. An eqRot of -45 gives -45 / 57.29578, about -0.785.
				field_78112_f.field_78795_f = data.getEqRot() / rotFix;

				/** Guns other than pistols have their left arms raised in unison with their right
				 * arms. */
				if (heldItem instanceof ItemGun && ((ItemGun) heldItem).gType != EnumGunType.pistol)
				{
					field_78113_g.field_78795_f = data.getEqRot() / rotFix;
				}
			} else if (data.getEqRot() > 0.0F || heldItem instanceof ItemGun)
			{
				// With eqRot 0 and a gun held, this is -90 / 57.29578, which is -pi/2, the arm
				// pointing straight forward.
				field_78112_f.field_78795_f = -(90.0F - data.getEqRot()) / rotFix;

				/** Guns other than pistols have their left arms raised in unison with their right
				 * arms. */
				if (heldItem instanceof ItemGun && ((ItemGun) heldItem).gType != EnumGunType.pistol)
				{
					field_78113_g.field_78795_f = -(90.0F - data.getEqRot()) / rotFix;

					/** Left arm rotation for guns. */
					field_78113_g.field_78796_g = 55.0F / rotFix;
				}
			}
		}

		/** Sideways recoil. */
		field_78112_f.field_78796_g += data.getSRecoil() / rotFix;

		/** This is so that recoil raises the player's arm back. */
		field_78112_f.field_78795_f -= data.getRecoil() / rotFix;

		/** This is so that recoil always displays equally. If the arm didn't move forward whenever it
		 * was raised upwards, it would shake a lot more. */
		field_78112_f.field_78798_e += data.getRecoil() / 4.0F;

		/** All rotation and movement relating to gun models. */
		if (heldItem instanceof ItemGun)
		{
			/** The arms follow the head's rotation. */
			if (!data.shouldHolsterGun())
			{
				// Adding the head pitch and yaw makes the arms follow where the player looks.
				field_78112_f.field_78795_f += field_78116_c.field_78795_f;
				field_78113_g.field_78795_f += field_78116_c.field_78795_f;
				field_78112_f.field_78796_g += field_78116_c.field_78796_g;
			} else if (data.getStance() != 2)
			{
				/** Left arm rotation for holstered guns. */
				field_78113_g.field_78808_h += ((ItemGun) heldItem).gType != EnumGunType.pistol ? 3.0D : 0.5D;
				field_78113_g.field_78795_f += ((ItemGun) heldItem).gType != EnumGunType.pistol ? 5.2D : 5.5D;

				field_78112_f.field_78796_g += ((ItemGun) heldItem).gType != EnumGunType.pistol ? field_78115_e.field_78796_g - 1.2D : field_78115_e.field_78796_g - 1.0F;

				/** Right arm rotation for holstered guns. */
				field_78112_f.field_78795_f += ((ItemGun) heldItem).gType != EnumGunType.pistol ? 0.6D : 0.5D;

				/** Left arm rotation for pistols. */
				if (((ItemGun) heldItem).gType == EnumGunType.pistol)
				{
					field_78113_g.field_78795_f = data.getEqRot() / rotFix - 0.8F;
				}
			}
		}

		/** Offsets the legs and arms during actions related to stances. */
		if (data.getStance() == 2)
		{
			// The body is already tipped 90 degrees by the prone rotation, so the head is turned
			// back 90 degrees to keep facing forward. The arms get 180 degrees.
			field_78116_c.field_78795_f = field_78116_c.field_78795_f - (90.0F / rotFix);
			field_78114_d.field_78795_f = field_78114_d.field_78795_f - (90.0F / rotFix);
			field_78112_f.field_78795_f += 180.0F / rotFix;
			field_78113_g.field_78795_f += 180.0F / rotFix;
		} else if (data.getStance() == 1)
		{
			bipedRL2.field_78795_f = 0.0F / rotFix;
			bipedLL2.field_78795_f = 0.0F / rotFix;

			float rot = 0.0F;
			// A negative crouch rotation bends by its magnitude. Otherwise the bend is 70 minus
			// it. With a value of 0 the knees bend 70 degrees and the main model is shifted by 70
			// / 200 = 0.35. With -30 they bend 30 degrees and the shift is 0.15.
			if (data.getCrouchRotation() < 0.0F)
			{
				rot = -data.getCrouchRotation();

				if (main)
				{
					GL11.glTranslatef(0.0F, -data.getCrouchRotation() / 200.0F, 0.0F);
				}
			} else if (data.getCrouchRotation() > 0.0F || data.getStance() == 1)
			{
				rot = 70.0F - data.getCrouchRotation();

				if (main)
				{
					GL11.glTranslatef(0.0F, (70.0F - data.getCrouchRotation()) / 200.0F, 0.0F);
				}
			}

			// When field_70159_w + field_70179_y lies within plus or minus 0.0001, only the lower
			// segment bipedRL2 bends, by 10 extra degrees. Otherwise the upper part bends back
			// against it.
			if (entityPlayer.field_70159_w + entityPlayer.field_70179_y < 0.0001F && entityPlayer.field_70159_w + entityPlayer.field_70179_y > -0.0001F)
			{
				bipedRL2.field_78795_f += (rot + 10.0F) / rotFix;
			} else
			{
				field_78123_h.field_78795_f += -rot / rotFix;
				bipedRL2.field_78795_f += rot / rotFix;
			}
			field_78124_i.field_78795_f += -rot / rotFix;
			bipedLL2.field_78795_f += rot / rotFix;
			field_78115_e.field_78795_f += 15.0F / rotFix;

			field_78123_h.field_78798_e = 4.0F;
			field_78124_i.field_78798_e = 4.0F;
		} else
		{
			bipedRL2.field_78795_f = 0.0F / rotFix;
			bipedLL2.field_78795_f = 0.0F / rotFix;

			field_78123_h.field_78798_e = 0.1F;
			field_78124_i.field_78798_e = 0.1F;
		}

		/** First-person adjustments: the head is hidden and the body parts are pushed back.
		 * Otherwise the default positions are restored. */
		GL11.glPushMatrix();
		if (firstPerson)
		{
			field_78116_c.field_78807_k = true;
			field_78114_d.field_78807_k = true;
			// Set to 0 before adding 6, so field_78115_e ends at exactly 6 whatever earlier code
			// left there.
			field_78115_e.field_78798_e = 0.0F;

			field_78115_e.field_78798_e += 6.0F;
			field_78112_f.field_78798_e += 6.0F;
			field_78113_g.field_78798_e += 6.0F;
			field_78123_h.field_78798_e += 6.0F;
			field_78124_i.field_78798_e += 6.0F;

			/** First person equipment position. */
			if (data.getStance() == 2)
			{
				field_78112_f.field_78797_d = -1.8F;
				field_78113_g.field_78797_d = -1.8F;
			} else
			{
				field_78112_f.field_78797_d = 2.0F;
				field_78113_g.field_78797_d = 2.0F;
			}

			if (heldItem instanceof ItemGun)
			{
				field_78112_f.field_78807_k = true;
				field_78113_g.field_78807_k = true;
			} else
			{
				field_78112_f.field_78807_k = false;
				field_78113_g.field_78807_k = false;
			}
		} else
		{
			// Restores every field the first-person branch changes. The fields persist, so without
			// this a model once drawn in first person would keep those values.
			field_78115_e.field_78798_e = 0.0F;
			field_78116_c.field_78807_k = false;
			field_78114_d.field_78807_k = false;
			field_78112_f.field_78797_d = 2.0F;
			field_78113_g.field_78797_d = 2.0F;
			field_78112_f.field_78807_k = false;
			field_78113_g.field_78807_k = false;
			field_78114_d.field_78808_h = 0.0F;
			field_78116_c.field_78808_h = 0.0F;

			/** Tilt the head while aiming down the sights of a gun, standing or crouching. */
			if (heldItem != null && heldItem instanceof ItemGun && data.getSighted() == 1
					&& (data.getStance() == 0 || data.getStance() == 1))
			{
				field_78114_d.field_78808_h = -0.4F;
				field_78116_c.field_78808_h = -0.4F;
			}
		}

		/** Renders the player model. */
		if (detail)
		{
			// The pose has been computed, but nothing is drawn. The parachute and carried items
			// below are skipped as well.
			GL11.glPopMatrix();
			return;
		} else if (field_78091_s)
		{
			// Head at 1.5 / 2 = 0.75 scale and the rest at 1 / 2 = 0.5. With a scale of 0.0625 the
			// head is shifted by 1.0 and the body by 1.5.
			float f6 = 2.0F;
			GL11.glPushMatrix();
			GL11.glScalef(1.5F / f6, 1.5F / f6, 1.5F / f6);
			GL11.glTranslatef(0.0F, 16.0F * scale, 0.0F);
			field_78116_c.func_78785_a(scale);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glScalef(1.0F / f6, 1.0F / f6, 1.0F / f6);
			GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
			field_78115_e.func_78785_a(scale);
			field_78112_f.func_78785_a(scale);
			field_78113_g.func_78785_a(scale);
			field_78123_h.func_78785_a(scale);
			field_78124_i.func_78785_a(scale);
			field_78114_d.func_78785_a(scale);
			GL11.glPopMatrix();
		} else if (main)
		{
			field_78116_c.func_78785_a(scale);
			field_78115_e.func_78785_a(scale);

			GL11.glPushMatrix();

			float[] rot = new float[6];

			rot[0] = field_78112_f.field_78795_f;
			rot[1] = field_78112_f.field_78796_g;
			rot[2] = field_78112_f.field_78808_h;
			rot[3] = field_78112_f.field_78800_c;
			rot[4] = field_78112_f.field_78797_d;
			rot[5] = field_78112_f.field_78798_e;

			field_78112_f.func_78785_a(scale);

			field_78112_f.field_78795_f = rot[0];
			field_78112_f.field_78796_g = rot[1];
			field_78112_f.field_78808_h = rot[2];
			field_78112_f.field_78800_c = rot[3];
			field_78112_f.field_78797_d = rot[4];
			field_78112_f.field_78798_e = rot[5];

			GL11.glPopMatrix();

			field_78113_g.func_78785_a(scale);

			/** Shift the legs back while sneaking in the standing stance. */
			GL11.glPushMatrix();
			if (data.getStance() == 0 && entityPlayer.func_70093_af())
			{
				GL11.glTranslated(0.0D, 0.0D, 0.33D);
			}

			field_78123_h.func_78785_a(scale);
			field_78124_i.func_78785_a(scale);

			GL11.glPopMatrix();

			field_78114_d.func_78785_a(scale);

			/** The following can be used as armor, and are attached to a specific bodypart, rather than
			 * being rendered in the inventory or as item entities.
			 * 
			 * Thus, they need to be rendered here. */

			/** Helmets and Gas Masks. */
			if (entityPlayer.func_82169_q(3) != null && entityPlayer.func_82169_q(3).func_77973_b() instanceof ItemArmorDeci)
			{
				ItemArmorDeci iad = (ItemArmorDeci) entityPlayer.func_82169_q(3).func_77973_b();

				/** Reload models that haven't yet been loaded or if the model has changed. */
				if (iad.armor == null || iad.armor.armor == null || iad.armor.armor == null || !iad.armor.armor.path.contains(iad.modelName))
				{
					iad.armor = new ModelArmor();

					iad.armor.armor = ModelReader.readModel(new ResourceLocation("deci", "models/armor/full/" + iad.modelName + ".bmodel"));
				}

				// The type matches the armor slot index passed to func_82169_q. It is set each
				// time before the model is drawn.
				iad.armor.type = 3;

				mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/armor/" + iad.modelName + ".png"));

				// The helmet is not drawn in first person, but the chest piece below is.
				if (!firstPerson)
				{
					// 0.0625 is 1/16, one model unit.
					iad.armor.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 0.0625F);
				}
			}

			/** Chestplate. */
			if (entityPlayer.func_82169_q(2) != null && entityPlayer.func_82169_q(2).func_77973_b() instanceof ItemArmorDeci)
			{
				ItemArmorDeci iad = (ItemArmorDeci) entityPlayer.func_82169_q(2).func_77973_b();

				/** Reload models that haven't yet been loaded or if the model has changed. */
				if (iad.armor == null || iad.armor.armor == null || iad.armor.armor == null || !iad.armor.armor.path.contains(iad.modelName))
				{
					iad.armor = new ModelArmor();

					iad.armor.armor = ModelReader.readModel(new ResourceLocation("deci", "models/armor/full/" + iad.modelName + ".bmodel"));
				}

				iad.armor.type = 2;

				mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/armor/" + iad.modelName + ".png"));

				iad.armor.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 0.0625F);
			}

			/** The following also count as armor, but render on the legs instead. */

			/** Leggings. */
			if (entityPlayer.func_82169_q(1) != null && entityPlayer.func_82169_q(1).func_77973_b() instanceof ItemArmorDeci)
			{
				ItemArmorDeci iad = (ItemArmorDeci) entityPlayer.func_82169_q(1).func_77973_b();

				/** Reload models that haven't yet been loaded or if the model has changed. */
				if (iad.armor == null || iad.armor.armor == null || iad.armor.armor == null || !iad.armor.armor.path.contains(iad.modelName))
				{
					iad.armor = new ModelArmor();

					iad.armor.armor = ModelReader.readModel(new ResourceLocation("deci", "models/armor/full/" + iad.modelName + ".bmodel"));
				}

				iad.armor.type = 1;

				mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/armor/" + iad.modelName + ".png"));

				GL11.glPushMatrix();
				/** Shift the leg armor back while sneaking in the standing stance. */
				if (data.getStance() == 0 && entityPlayer.func_70093_af())
				{
					GL11.glTranslated(0.0D, 0.0D, 0.33D);
				}
				iad.armor.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 0.0625F);
				GL11.glPopMatrix();
			}

			/** Boots. */
			if (entityPlayer.func_82169_q(0) != null && entityPlayer.func_82169_q(0).func_77973_b() instanceof ItemArmorDeci)
			{
				ItemArmorDeci iad = (ItemArmorDeci) entityPlayer.func_82169_q(0).func_77973_b();

				/** Reload models that haven't yet been loaded or if the model has changed. */
				if (iad.armor == null || iad.armor.armor == null || !iad.armor.armor.path.contains(iad.modelName))
				{
					iad.armor = new ModelArmor();

					iad.armor.armor = ModelReader.readModel(new ResourceLocation("deci", "models/armor/full/" + iad.modelName + ".bmodel"));
				}

				iad.armor.type = 0;

				mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/armor/" + iad.modelName + ".png"));

				GL11.glPushMatrix();
				/** Shift the boots back while sneaking in the standing stance. */
				if (data.getStance() == 0 && entityPlayer.func_70093_af())
				{
					GL11.glTranslated(0.0D, 0.0D, 0.33D);
				}
				iad.armor.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 0.0625F);
				GL11.glPopMatrix();
			}

			if (firstPerson)
			{
				// This has no push, so it moves everything up to the pop of the first-person push.
				GL11.glTranslated(0.0D, 0.0D, 0.37D);
			}

			/** The mask is only rendered outside first person. */
			if (!firstPerson && data.getMask() != null && data.getMask().func_77973_b() instanceof ItemMaskDeci && data.getMask().func_77973_b() != null)
			{
				/** Fullbright night-vision. */
				if (data.getMask().func_77973_b() == Manager_Items.itemNVGoggles)
				{
					GL11.glEnable(GL12.GL_RESCALE_NORMAL);
					GL11.glDisable(GL11.GL_ALPHA_TEST);
					GL11.glDisable(GL11.GL_LIGHTING);

					OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
				}

				ItemMaskDeci pack = (ItemMaskDeci) data.getMask().func_77973_b();

				/** Render the model once it has been loaded. */
				if (pack.model != null)
				{
					// The first five characters of func_77658_a() are dropped to form the texture
					// name. A name shorter than five characters throws.
					mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/masks/" + pack.func_77658_a().substring(5) + ".png"));

					/** One model unit. */
					float fc = 1.0F / 16.0F;

					GL11.glPushMatrix();
					/** Lower the mask while sneaking in the standing stance. */
					if (entityPlayer.func_70093_af() && data.getStance() == 0)
					{
						GL11.glTranslatef(0.0F, 0.1F, 0.0F);
					}

					// Applies the angles of field_78116_c in z, y, x order, so the mask follows
					// it. The fields hold radians, hence the conversion to degrees.
					GL11.glRotatef(field_78116_c.field_78808_h * 57.295776F, 0.0F, 0.0F, 1.0F);
					GL11.glRotatef(field_78116_c.field_78796_g * 57.295776F, 0.0F, 1.0F, 0.0F);
					GL11.glRotatef(field_78116_c.field_78795_f * 57.295776F, 1.0F, 0.0F, 0.0F);
					GL11.glTranslatef(-4.0F * fc, 45.0F * fc, -4.0F * fc);

					pack.model.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 1.0F);

					GL11.glPopMatrix();
				} else
				{
					/** Load the mask model by its model name. */
					pack.model = ModelReader.readModel(new ResourceLocation("deci", "models/armor/mask/" + pack.modelName + ".bmodel"));
				}

				if (data.getMask().func_77973_b() == Manager_Items.itemNVGoggles)
				{
					GL11.glDisable(GL12.GL_RESCALE_NORMAL);
					GL11.glEnable(GL11.GL_ALPHA_TEST);
					GL11.glEnable(GL11.GL_LIGHTING);

					OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
				}

				int light = entityPlayer.func_70070_b(Variables_Client.swing);
				if (entityPlayer.func_70027_ad())
				{
					light = 15728880;
				}

				// The lightmap value packs two channels as low + high * 65536. For the burning
				// case 15728880 = 240 + 240 * 65536, so lightX and lightY both come out as 240.
				// This resets the lightmap from the player's own brightness, so the parts drawn
				// after the mask are not left at the fullbright 240,240 set for the goggles.
				int lightX = light % 65536;
				int lightY = light / 65536;

				OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) lightX / 1.0F, (float) lightY / 1.0F);
			}
			
			/** Tilts the equipment on the back forward when sneaking in the standing stance. */
			if (data.getStance() == 0 && entityPlayer.func_70093_af())
			{
				GL11.glRotated(28.0D, 1.0D, 0.0D, 0.0D);
			}

			/** Tilts the equipment on the back forward when crouching. */
			if (data.getStance() == 1)
			{
				GL11.glRotated(15.0D, 1.0D, 0.0D, 0.0D);
			}

			if (data.getBackpack() != null && data.getBackpack().func_77973_b() instanceof ItemBackpack)
			{
				ItemBackpack pack = (ItemBackpack) data.getBackpack().func_77973_b();

				/** Render the model once it has been loaded. */
				if (pack.model != null)
				{
					mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/backpacks/" + pack.func_77658_a().substring(5) + ".png"));

					GL11.glPushMatrix();

					/** Scales and relocates the huge military packs. */
					if (pack == Manager_Items.itemHugeMilitaryPack_Green || pack == Manager_Items.itemHugeMilitaryPack_Tan
							|| pack == Manager_Items.itemHugeMilitaryPack_Black)
					{
						GL11.glScalef(0.4F, 0.4F, 0.4F);
						GL11.glTranslated(0.0D, 0.2D, -0.05D);
					}

					/** Does not render packs in first-person while prone. */
					if (!(data.getStance() == 2 && mc.field_71474_y.field_74320_O == 0))
					{
						pack.model.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 1.0F);
					}

					GL11.glPopMatrix();
				} else
				{
					/** Load the backpack model by its model name. */
					pack.model = ModelReader.readModel(new ResourceLocation("deci", "models/backpacks/" + pack.modelName + ".bmodel"));
				}
			}

			/** Vests are not equipped in an armor slot. They are kept in the player data, so they are
			 * rendered separately here. */
			if (data.getVest() != null && data.getVest().func_77973_b() instanceof ItemVestDeci && data.getVest().func_77973_b() != null)
			{
				ItemVestDeci pack = (ItemVestDeci) data.getVest().func_77973_b();

				/** Render the model once it has been loaded. */
				if (pack.model != null)
				{
					GL11.glPushMatrix();

					mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/vests/" + pack.func_77658_a().substring(5) + ".png"));

					pack.model.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 1.0F);

					GL11.glPopMatrix();

					/** The player's HP is used to find the blood texture to render. */
					if (Math.round(entityPlayer.func_110143_aJ()) <= 9
							&& Minecraft.func_71410_x().field_71474_y.field_74347_j)
					{
						GL11.glPushMatrix();

						GL11.glDisable(GL11.GL_CULL_FACE);
						GL11.glEnable(GL11.GL_BLEND);
						GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

						/** The player's HP affects which blood texture is used. */
						mc.field_71446_o.func_110577_a(new ResourceLocation("deci",
								"textures/model/entities/mob/human/blood" + Math.round(entityPlayer.func_110143_aJ()) + ".png"));

						pack.model.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 1.0F);

						GL11.glDisable(GL11.GL_BLEND);
						GL11.glEnable(GL11.GL_CULL_FACE);

						GL11.glPopMatrix();
					}
				} else
				{
					/** Load the vest model by its model name. */
					pack.model = ModelReader.readModel(new ResourceLocation("deci", "models/armor/vest/" + pack.modelName + ".bmodel"));
				}
			}
		} else
		{
			field_78116_c.func_78785_a(scale);
			field_78115_e.func_78785_a(scale);

			GL11.glPushMatrix();

			/** Push/Pull when equipped item is a gun. */
			{
				float[] rot = new float[6];

				rot[0] = field_78112_f.field_78795_f;
				rot[1] = field_78112_f.field_78796_g;
				rot[2] = field_78112_f.field_78808_h;
				rot[3] = field_78112_f.field_78800_c;
				rot[4] = field_78112_f.field_78797_d;
				rot[5] = field_78112_f.field_78798_e;

				if (heldItem instanceof ItemGun && firstPerson && data.getSighted() == 1)
				{
					GL11.glTranslatef(rot[3] * scale, rot[4] * scale, rot[5] * scale);

					GL11.glRotatef(rot[0] * 57.295776F, 1.0F, 0.0F, 0.0F);
					GL11.glRotatef(rot[1] * 57.295776F, 0.0F, 1.0F, 0.0F);
					// The z angle is converted from radians back to degrees and shifted twice:
					// (rot[2] - 20/57.29578) * 57.295776 - 20 is about rot[2] in degrees minus 40.
					GL11.glRotatef((rot[2] - 20.0F / rotFix) * 57.295776F - 20.0F, 0.0F, 0.0F, 1.0F);

					// The arm's own angles and offsets were just applied through GL, so they are
					// zeroed here to stop func_78785_a applying them a second time. They are
					// restored right after the draw, because later code and the next frame read
					// them.
					field_78112_f.field_78795_f = 0.0F;
					field_78112_f.field_78796_g = 0.0F;
					field_78112_f.field_78808_h = 0.0F;
					field_78112_f.field_78800_c = 0.0F;
					field_78112_f.field_78797_d = 0.0F;
					field_78112_f.field_78798_e = 0.0F;
				}

				field_78112_f.func_78785_a(scale);

				field_78112_f.field_78795_f = rot[0];
				field_78112_f.field_78796_g = rot[1];
				field_78112_f.field_78808_h = rot[2];
				field_78112_f.field_78800_c = rot[3];
				field_78112_f.field_78797_d = rot[4];
				field_78112_f.field_78798_e = rot[5];
			}

			GL11.glPopMatrix();

			field_78113_g.func_78785_a(scale);
			field_78123_h.func_78785_a(scale);
			field_78124_i.func_78785_a(scale);
			field_78114_d.func_78785_a(scale);
		}
		GL11.glPopMatrix();

		/** Counters of each gun type, used to tell if the maximum number of that gun have been reached,
		 * and to determine where to render the nth load out gun. */
		int rifleCount = 0;
		int pistolCount = 0;
		int grenadeCount = 0;
		int crossbowCount = 0;

		/** Renders parachute. */
		if (data.isParachuting())
		{
			GL11.glPushMatrix();

			GL11.glTranslatef(0.0F, 1.0F, 0.0F);
			mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/misc/parachute.png"));
			parachuteModel.func_78088_a(entityPlayer, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

			GL11.glPopMatrix();
		}

		/** All items rendered outside of the player's inventory. */
		for (int i = 0; i < entityPlayer.field_71071_by.field_70462_a.length; i++)
		{
			/** This is run once for every inventory slot on the player. */
			if (entityPlayer.field_71071_by.field_70462_a[i] != null && mc.field_71474_y.field_74347_j)
			{
				/** Guns that are carried but not held are rendered on the body. */
				if (entityPlayer.field_71071_by.field_70462_a[i].func_77973_b() instanceof ItemGun
						&& entityPlayer.func_70694_bm() != entityPlayer.field_71071_by.field_70462_a[i])
				{
					ItemGun theGun = (ItemGun) entityPlayer.field_71071_by.field_70462_a[i].func_77973_b();

					/** Up to two rifles, shotguns or machine guns on the back. */
					if ((theGun.gType == EnumGunType.rifle || theGun.gType == EnumGunType.shotgun
							|| theGun.gType == EnumGunType.mg) && rifleCount < 2)
					{
						GL11.glPushMatrix();

						if (theGun.gType == EnumGunType.shotgun)
						{
							GL11.glScalef(0.9F, 0.9F, 0.9F);
						}

						if (firstPerson)
						{
							GL11.glTranslated(0.0D, 0.0D, 0.25D);
						}

						if (entityPlayer.func_70093_af() && data.getStance() == 0)
						{
							GL11.glRotated(30.0D, 1.0D, 0.0D, 0.0D);
						}

						// The counter picks the position: 0 is one side of the back and 1 the
						// other, each moved further out when a backpack is worn.
						switch (rifleCount)
						{
						case 0:
							if (data.getBackpack() != null)
							{
								GL11.glTranslated(-0.1D, 0.0D, 0.1D);
							}
							GL11.glTranslated(-0.25D, 0.5D, -0.05D);
							GL11.glRotated(90.0D, 0.0D, 1.0D, 0.0D);
							GL11.glRotated(-90.0D, 0.0D, 0.0D, 1.0D);
							break;
						case 1:
							if (data.getBackpack() != null)
							{
								GL11.glTranslated(0.1D, 0.0D, 0.0D);
							}
							GL11.glTranslated(0.2D, 0.5D, 0.0D);
							GL11.glRotated(90.0D, 0.0D, 1.0D, 0.0D);
							GL11.glRotated(-90.0D, 0.0D, 0.0D, 1.0D);
							break;
						default:
							break;
						}

						// The path is built from the gun type, resource name and skin. Type rifle,
						// name x and skin y give textures/model/guns/rifle/x/x_y.png. Without a
						// skin there is no suffix.
						if (theGun.getSkin(entityPlayer.field_71071_by.field_70462_a[i]) != null
								&& !theGun.getSkin(entityPlayer.field_71071_by.field_70462_a[i]).equals(""))
						{
							mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/guns/" + theGun.gType.toString() + "/"
									+ theGun.resourceName + "/" + theGun.resourceName + "_"
									+ theGun.getSkin(entityPlayer.field_71071_by.field_70462_a[i]) + ".png"));
						} else
						{
							mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/guns/" + theGun.gType.toString() + "/"
									+ theGun.resourceName + "/" + theGun.resourceName + ".png"));
						}

						ModelBeardieBase model = theGun.getGunModel();
						model.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 1.0F);

						/** Mud overlay. */
						if (theGun.getMudAmount(entityPlayer.field_71071_by.field_70462_a[i]) > 0
								&& Minecraft.func_71410_x().field_71474_y.field_74347_j)
						{
							GL11.glDisable(GL11.GL_CULL_FACE);
							mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/particle/mud/mud"
									+ theGun.getMudAmount(entityPlayer.field_71071_by.field_70462_a[i]) + ".png"));
							model.func_78088_a(entityPlayer, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
							GL11.glEnable(GL11.GL_CULL_FACE);
						}

						/** Blood overlay. */
						if (theGun.getBloodAmount(entityPlayer.field_71071_by.field_70462_a[i]) > 0
								&& Minecraft.func_71410_x().field_71474_y.field_74347_j)
						{
							GL11.glDisable(GL11.GL_CULL_FACE);
							mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/particle/blood/blood"
									+ theGun.getBloodAmount(entityPlayer.field_71071_by.field_70462_a[i]) + ".png"));
							model.func_78088_a(entityPlayer, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
							GL11.glEnable(GL11.GL_CULL_FACE);
						}

						GL11.glPopMatrix();
						rifleCount++;
					}

					/** Crossbow on the back. */
					if (theGun.gType == EnumGunType.crossbow && crossbowCount <= 0)
					{
						GL11.glPushMatrix();

						if (entityPlayer.func_70093_af() && data.getStance() == 0)
						{
							GL11.glRotated(30.0D, 1.0D, 0.0D, 0.0D);
						}

						if (data.getStance() == 1)
						{
							GL11.glRotated(20.0D, 1.0D, 0.0D, 0.0D);
						}

						GL11.glRotatef(-90.0F, 0.0F, 0.0F, 1.0F);
						GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);

						if (data.getBackpack() != null)
						{
							GL11.glTranslatef(-0.5F, -0.2F, 0.2F);
							GL11.glRotated(-30.0D, 1.0D, 0.0D, 0.0D);
						} else
						{
							GL11.glTranslatef(-0.7F, 0.0F, 0.0F);
							GL11.glRotatef(30.0F, 0.0F, 1.0F, 0.0F);
						}

						if (theGun.getSkin(entityPlayer.field_71071_by.field_70462_a[i]) != null
								&& !theGun.getSkin(entityPlayer.field_71071_by.field_70462_a[i]).equals(""))
						{
							mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/guns/" + theGun.gType.toString() + "/"
									+ theGun.resourceName + "/" + theGun.resourceName + "_"
									+ theGun.getSkin(entityPlayer.field_71071_by.field_70462_a[i]) + ".png"));
						} else
						{
							mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/guns/" + theGun.gType.toString() + "/"
									+ theGun.resourceName + "/" + theGun.resourceName + ".png"));
						}

						ModelBeardieBase model = theGun.getGunModel();
						model.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 1.0F);

						GL11.glPopMatrix();
					}

					/** Up to two pistols at the hips. */
					if (theGun.gType == EnumGunType.pistol && pistolCount < 2)
					{
						GL11.glPushMatrix();

						if (firstPerson)
						{
							GL11.glTranslated(0.0D, 0.0D, 0.25D);
						}

						// These two pistols are drawn at half size with their own offset.
						if (theGun == Manager_Items.itemColt || theGun == Manager_Items.itemAPS)
						{
							GL11.glScalef(0.5F, 0.5F, 0.5F);
							GL11.glTranslated(-0.25D, 0.6D, 0.0D);
						}

						if (entityPlayer.func_70093_af() && data.getStance() == 0)
						{
							GL11.glRotated(30.0D, 1.0D, 0.0D, 0.0D);
						}

						// The counter picks the hip: 0 is at x -0.25 and 1 at x 0.78.
						switch (pistolCount)
						{
						case 0:
							GL11.glTranslated(-0.25D, 0.6D, 0.3D);
							GL11.glRotated(90.0D, 0.0D, 1.0D, 0.0D);
							GL11.glRotated(80.0D, 0.0D, 0.0D, 1.0D);
							break;
						case 1:
							// The Makarov in the second slot is moved 0.5 further along x.
							if (theGun == Manager_Items.itemMakarov)
							{
								GL11.glTranslated(-0.5D, 0.0D, 0.0D);
							}
							GL11.glTranslated(0.78D, 0.6D, 0.3D);
							GL11.glRotated(90.0D, 0.0D, 1.0D, 0.0D);
							GL11.glRotated(80.0D, 0.0D, 0.0D, 1.0D);
							break;
						default:
							break;
						}

						if (theGun.getSkin(entityPlayer.field_71071_by.field_70462_a[i]) != null
								&& !theGun.getSkin(entityPlayer.field_71071_by.field_70462_a[i]).equals(""))
						{
							mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/guns/" + theGun.gType.toString() + "/"
									+ theGun.resourceName + "/" + theGun.resourceName + "_"
									+ theGun.getSkin(entityPlayer.field_71071_by.field_70462_a[i]) + ".png"));
						} else
						{
							mc.field_71446_o.func_110577_a(new ResourceLocation("deci", "textures/model/guns/" + theGun.gType.toString() + "/"
									+ theGun.resourceName + "/" + theGun.resourceName + ".png"));
						}

						ModelBeardieBase model = theGun.getGunModel();
						model.func_78088_a(entityPlayer, time, speed, tick, yaw, pitch, 1.0F);

						GL11.glPopMatrix();
						pistolCount++;
					}
				}

				/** Radios that are carried but not held are rendered on the body outside first person. */
				if (entityPlayer.field_71071_by.field_70462_a[i].func_77973_b() instanceof ItemRadio
						&& entityPlayer.func_70694_bm() != entityPlayer.field_71071_by.field_70462_a[i] && !firstPerson)
				{
					GL11.glPushMatrix();

					// The following translations are in scaled units. 40 * 0.015 is 0.6 blocks.
					GL11.glScalef(0.015F, 0.015F, 0.015F);
					GL11.glTranslated(-20.0D, 40.0D, 5.0D);

					if (data.getVest() != null)
					{
						// With a vest the radio moves and turns 90 degrees, and the sneak tilt
						// below changes axis.
						GL11.glTranslated(35.0D, -40.0D, -20.0D);
						GL11.glRotated(-90.0D, 0.0D, 1.0D, 0.0D);
					}

					if (entityPlayer.func_70093_af() && data.getStance() == 0)
					{
						if (data.getVest() != null)
						{
							GL11.glRotated(-30.0D, 0.0D, 0.0D, 1.0D);
						} else
						{
							GL11.glRotated(30.0D, 1.0D, 0.0D, 0.0D);
							GL11.glTranslated(0.0D, 0.0D, 4.0D);
						}
					}

					if (data.getStance() == 1)
					{
						GL11.glRotated(-15.0D, 0.0D, 0.0D, 1.0D);
					}

					mc.func_110434_K().func_110577_a(new ResourceLocation("deci", "textures/model/items/radio.png"));
					new ModelSupplyDropRadio().func_78088_a(mc.field_71439_g, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F);
					// Resets the color so later draws are not tinted.
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

					GL11.glPopMatrix();
				}
			}
		}
	}

	/** A handy quick shortcut to rendering the head from any renderer. */
	public void renderHead(float scale, ModelDeciPlayer model)
	{
		/** Render the head. */
		model.field_78116_c.func_78785_a(scale);
	}

	/** A handy quick shortcut for the head armor; renders the head box. */
	public void renderHeadwear(float scale, ModelDeciPlayer model)
	{
		/** Render the head. */
		model.field_78116_c.func_78785_a(scale);
	}

	/** A handy quick shortcut to rendering the torso from any renderer. */
	public void renderTorso(EntityPlayer entityPlayer, float scale, ModelDeciPlayer model)
	{
		DeciPlayerData data = DeciPlayerData.get(entityPlayer);
		model.field_78115_e.func_78785_a(scale);

		// Unlike render, this does not check whether the inventory is open.
		boolean firstPerson = entityPlayer == Minecraft.func_71410_x().field_71439_g && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0;

		/** The ItemStack in Slot 0. */
		Item heldItem = null;
		if (entityPlayer.func_71124_b(0) != null)
		{
			heldItem = entityPlayer.func_71124_b(0).func_77973_b();
		}

		GL11.glPushMatrix();

		// The six arm values are saved so they can be restored after the sighted case zeroes them.
		float[] rot = new float[6];

		rot[0] = model.field_78112_f.field_78795_f;
		rot[1] = model.field_78112_f.field_78796_g;
		rot[2] = model.field_78112_f.field_78808_h;
		rot[3] = model.field_78112_f.field_78800_c;
		rot[4] = model.field_78112_f.field_78797_d;
		rot[5] = model.field_78112_f.field_78798_e;

		// The same sighted-gun arm handling as in render.
		if (heldItem instanceof ItemGun && firstPerson && data.getSighted() == 1)
		{
			GL11.glTranslatef(rot[3] * scale, rot[4] * scale, rot[5] * scale);

			GL11.glRotatef(rot[0] * 57.295776F, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(rot[1] * 57.295776F, 0.0F, 1.0F, 0.0F);
			// Same double -20 shift as in render: about 40 degrees subtracted in total.
			GL11.glRotatef((rot[2] - 20.0F / rotFix) * 57.295776F - 20.0F, 0.0F, 0.0F, 1.0F);

			// Zeroed so func_78785_a does not apply the transform again. The saved values are
			// written back below.
			model.field_78112_f.field_78795_f = 0.0F;
			model.field_78112_f.field_78796_g = 0.0F;
			model.field_78112_f.field_78808_h = 0.0F;
			model.field_78112_f.field_78800_c = 0.0F;
			model.field_78112_f.field_78797_d = 0.0F;
			model.field_78112_f.field_78798_e = 0.0F;
		}

		model.field_78112_f.func_78785_a(scale);

		model.field_78112_f.field_78795_f = rot[0];
		model.field_78112_f.field_78796_g = rot[1];
		model.field_78112_f.field_78808_h = rot[2];
		model.field_78112_f.field_78800_c = rot[3];
		model.field_78112_f.field_78797_d = rot[4];
		model.field_78112_f.field_78798_e = rot[5];

		GL11.glPopMatrix();

		model.field_78113_g.func_78785_a(scale);
	}

	/** A handy quick shortcut to rendering the legs from any renderer. */
	public void renderLegs(float scale, ModelDeciPlayer model)
	{
		model.field_78123_h.func_78785_a(scale);
		model.field_78124_i.func_78785_a(scale);
	}

	@Override
	public void func_78087_a(float time, float speed, float ticks, float yaw, float pitch, float partialTicks, Entity entity)
	{
		/** This model is only used for players. */
		EntityPlayer player = (EntityPlayer) entity;

		Item heldItem = null;
		if (player.func_71124_b(0) != null)
		{
			heldItem = player.func_71124_b(0).func_77973_b();
		}

		DeciPlayerData data = DeciPlayerData.get(player);

		if (data.getStance() == 1)
		{
			// Slows the limb swing: speed is divided by 5 in stance 1 and by 10 in stance 2.
			speed /= 5.0F;
		} else if (data.getStance() == 2)
		{
			speed /= 10.0F;
		}

		// field_82908_p is only set by the chainsaw branch, so it is cleared every frame or the
		// offset would stay after the chainsaw is put away.
		field_78112_f.field_82908_p = 0.0F;
		field_78113_g.field_82908_p = 0.0F;

		/** Sets the head and look angles. */
		field_78116_c.field_78796_g = yaw / 57.295776F;
		field_78116_c.field_78795_f = pitch / 57.295776F;

		/** Copies the head rotation to the headwear model. */
		field_78114_d.field_78796_g = field_78116_c.field_78796_g;
		field_78114_d.field_78795_f = field_78116_c.field_78795_f;

		// The phase of pi puts the arms opposite each other and opposite the matching legs. The
		// amplitude is 2 * speed * 0.5, which equals speed.
		field_78112_f.field_78795_f = MathHelper.func_76134_b(time * 0.6662F + (float) Math.PI) * 2.0F * speed * 0.5F;
		field_78113_g.field_78795_f = MathHelper.func_76134_b(time * 0.6662F) * 2.0F * speed * 0.5F;

		// These fields persist between frames, so they are reset before the conditional poses
		// below add to them.
		field_78112_f.field_78808_h = 0.0F;
		field_78113_g.field_78808_h = 0.0F;

		field_78123_h.field_78795_f = MathHelper.func_76134_b(time * 0.6662F) * 1.4F * speed;
		field_78124_i.field_78795_f = MathHelper.func_76134_b(time * 0.6662F + (float) Math.PI) * 1.4F * speed;

		field_78123_h.field_78796_g = 0.0F;
		field_78124_i.field_78796_g = 0.0F;

		/** Sitting pose while riding. */
		if (field_78093_q)
		{
			// pi/5 is 36 degrees for the arms, -2pi/5 is -72 degrees for the legs, and 0.314
			// radians is 18 degrees of splay.
			field_78112_f.field_78795_f += -((float) Math.PI / 5F);
			field_78113_g.field_78795_f += -((float) Math.PI / 5F);
			field_78123_h.field_78795_f = -((float) Math.PI * 2F / 5F);
			field_78124_i.field_78795_f = -((float) Math.PI * 2F / 5F);
			field_78123_h.field_78796_g = 0.31415927F;
			field_78124_i.field_78796_g = -0.31415927F;
		}

		/** Makes the player's arms hold items. */
		if (field_78119_l != 0)
		{
			// Each unit of field_78119_l lowers the arm by pi/10, which is 18 degrees.
			field_78113_g.field_78795_f = field_78113_g.field_78795_f * 0.5F - ((float) Math.PI / 10F) * (float) field_78119_l;
		}

		if (field_78120_m != 0 && !(heldItem instanceof ItemGun))
		{
			field_78112_f.field_78795_f = field_78112_f.field_78795_f * 0.5F - ((float) Math.PI / 10F) * (float) field_78120_m;
		}

		// This comes after the line above, so with a range finder the arm angle ends at 5.0
		// radians whatever was computed.
		if (field_78120_m != 0 && heldItem instanceof ItemRangeFinder)
		{
			field_78112_f.field_78795_f = 5.0F;
		}

		field_78112_f.field_78796_g = 0.0F;
		field_78113_g.field_78796_g = 0.0F;

		if (field_78095_p > -9990.0F)
		{
			float swing = field_78095_p;

			/** The body does not twist while swinging with a gun. */
			if (!(heldItem instanceof ItemGun))
			{
				field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(swing) * ((float) Math.PI * 2F)) * 0.2F;
			} else
			{
				field_78115_e.field_78796_g = 0.0F;
			}

			field_78112_f.field_78798_e = MathHelper.func_76126_a(field_78115_e.field_78796_g) * 5.0F;
			field_78112_f.field_78800_c = -MathHelper.func_76134_b(field_78115_e.field_78796_g) * 5.0F;
			field_78113_g.field_78798_e = -MathHelper.func_76126_a(field_78115_e.field_78796_g) * 5.0F;
			field_78113_g.field_78800_c = MathHelper.func_76134_b(field_78115_e.field_78796_g) * 5.0F;

			/** Adds the body's rotation to the arms while swinging an item. */
			field_78112_f.field_78796_g += field_78115_e.field_78796_g;
			field_78113_g.field_78796_g += field_78115_e.field_78796_g;
			field_78113_g.field_78795_f += field_78115_e.field_78796_g;

			// This eases the swing as 1 - (1 - p)^4. With p = 0.5 it gives 1 - 0.0625 = 0.9375, so
			// most of the motion happens early.
			swing = 1.0F - field_78095_p;
			swing *= swing;
			swing *= swing;
			swing = 1.0F - swing;

			float swingCurve = MathHelper.func_76126_a(swing * (float) Math.PI);
			// The offset scales with how far the pitch of field_78116_c is from 0.7, and peaks at
			// the middle of the swing.
			float swingOffset = MathHelper.func_76126_a(field_78095_p * (float) Math.PI) * -(field_78116_c.field_78795_f - 0.7F) * 0.75F;

			if (!(heldItem instanceof ItemGun))
			{
				field_78112_f.field_78795_f -= swingCurve * 1.2D + swingOffset;
				field_78112_f.field_78796_g += field_78115_e.field_78796_g * 2.0F;
				field_78112_f.field_78808_h = MathHelper.func_76126_a(field_78095_p * (float) Math.PI) * -0.4F;
			}
		}

		// The else branch restores the standing values, because these fields persist between
		// frames.
		if (field_78117_n && data.getStance() == 0)
		{
			field_78115_e.field_78795_f = 0.5F;
			field_78112_f.field_78795_f += 0.4F;
			field_78113_g.field_78795_f += 0.4F;

			field_78123_h.field_78798_e += 4.0F;
			field_78124_i.field_78798_e += 4.0F;

			field_78123_h.field_78797_d = 9.0F;
			field_78124_i.field_78797_d = 9.0F;

			field_78116_c.field_78797_d = 1.0F;
			field_78114_d.field_78797_d = 1.0F;
		} else
		{
			field_78115_e.field_78795_f = 0.0F;
			field_78123_h.field_78798_e = 0.1F;
			field_78124_i.field_78798_e = 0.1F;

			field_78123_h.field_78797_d = 12.0F;
			field_78124_i.field_78797_d = 12.0F;

			field_78116_c.field_78797_d = 0.0F;
			field_78114_d.field_78797_d = 0.0F;
		}

		/** Poses used when riding seats. */
		if (player.field_70154_o != null && player.field_70154_o instanceof EntitySeat)
		{
			EntitySeat theSeat = (EntitySeat) player.field_70154_o;

			/** The driver holds both arms out. */
			if (theSeat.isDriver)
			{
				field_78112_f.field_78795_f = -1.4F;
				field_78113_g.field_78795_f = -1.4F;
			}

			/** Standing seats keep the legs straight. */
			if (theSeat.isStanding())
			{
				field_78123_h.field_78795_f = 0.0F;
				field_78124_i.field_78795_f = 0.0F;
			}

			/** Driver pose on the ATV. */
			if (theSeat.parent != null && theSeat.parent instanceof EntityVehicleATV && theSeat.isDriver)
			{
				/** The ATV driver is always put back into the standing stance. */
				if (data.getStance() != 0)
				{
					// Renders can change and sync the player data here. The check on the current
					// stance stops a sync being sent every frame.
					data.setStance(0);
					data.sync(true);
				}

				// These GL calls change the current matrix directly rather than a part's angles.
				// In render they run before any push, so the shift and tilt carry over to
				// everything drawn afterwards.
				GL11.glTranslated(0.0D, 0.2D, 0.25D);

				GL11.glRotated(30.0D, 1.0D, 0.0D, 0.0D);

				field_78112_f.field_78795_f = -1.5F;
				field_78113_g.field_78795_f = -1.5F;

				field_78112_f.field_78796_g = 0.2F;
				field_78113_g.field_78796_g = -0.2F;

				field_78116_c.field_78795_f = -0.5F;
				field_78114_d.field_78795_f = -0.5F;
			}
		}

		/** Idle arm sway unless a gun is held. */
		if (!(heldItem instanceof ItemGun))
		{
			// The sway added to the z angle ranges from 0 to 0.1 radians.
			field_78112_f.field_78808_h += MathHelper.func_76134_b(ticks * 0.09F) * 0.05F + 0.05F;
			field_78113_g.field_78808_h -= MathHelper.func_76134_b(ticks * 0.09F) * 0.05F + 0.05F;
			field_78112_f.field_78795_f += MathHelper.func_76126_a(ticks * 0.067F) * 0.05F;
			field_78113_g.field_78795_f -= MathHelper.func_76126_a(ticks * 0.067F) * 0.05F;
		}

		/** Gestures. */
		if (data.getGesture() != 0)
		{
			// Variables_Client.swing is the time base. The sine terms divided by 5 give a swing of
			// plus or minus 0.2.
			float realTick = Variables_Client.swing * 4.0F;
			float waveLength = (float) (Math.sin(realTick / 6.0F) / 5.0D);
			float clapLength = (float) (Math.sin(realTick / 4.0F) / 5.0D);
			float climbLength = (float) (Math.sin(realTick / 20.0F) / 5.0D);
			// Runs after the sway, so a gesture overrides it.
			switch (data.getGesture())
			{
			/** No gesture. */
			default:
				break;
			/** Victory. */
			case  1:
				field_78112_f.field_78808_h = -0.3F;
				field_78113_g.field_78808_h = 0.3F;
				field_78112_f.field_78795_f = -3.0F;
				field_78113_g.field_78795_f = -3.0F;
				break;
			/** Waving. */
			case  2:
				field_78113_g.field_78808_h = waveLength * 2.0F + 0.5F;
				field_78113_g.field_78795_f = -3.0F;
				break;
			/** Clapping. */
			case  3:
				field_78113_g.field_78796_g = 0.3F + clapLength;
				field_78113_g.field_78808_h = 0.3F + clapLength;
				field_78113_g.field_78795_f = -1.0F;
				field_78112_f.field_78796_g = -0.3F - clapLength;
				field_78112_f.field_78808_h = -0.3F - clapLength;
				field_78112_f.field_78795_f = -1.0F;
				break;
			/** Climbing. */
			case  4:
				field_78113_g.field_78795_f = climbLength * 2.0F - 1.5F;
				field_78112_f.field_78795_f = -(climbLength * 2.0F) - 1.5F;
				// Another direct GL change: it tilts the current matrix for everything drawn
				// afterwards.
				GL11.glRotated(-20.0D, 1.0D, 0.0D, 0.0D);
				break;
			/** Celebrating. */
			case  5:
				field_78113_g.field_78808_h = 1.2F;
				field_78113_g.field_78795_f = -2.8F;
				field_78112_f.field_78808_h = 1.6F;
				field_78112_f.field_78795_f = -2.0F;
				field_78116_c.field_78795_f = 0.7F;
				field_78116_c.field_78796_g = 0.9F;
				field_78114_d.field_78795_f = 0.7F;
				field_78114_d.field_78796_g = 0.9F;
				break;
			}
		}

		/** Bow aiming arm rotations. */
		if (field_78118_o)
		{
			float swim = 0.0F;
			float swim2 = 0.0F;

			field_78112_f.field_78808_h = 0.0F;
			field_78113_g.field_78808_h = 0.0F;

			field_78113_g.field_78796_g = 0.1F - swim * 0.6F + field_78116_c.field_78796_g + 0.4F;
			// The arms point forward at -pi/2 plus the pitch of field_78116_c.
			field_78112_f.field_78795_f = -((float) Math.PI / 2F) + field_78116_c.field_78795_f;
			field_78113_g.field_78795_f = -((float) Math.PI / 2F) + field_78116_c.field_78795_f;
			field_78112_f.field_78795_f -= swim * 1.2F - swim2 * 0.4F;
			field_78113_g.field_78795_f -= swim * 1.2F - swim2 * 0.4F;
			field_78112_f.field_78808_h += MathHelper.func_76134_b(ticks * 0.09F) * 0.05F + 0.05F;
			field_78113_g.field_78808_h -= MathHelper.func_76134_b(ticks * 0.09F) * 0.05F + 0.05F;
			field_78112_f.field_78795_f += MathHelper.func_76126_a(ticks * 0.067F) * 0.05F;
			field_78113_g.field_78795_f -= MathHelper.func_76126_a(ticks * 0.067F) * 0.05F;
		}

		/** Riot shield held in defence. */
		if (heldItem instanceof ItemRiotshield)
		{
			ItemRiotshield theRiotshield = (ItemRiotshield) heldItem;

			// The arms are raised while the shield is held in defence. A swing below overrides
			// them.
			if (theRiotshield.isHoldingInDefence(player.func_71124_b(0)))
			{
				field_78112_f.field_78796_g = -0.3F;
				field_78113_g.field_78796_g = 0.3F;
				field_78112_f.field_78795_f = -1.5F;
				field_78113_g.field_78795_f = -1.5F;
			}

			/** Swinging animation for riot shields. */
			if (player.field_82175_bq)
			{
				field_78112_f.field_78795_f = -1.6F;
				field_78113_g.field_78808_h = 0.4F;
				field_78113_g.field_78795_f = -1.6F;
			}
		};

		/** Arm position for guitars. */
		if (heldItem == Manager_Items.itemGuitar)
		{
			field_78112_f.field_78808_h = 0.0F;
			field_78113_g.field_78808_h = -0.5F;
			field_78112_f.field_78795_f = -0.5F;
			field_78113_g.field_78795_f = -0.35F;
		}

		/** Revving arm position for chainsaws. */
		if (heldItem instanceof ItemChainsaw)
		{
			ItemChainsaw theChainsaw = (ItemChainsaw) heldItem;

			if (theChainsaw.playerHasFuel(player) && theChainsaw.isOn(player.func_70694_bm()))
			{
				float realTick = Variables_Client.swing * 4.0F;
				// The vibration amplitude is 1/80 = 0.0125.
				float val = (float) (Math.sin(realTick / 2.0F) / 80.0D);

				field_78112_f.field_82908_p = val;
				field_78113_g.field_82908_p = val;
				field_78112_f.field_78808_h = 0.0F;
				field_78113_g.field_78808_h = 0.7F;
				field_78112_f.field_78795_f = -0.5F;
				field_78113_g.field_78795_f = -0.5F;
			}

			/** Swinging animation for chainsaws. */
			if (player.field_82175_bq)
			{
				field_78112_f.field_78795_f = -1.6F;
				field_78113_g.field_78808_h = 0.4F;
				field_78113_g.field_78795_f = -1.6F;
			}
		}
	}
}
