/*
 * Turns the grenade into a growing gas cloud, and both constructors set fuseLength to -1. The
 * cloud starts when onMotionStopped is called. From then on, smokeFuse counts down about 600 ticks
 * until removal and radius grows on the client. Once hasBurst is set, nearby players who pass the
 * mask and status checks are reported to the server each tick with Message_TearGas.
 */
package net.belbemex.mod.common.entity.projectile;

import java.util.List;
import java.util.Random;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_TearGas;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class EntityTearGasGrenade extends EntityGrenade {
	public boolean initSmoke = false;
	public boolean hasBurst = false;
	public boolean hasPlayedBang = false;
	public int smokeFuse = 600;
	public double radius = 0.2D;
	public double maxRadius = 2.25D;
	private Random rand = new Random();

	public EntityTearGasGrenade(World world) {
		super(world);
		this.fuseLength = -1;
	}

	public EntityTearGasGrenade(World world, EntityLivingBase player, double speed, int fuseLength) {
		super(world, player, speed, fuseLength);
		this.fuseLength = -1;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		if (this.initSmoke) {
			if (this.smokeFuse % 10 == 0) {
				// On the client, radius grows by 0.25 on every tenth smokeFuse value until it
				// reaches maxRadius. From 0.2, eight steps give 2.2, which is still below 2.25, so
				// a ninth step leaves it at 2.45.
				if ((this.field_70170_p.field_72995_K) && (this.radius < this.maxRadius)) {
					this.radius += 0.25D;
				}
			}
			if ((this.field_70170_p.field_72995_K) && (this.smokeFuse % 4 == 0)) {
				for (double x = -this.radius; x < this.radius; x += 1.0D) {
					for (double y = -this.radius; y < this.radius; y += 1.0D) {
						for (double z = -this.radius; z < this.radius; z += 1.0D) {
							// Within this class hasBurst is set only here, on the client. The loop
							// always runs at least once because radius starts positive and only
							// grows.
							if (!hasBurst) {
								hasBurst = true;
							}
						}
					}
				}
			}

			// The post-decrement removes the entity only after smokeFuse was already 0, which
			// gives 601 smoke ticks counting from 600.
			if (this.smokeFuse-- <= 0) {
				func_70106_y();
			}
		}
		if (this.hasBurst) {
			AxisAlignedBB boundingBox = AxisAlignedBB.func_72330_a(this.field_70165_t - 6.0D, this.field_70163_u - 3.0D, this.field_70161_v - 6.0D, this.field_70165_t + 6.0D, this.field_70163_u + 5.0D, this.field_70161_v + 6.0D);

			List entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, boundingBox);
			for (int i = 0; i < entities.size(); i++) {
				// The box reaches 6 blocks sideways, 3 below and 5 above, but only players closer
				// than 5 by func_70032_d count. The message repeats every tick for each of them.
				if (((entities.get(i) instanceof EntityPlayer)) && (func_70032_d((EntityPlayer) entities.get(i)) < 5.0F)) {
					EntityPlayer thePlayer = (EntityPlayer) entities.get(i);
					DeciPlayerData playerData = DeciPlayerData.get(thePlayer);
					if (!thePlayer.field_71075_bZ.field_75098_d) {
						if ((!thePlayer.func_70644_a(Potion.field_76436_u)) && ((playerData.getMask() == null) || ((playerData.getMask().func_77973_b() != Manager_Items.itemGasMask) && (playerData.getMask().func_77973_b() != Manager_Items.itemGasMaskMilitary)))) {
							Decimation.mainNetworkChannel.sendToServer(new Message_TearGas(thePlayer.func_145782_y()));
						}
					}
				}
			}
		}
	}

	@Override
	public void onBounce() {
		super.onBounce();

		boolean fired = false;
		int radius = 3;

		this.field_70121_D.func_72314_b(radius, radius, radius);
	}

	@Override
	public void onMotionStopped() {
		this.initSmoke = true;

		// onMotionStopped may be called on many ticks, so this flag keeps the two sounds to a
		// single play.
		if (!this.hasPlayedBang) {
			field_70170_p.func_72956_a(this, "deci:item.grenade.smoke.explode", 3.0F, 1.0F);
			field_70170_p.func_72956_a(this, "deci:item.grenade.smoke.drain", 3.0F, 1.0F);
			this.hasPlayedBang = true;
		}
	}

	public void explode() {
	}
}
