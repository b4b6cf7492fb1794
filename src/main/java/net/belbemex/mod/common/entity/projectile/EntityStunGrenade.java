/*
 * Moves a thrown grenade with its own bounce physics and counts down a tick fuse. The throwing
 * constructor aims it through applyForces. func_70071_h_ then moves it each tick, reverses blocked
 * velocity components, applies gravity and drag, and halts it once it rests slowly on the ground,
 * calling the onFirstBounce, onBounce and onMotionStopped hooks along the way. When the fuse runs
 * out, onExplode plays the bang once, tells the server from the client side, and the entity is
 * removed.
 */
package net.belbemex.mod.common.entity.projectile;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_StunGrenade;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityStunGrenade extends EntityThrowable {
	public float damage;
	public int fuse = 0;
	public int fuseLength = 20;
	public float lastRotationTick = 0.0F;
	public float rotationTick = 0.0F;
	public float bounceFactor = 0.25F;
	public boolean exploded;
	public boolean firstBounce = true;
	public boolean firstStopped = false;
	public boolean lockPosition = true;
	public boolean hasPlayedBang = false;

	public EntityStunGrenade(World world, EntityLivingBase player, double speed, int fuseLength) {
		super(world);

		// The thrower's vertical velocity is scaled by 100 and truncated toward zero before 7 is
		// added. So -0.08 gives -1 and adds the 0.3 boost, while -0.075 gives 0 and does not.
		int scaledMotionY = (int) (player.field_70181_x * 100.0D) + 7;

		double speedUp = speed;
		if (scaledMotionY < 0) speedUp += 0.3D;

		// The grenade spawns one block above the thrower. speed becomes force and speedUp becomes
		// forceUp, the vertical force.
		applyForces(world, player.field_70165_t, player.field_70163_u + 1.0D, player.field_70161_v, player.field_70177_z, player.field_70125_A, speed, speedUp);

		this.fuseLength = fuseLength;
	}

	public EntityStunGrenade(World world) {
		super(world);
		this.func_70105_a(0.18F, 0.18F);
		this.field_70129_M = this.field_70131_O / 2.0F;
		this.fuse = 0;
		this.fuseLength = 28;
	}

	public EntityStunGrenade(World world, double posX, double posY, double posZ, double damage) {
		super(world, posX, posY, posZ);
	}

	public void applyForces(World world, double x, double y, double z, float yaw, float pitch, double force, double forceUp) {
		this.func_70101_b(yaw, 0.0F);
		double xHeading = -MathHelper.func_76126_a(yaw * 3.141593F / 180.0F);
		double zHeading = MathHelper.func_76134_b(yaw * 3.141593F / 180.0F);

		// A zero forceUp falls back to force, so callers may pass only the first force.
		if ((forceUp == 0.0D) && (force > 0.0D)) {
			forceUp = force;
		}
		// Horizontal parts scale with the cosine of pitch and the vertical part with minus its
		// sine, so pitch -90 sends all of forceUp upward and none sideways.
		this.field_70159_w += (force * xHeading * MathHelper.func_76134_b(pitch / 180.0F * 3.141593F));
		this.field_70181_x += (-forceUp * MathHelper.func_76126_a(pitch / 180.0F * 3.141593F));
		this.field_70179_y += (force * zHeading * MathHelper.func_76134_b(pitch / 180.0F * 3.141593F));
		// pitch is truncated before scaling. For example, 45.7 gives -45 * 2 / 90 = -1.0, and -90
		// gives +2.0.
		double yIncrease = -(int) pitch;
		yIncrease = yIncrease * 2.0D / 90.0D;
		this.func_70107_b(x + xHeading * 0.8D, y + yIncrease, z + zHeading * 0.8D);
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
	}

	@Override
	public void func_70071_h_() {
		// Motion is handled here instead of in the throwable's update
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		double initialMotionX = this.field_70159_w;
		double initialMotionY = this.field_70181_x;
		double initialMotionZ = this.field_70179_y;

		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);

		// A component that func_70091_d changed counts as a hit on that axis. It is rebuilt from
		// the saved pre-move value, reversed and scaled by bounceFactor, so -0.4 becomes 0.1.
		if (this.field_70159_w != initialMotionX) {
			this.onBounce();
			this.field_70159_w = (-bounceFactor * initialMotionX);
		}

		if (this.field_70181_x != initialMotionY) {
			this.onBounce();
			this.field_70181_x = (-bounceFactor * initialMotionY);
		}

		if (this.field_70179_y != initialMotionZ) {
			this.onBounce();
			this.field_70179_y = (-bounceFactor * initialMotionZ);
		}
		this.field_70181_x -= 0.04D;

		this.field_70159_w *= 0.98F;
		this.field_70181_x *= 0.98F;
		this.field_70179_y *= 0.98F;

		if (this.field_70122_E) {
			this.field_70159_w *= 0.7F;
			this.field_70179_y *= 0.7F;
			this.field_70181_x *= 1.699999988079071D;
		}

		// On the ground, a squared speed under 0.02 (a speed under about 0.141) zeroes all three
		// components, which meets the stop check below in the same tick.
		if ((this.field_70122_E) && (this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y < .02D)) {
			this.field_70159_w = 0.0D;
			this.field_70181_x = 0.0D;
			this.field_70179_y = 0.0D;
		}

		// This is true on every tick the grenade rests, so onMotionStopped can run many times, and
		// overrides need their own guard for one-time work.
		if (this.field_70122_E && this.field_70159_w == 0.0D && this.field_70181_x == 0.0D && this.field_70179_y == 0.0D) {
			firstStopped = true;
			onMotionStopped();
		}

		if (firstStopped && lockPosition) {
			field_70159_w = 0.0D;
			field_70181_x = 0.0D;
			field_70179_y = 0.0D;
		}

		// Sixty steps of 0.5 add 30 to rotationTick per tick and leave lastRotationTick 0.5 behind
		// it. The grenade spins only on the client, while airborne with all three components
		// nonzero.
		if ((this.field_70170_p.field_72995_K) && (!this.field_70122_E) && (this.field_70159_w != 0.0D) && (this.field_70181_x != 0.0D) && (this.field_70179_y != 0.0D)) {
			int rotationTicks = 60;
			for (int i = 0; i < rotationTicks; i++) {
				this.lastRotationTick = this.rotationTick;
				this.rotationTick += 0.5F;
			}
		}
		// The post-increment compares before counting, so fuseLength 20 fires on the 21st tick,
		// when fuse is 20, and fuseLength -1 never fires.
		if ((fuseLength != -1) && (this.fuse++ >= fuseLength)) {
			if (!exploded) onExplode();
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// Impacts are ignored; the grenade only acts when its fuse runs out.
	}

	/**
	 * On the client the server is told of the explosion by entity id, and hasPlayedBang stops the
	 * two sounds from repeating if onExplode is called again.
	 */
	public void onExplode() {
		exploded = true;
		if (!hasPlayedBang) {
			if (this.field_70170_p.field_72995_K) {
				Decimation.mainNetworkChannel.sendToServer(new Message_StunGrenade((this.func_145782_y())));
			}

			field_70170_p.func_72956_a(this, "deci:item.grenade.stun.explode", 3.0F, 1.0F);
			field_70170_p.func_72956_a(this, "deci:item.grenade.stun.drain", 3.0F, 1.0F);

			hasPlayedBang = true;
		}
		func_70106_y();
	}

	public void onFirstBounce() {
	}

	public void onBounce() {
		if (firstBounce) {
			onFirstBounce();
			firstBounce = false;
		}

		if ((!this.field_70170_p.field_72995_K) && ((this.field_70159_w != 0.0D) || (this.field_70181_x != 0.0D) || (this.field_70179_y != 0.0D)) && (!this.field_70134_J)) {
			field_70170_p.func_72956_a(this, "deci:item.grenade.bounce", 1.2F, 1.0F);
		}
	}

	public void onMotionStopped() {
	}

	@Override
	public void func_70014_b(NBTTagCompound nbttagcompound) {
		super.func_70014_b(nbttagcompound);
	}

	@Override
	public void func_70037_a(NBTTagCompound nbttagcompound) {
		super.func_70037_a(nbttagcompound);
	}

	public void func_70100_b_(EntityPlayer entityplayer) {
	}
}
