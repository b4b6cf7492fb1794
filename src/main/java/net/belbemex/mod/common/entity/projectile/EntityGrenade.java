/*
 * Simulates a thrown grenade that bounces, slows, settles and then explodes after a fixed number
 * of ticks. A constructor takes the thrower's position, facing and vertical speed and passes them
 * to applyForces, which sets the starting velocity and spawn point. Each call to func_70071_h_
 * then moves the entity, reflects and damps any axis the move changed, and counts the fuse. When
 * the fuse runs out, onExplode breaks fortification blocks nearby at random if zone and turf
 * checks allow it, sends an explosion message and creates the explosion.
 */
package net.belbemex.mod.common.entity.projectile;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.IOException;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.particle.ParticleEffects;
import net.belbemex.mod.common.block.fortification.BlockMetalWall;
import net.belbemex.mod.common.block.fortification.BlockSandbagStack;
import net.belbemex.mod.common.block.fortification.BlockSandbagStackBeige;
import net.belbemex.mod.common.block.fortification.BlockStorageCrate;
import net.belbemex.mod.server.turf.TurfManager;
import net.belbemex.mod.server.zones.EnumZoneType;
import net.belbemex.mod.server.zones.ZoneManager;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Explosion;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityGrenade extends EntityThrowable
{

    /**
     * Only ever declared in this class; no code here reads or writes it.
     */
    public float damage; 
    /**
     * Ticks counted so far; it is compared with fuseLength before it is incremented.
     */
    public int fuse = 0;

    /**
     * Ticks before detonation; -1 turns the fuse off, so the grenade never explodes on its own.
     */
    public int fuseLength = 28;

    public float lastRotationTick = 0.0F;
    public float rotationTick = 0.0F;

    /**
     * Share of an axis's speed that is kept, with its sign flipped, when the move blocks that
     * axis.
     */
    public float bounceFactor = 0.25F;
    
    public boolean exploded;
    public boolean firstBounce = true;
    public boolean firstStopped = false;
    
    /**
     * While true, a grenade that has once come to rest has its velocity forced to zero on every
     * later tick.
     */
    public boolean lockPosition = true;

    public EntityGrenade(World world, EntityLivingBase thrower, double force, int fuseLength)
    {
        super(world);
        double forceUp = force;
        // The thrower's vertical velocity, scaled by 100 and offset by 7. For example, -0.08 gives
        // -8 + 7 = -1, which is negative, so forceUp gets an extra 0.3. A value of 0 gives 7, and
        // no extra lift is added.
        int scaledMotionY = (int)(thrower.field_70181_x*100)+7;


        if (scaledMotionY < 0)
        {
            forceUp += 0.3D;
        }

        applyForces(world, thrower.field_70165_t, thrower.field_70163_u+1, thrower.field_70161_v, thrower.field_70177_z, 
                thrower.field_70125_A, force, forceUp);
        this.fuseLength = fuseLength;
    }

    public EntityGrenade(World world)
    {
        super(world);
        this.func_70105_a(0.18F, 0.18F);
        // Sets field_70129_M to half of field_70131_O. This constructor uses the default 28-tick
        // fuse.
        this.field_70129_M = this.field_70131_O / 2.0F;
        fuse = 0;
        this.fuseLength = 28;
    }

	public EntityGrenade(World world, double posX, double posY,
			double posZ, double force) {
		super(world, posX, posY, posZ);
	}

    /**
     * Adds the throw impulse to the current velocity and places the entity just in front of the
     * given point.
     */
    public void applyForces(World world, double posX, double posY, double posZ, float yaw,
            float pitch, double force, double forceUp)
    {
        this.func_70101_b(yaw, 0.0F);
        
        // Turns the yaw into a unit heading on the horizontal plane. For example, a yaw of 90
        // gives xHeading -1 and zHeading about 0.
        double xHeading = -MathHelper.func_76126_a(yaw * 3.141593F / 180.0F);
        double zHeading = MathHelper.func_76134_b(yaw * 3.141593F / 180.0F);
        
        // If no upward force is given, the forward force is used for it as well, so the vertical
        // part of the throw is not lost.
        if (forceUp == 0.0D)
        {
            if (force > 0.0D)
            {
                forceUp = force;
            }
        }

        this.field_70159_w += force * xHeading * MathHelper.func_76134_b(pitch / 180.0F * 3.141593F);
        this.field_70181_x += -forceUp * MathHelper.func_76126_a(pitch / 180.0F * 3.141593F);
        this.field_70179_y += force * zHeading * MathHelper.func_76134_b(pitch / 180.0F * 3.141593F);

        // The spawn height offset grows as the pitch goes down. A pitch of -30 gives 30 * 2 / 90,
        // which is about 0.67 above posY.
        double yincrease = -((int)pitch);
        yincrease = yincrease * 2.0D / 90.0D;

        this.func_70107_b(posX + xHeading * 0.8D, posY + yincrease, posZ + zHeading * 0.8D);
        // Setting the previous position equal to the new one keeps the first tick from moving as
        // if from the old location.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
    }


    @Override
    public void func_70071_h_()
    {
    	// Stores the current position as the previous one before the move, as applyForces does.
    	this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
    	
        // Keeps the velocity from before the move, so the code can spot an axis the move changed
        // and reflect its original value.
        double prevVelX = this.field_70159_w;
        double prevVelY = this.field_70181_x;
        double prevVelZ = this.field_70179_y;

        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
       

        // A velocity component changed by the move means a collision on that axis
        if (field_70159_w != prevVelX)
        {
            // onBounce runs before the axis is reflected, so it sees the velocity as left by the
            // move. It can run up to three times in one tick, once per axis.
            onBounce();

            // For example, a speed of -0.5 on this axis becomes -0.25 * -0.5 = 0.125.
            field_70159_w = -bounceFactor * prevVelX;
        }
        if (field_70181_x != prevVelY)
        {
            onBounce();

            field_70181_x = -bounceFactor * prevVelY;
        }
        if (field_70179_y != prevVelZ)
        {
            onBounce();

            field_70179_y = -bounceFactor * prevVelZ;
        }
        // Gravity is taken off before the common 0.98 drag is applied.
        field_70181_x -= 0.04D;

        this.field_70159_w *= 0.98000001907348633D;
        this.field_70181_x *= 0.98000001907348633D;
        this.field_70179_y *= 0.98000001907348633D;

        // When field_70122_E is set, horizontal speed is cut to 70% and vertical speed is raised
        // to 170%.
        if (this.field_70122_E)
        {
            this.field_70159_w *= 0.69999998807907104D;
            this.field_70179_y *= 0.69999998807907104D;

            this.field_70181_x *= 1.699999988079071D;
        }

        if (this.field_70122_E)
        {
            // Squared speed below 0.02 means a speed under about 0.141. Such a speed is set to
            // zero, so the grenade comes to rest instead of creeping forever.
            if ((this.field_70159_w*this.field_70159_w +
                 this.field_70181_x * this.field_70181_x +
                 this.field_70179_y*this.field_70179_y) < 0.02D)
            {
                this.field_70159_w = 0;
                this.field_70181_x = 0;
                this.field_70179_y = 0;
            }
        }

        // onMotionStopped is called again on every tick that the grenade stays still with
        // field_70122_E set. firstStopped, once true, is never cleared.
        if (this.field_70122_E)
        {
            if (this.field_70159_w==0 &&
                this.field_70181_x==0 &&
                this.field_70179_y==0)
            {
                firstStopped = true;
                onMotionStopped();
            }
        }
        if (this.firstStopped && lockPosition)
        {
        	this.field_70159_w = 0;
        	this.field_70181_x = 0;
        	this.field_70179_y = 0;
        }

        // Only runs while field_72995_K is true. It needs all three velocity components to be
        // non-zero.
        if (this.field_70170_p.field_72995_K)
        {
            if (!this.field_70122_E)
            {
                if (this.field_70159_w !=0 &&
                    this.field_70181_x !=0 &&
                    this.field_70179_y !=0)
                {
                    int rotationTicks = 60;

                    // The 60 steps of 0.5 raise rotationTick by 30 per tick, and lastRotationTick
                    // ends up 0.5 behind it.
                    for (int i = 0; i < rotationTicks; ++i)
                    {
                        lastRotationTick = rotationTick;

                        rotationTick += 0.5F;
                    }
                }
            }
        }

        // The comparison uses the value before the increment. With fuseLength 28, the fuse values
        // 0 to 27 pass, and the check succeeds on the 29th tick.
        if (this.fuseLength != -1
            && this.fuse++ >= this.fuseLength)
        {
            // The exploded flag stops a second call to onExplode if this branch is reached again
            // before removal.
            if (!exploded)
            {
                onExplode();

            }

            this.func_70106_y();
        }
    }

    public void onExplode()
    {
        // The whole detonation, including setting exploded and removing the entity, only happens
        // when field_72995_K is false.
        if (!this.field_70170_p.field_72995_K)
        {
        	this.exploded = true;
        	boolean shouldDamageBlock = true;
        	int radius = 2;
        	// The offsets run from -2 to 1 on each axis, which checks a 4×4×4 cube of blocks at
        	// and around the floored position.
        	for (int dx = -radius; dx < radius; dx++)
        	{
                for (int dy = -radius; dy < radius; dy++)
                {
                    for(int dz = -radius; dz < radius; dz++)
                    {
                        Block block = this.field_70170_p.func_147439_a(MathHelper.func_76128_c(this.field_70165_t) + dx, MathHelper.func_76128_c(this.field_70163_u) + dy,MathHelper.func_76128_c(this.field_70161_v) + dz);
                        
                        if (FMLCommonHandler.instance().getSide().isServer())
		        		{
		        			// Once set to false, shouldDamageBlock stays false for every later
		        			// block in this call.
		        			if(ZoneManager.isEntityNearZone(this, EnumZoneType.SAFEZONE))
		        				shouldDamageBlock = false;
		        		}
                        
                        // An IOException from the turf lookup is printed and also turns block
                        // damage off.
                        try 
                        {
						if (FMLCommonHandler.instance().getSide().isServer()) 
						{
		        			if(!TurfManager.isEntityInTurf(this))
		        				shouldDamageBlock = false;
		        		} 
                        }
                        	catch (IOException e) 	{e.printStackTrace(); shouldDamageBlock = false;}
                        
                        if(block != null && shouldDamageBlock)
                        {
	                        if(block instanceof BlockSandbagStack || 
	                        		block instanceof BlockSandbagStackBeige || 
	                        		block instanceof BlockStorageCrate)
	                        {
	                        	// Sandbags and storage crates break with a 35% chance for each
	                        	// block. Metal walls break with a 10% chance below.
	                        	if(Math.random() < 0.35)
	                        	{
	                        		// Breaks the block with false as the last argument, then calls
	                        		// func_147444_c at the same position with the block that was
	                        		// there before.
	                        		this.field_70170_p.func_147480_a(MathHelper.func_76128_c(this.field_70165_t) + dx, MathHelper.func_76128_c(this.field_70163_u) + dy,MathHelper.func_76128_c(this.field_70161_v) + dz, false);
	                        		this.field_70170_p.func_147444_c(MathHelper.func_76128_c(this.field_70165_t) + dx, MathHelper.func_76128_c(this.field_70163_u) + dy,MathHelper.func_76128_c(this.field_70161_v) + dz, block);
	                        	}
	                        }
	                        else if (block instanceof BlockMetalWall)
	                        {
	                        	if(Math.random() < 0.1)
	                        	{
		                        	this.field_70170_p.func_147480_a(MathHelper.func_76128_c(this.field_70165_t) + dx, MathHelper.func_76128_c(this.field_70163_u) + dy,MathHelper.func_76128_c(this.field_70161_v) + dz, false);
		                        	this.field_70170_p.func_147444_c(MathHelper.func_76128_c(this.field_70165_t) + dx, MathHelper.func_76128_c(this.field_70163_u) + dy,MathHelper.func_76128_c(this.field_70161_v) + dz, block);
	                        	}
	                        }
                        }
                    }
                }
            }
        	
        	if(FMLCommonHandler.instance().getSide().isClient()){
        		ParticleEffects.spawnParticle("ExplosionSmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F, 0, (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F);
            		ParticleEffects.spawnParticle("ExplosionFlash", this.field_70165_t, this.field_70163_u, this.field_70161_v, (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F, 0, (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F);}
        	else if(FMLCommonHandler.instance().getSide().isServer()){
        		// Sends the explosion position to every client over the main network channel.
        		Decimation.mainNetworkChannel.sendToAll(new Message_Explosion(this.field_70165_t, this.field_70163_u, this.field_70161_v));
        	}
        	
        	// The explosion strength is 4.4 normally and drops to 1 when func_70090_H returns
        	// true.
        	if (!this.func_70090_H())
        	{
        		this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 4.4F, false, false);
        	}
        	else
        	{
        		this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1F, false, false);
        	}
            this.func_70106_y();
        }
    }
    /**
     * Called once, on the first bounce, and does nothing here.
     */
    public void onFirstBounce()
    {

    }

    /**
     * Called every tick the grenade lies still; does nothing here.
     */
    public void onMotionStopped()
    {

    }

    public void onBounce()
    {
        // The firstBounce flag makes onFirstBounce run only on the first bounce.
        if (firstBounce == true)
        {
            onFirstBounce();
            firstBounce=false;
        }
        if (!this.field_70170_p.field_72995_K)
        {
            // The bounce sound is skipped if the move already zeroed all three velocity
            // components, and also when field_70134_J is set.
            if (!(this.field_70159_w == 0 &&
                  this.field_70181_x == 0 &&
                  this.field_70179_y == 0))
            {
                if (!this.field_70134_J)
                {
                    this.field_70170_p.func_72956_a(this, "deci:item.grenade.bounce", 1.2F, 1.0F);
                }
            }
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound tagCompound)
    {
        super.func_70014_b(tagCompound);
    }

    @Override
    public void func_70037_a(NBTTagCompound tagCompound)
    {
        super.func_70037_a(tagCompound);
    }

	@Override
	protected void func_70184_a(MovingObjectPosition hit) {
		
	}

        /**
         * Does nothing for the given player.
         */
        public void func_70100_b_(EntityPlayer entityplayer)
    {

    }

}
