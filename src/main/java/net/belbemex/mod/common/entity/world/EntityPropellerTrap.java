/*
 * Runs a spinning propeller trap whose blade speed ramps up while it is on and runs down while it
 * is off. Each tick, speed is added to rotation. Each time rotation passes 360, the trap plays a
 * swing sound and damages living entities in a 4 by 4 area, 1.3 high, starting at its height.
 * turnPower toggles the state with a sound, and on the server a player with field_75098_d set
 * removes the trap by interacting.
 */
package net.belbemex.mod.common.entity.world;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class EntityPropellerTrap extends Entity {

	private double speed = 0.0D;
	private double maxSpeed = 0.0D;
	private boolean turnedOn = false;
	private double rotation = 0.0D;

	public EntityPropellerTrap(World worldIn) {
		super(worldIn);
		this.field_70178_ae = true;
		this.func_70105_a(1.0F, 1.0F);
		this.maxSpeed = 40.0D;
		turnedOn = true;
	}

	public EntityPropellerTrap(World worldIn, double givenX, float givenY, double givenZ) {
		super(worldIn);

		this.field_70165_t = givenX;
		this.field_70163_u = givenY;
		this.field_70161_v = givenZ;

		this.field_70178_ae = true;
		this.func_70105_a(1.0F, 1.0F);
		this.maxSpeed = 40.0D;
		turnedOn = true;
	}

	public void turnPower() {
		turnedOn = !turnedOn;

		if (turnedOn) func_85030_a("deci:vehicle.engine.on", 1, 1);
		else {
			func_85030_a("deci:vehicle.engine.off", 1, 1);
		}
	}

	public boolean isOn() {
		return turnedOn;
	}

	public double getPropellerRotation() {
		return rotation;
	}

	@Override
	public boolean func_70067_L() {
		return true;
	}

	protected void func_70088_a() {
		this.field_70180_af.func_75682_a(17, new Integer(0));
		this.field_70180_af.func_75682_a(18, new Integer(1));
		this.field_70180_af.func_75682_a(19, new Float(0.0F));
	}

	/**
	 * Nothing is saved or loaded, so a reloaded trap starts from constructor values: on, speed 0
	 * and maxSpeed 40.
	 */
	protected void func_70037_a(NBTTagCompound tagCompund) {
	}

	protected void func_70014_b(NBTTagCompound tagCompound) {
	}

	public AxisAlignedBB func_70114_g(Entity entityIn) {
		return entityIn.field_70121_D;
	}

	public AxisAlignedBB func_70046_E() {
		return this.field_70121_D;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		Math.random();
		// Pitch comes from the speed before this tick's change. Sounds use pitch - 1, which equals
		// speed / 30, so about 1.33 at full speed.
		double pitch = (this.speed / 30.0D) + 1.0D;

		if (this.isOn()) {
			// Climbing 0.1 per tick, speed needs about 400 ticks to reach maxSpeed 40. Switched
			// off, it falls 0.05 per tick, about 800 ticks. Any overshoot past either limit is
			// clamped on the next tick.
			if (this.speed < this.maxSpeed) {
				this.speed += 0.1D;
			} else if (this.speed > this.maxSpeed) {
				this.speed = this.maxSpeed;
			}
		} else {
			if (this.speed > 0.0D) {
				this.speed -= 0.05D;
			} else if (this.speed < 0.0D) {
				this.speed = 0.0D;
			}
		}

		this.rotation += this.speed;

		// Rotation restarts at speed, not at the remainder past 360. At speed 40 it goes 40, 80
		// and on to 360, then reaches 400 on the ninth tick after a reset, so hits land every 9
		// ticks.
		if (this.rotation > 360.0D) {
			this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "deci:entity.propellertrap.swing", 1F, (float) pitch - 1F);
			this.rotation = this.speed;

			AxisAlignedBB boundingBox = AxisAlignedBB.func_72330_a(this.field_70165_t - 2.0D, this.field_70163_u, this.field_70161_v - 2.0D, this.field_70165_t + 2.0D, this.field_70163_u + 1.3D, this.field_70161_v + 2.0D);

			List entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, boundingBox);
			for (int i = 0; i < entities.size(); i++) {
				if ((entities.get(i) instanceof EntityLivingBase) && (this.speed > 0.0D)) {
					if (entities.get(i) instanceof EntityPlayer) {
						DeciPlayerData playerData = DeciPlayerData.get((EntityPlayer) entities.get(i));
						// Players at stance 2 are skipped, and other players take speed / 3.
						// Non-players with field_70131_O above 1 take speed / 2, so the damage is
						// 13.3 and 20 at full speed.
						if (playerData.getStance() != 2) {
							((EntityLivingBase) entities.get(i)).func_70097_a(Manager_Damage_Sources.propellerTrap, (float) (this.speed / 3.0D));
							this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "deci:mob.human.bulletimpact", 0.2F, (float) pitch - 1F);
						}
					} else {
						if (((EntityLivingBase) entities.get(i)).field_70131_O > 1.0F) {
							((EntityLivingBase) entities.get(i)).func_70097_a(Manager_Damage_Sources.propellerTrap, (float) (this.speed / 2.0D));
							this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "deci:mob.human.bulletimpact", 0.2F, (float) pitch - 1F);
						}
					}
				}
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public float func_70053_R() {
		return 0.0F;
	}

	public boolean func_130002_c(EntityPlayer player) {
		// Removal happens only on the server and only for a player with field_75098_d set in
		// field_71075_bZ. The method returns false either way.
		if ((!this.field_70170_p.field_72995_K) && (player.field_71075_bZ.field_75098_d)) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You've removed the Propeller Trap..."));
			this.field_70170_p.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "random.pop", 3.0F, 0.0F);
			func_70106_y();
		}
		return false;
	}

	public AxisAlignedBB getRenderBoundingBox() {
		return AxisAlignedBB.func_72330_a(this.field_70165_t - 3.0D, this.field_70163_u - 4.0D, this.field_70161_v - 3.0D, this.field_70165_t + 3.0D, this.field_70163_u + 3.0D, this.field_70161_v + 3.0D);
	}
}
