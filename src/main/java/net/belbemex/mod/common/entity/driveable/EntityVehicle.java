/*
 * Implements a ridable ground vehicle entity whose subclasses fill the seats list in addSeats. On
 * the first tick where field_70170_p.field_72995_K is false, those seats are added to the world
 * and the one flagged isDriver becomes driversSeat. Each tick then copies that seat's rider into
 * field_70153_n, ramps throttleSpeed from the rider's field_70701_bs input, and turns throttle
 * plus the rider's yaw into horizontal motion, drawing jerry-can fuel from the hotbar at random.
 * Hit timer, direction and damage live in data watcher slots 17 to 19, and the vehicle is removed
 * 900 wall-clock seconds after dateCreated.
 */
package net.belbemex.mod.common.entity.driveable;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.belbemex.mod.client.particle.ParticleEffects;
import net.belbemex.mod.common.item.itemTemplates.ItemContainer;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/** 
 * Base vehicle class that other vehicles will extend from. 
 */
public class EntityVehicle extends Entity implements IEntityAdditionalSpawnData {

    private static final String __OBFID = "CL_00001667";

    // General
    /**
     * Data watcher ids:
     * 17 = time since hit.
     * 18 = forward direction.
     * 19 = damage taken.
     * 20 = registered, unused here.
     */
    public EntitySeat driversSeat;
    /**
     * Target position stored by func_70056_a; the client interpolates toward it while isBoatEmpty,
     * and the driving branch uses it as the origin of exhaust smoke.
     */
    public double vehicleX;
    public double vehicleY;
    public double vehicleZ;

    /**
     * Filled by subclass overrides of addSeats; read to test occupancy before a creative break,
     * and every entry is killed when the vehicle is destroyed.
     */
    ArrayList<EntitySeat> seats = new ArrayList<EntitySeat>();             // List of all the seats.
    /**
     * Entries are re-added to the world each tick during the first 100 ticks, and any entry that
     * func_72838_d rejects is removed from the list.
     */
    ArrayList<EntitySeat> spawnSeats = new ArrayList<EntitySeat>();        // List of the seats that will be spawned.

    // Movement
    private float throttleSpeed = 0.0F;
    /**
     * Caps forward throttle; reverse is capped at a third of it, so a value of 1.0 allows throttle
     * from -0.333 up to 1.0.
     */
    private float maxThrottle = 1.00F;
    /**
     * Defaults to 0, so unless a subclass raises it, any hit that adds positive damage destroys
     * the vehicle; damage accumulates as amount / 10.
     */
    private float maxDamageTaken = 0.0F;

    /**
     * Selects the client interpolation path in the tick and the smoothing length in func_70056_a;
     * true from the constructor and changed only by setIsBoatEmpty.
     */
    private boolean isBoatEmpty;
    /**
     * Ticks of interpolation left; each tick moves 1/n of the remaining distance to the target and
     * then decrements.
     */
    private int boatPosRotationIncrements;
    /**
     * Target yaw for client interpolation; the driving branch also overwrites it with the rider's
     * field_70759_as minus 90.
     */
    private double vehicleYaw;

    private double vehiclePitch;
    /**
     * Copies of the last velocity passed to func_70016_h, reapplied to the motion fields whenever
     * func_70056_a accepts a new position.
     */
    @SideOnly(Side.CLIENT)
    private double velocityX;
    @SideOnly(Side.CLIENT)
    private double velocityY;
    @SideOnly(Side.CLIENT)
    private double velocityZ;

    // Audio
    private boolean isPlayerIn = false;

    // Details
    private Date dateCreated;
    /**
     * Spliced into sound keys such as "deci:vehicle.<name>.throttle" and ".idle", and saved to
     * NBT.
     */
    private String vehicleName = "null";
    /**
     * Used as the item of the one-item stack dropped when a creative player breaks an empty
     * vehicle.
     */
    private Item droppedItem = null;  // Item dropped when a creative player breaks the vehicle.
    /**
     * Not written to NBT, so a reloaded vehicle builds and spawns its seats again on its first
     * tick.
     */
    private boolean createdSeats;

    
    // Lights
    private boolean lightsOn = false;

    /**
     * Sets base-class flags and passes 2.0 and 0.6 to func_70105_a, starts the despawn clock, and
     * writes the current save fields into getEntityData().
     */
    public EntityVehicle(World world) {
        super(world);
        this.isBoatEmpty = true;
        this.field_70156_m = true;
        this.func_70105_a(2.0F, 0.6F);
        // field_70129_M is later added to y by the positioned constructor, so the spawn height
        // follows field_70131_O.
        this.field_70129_M = this.field_70131_O;
        this.field_70138_W = 1.0F;
        this.dateCreated = Calendar.getInstance().getTime();
        this.field_70158_ak = true;
        this.func_70014_b(this.getEntityData());
    }

    /**
     * Places the entity at y raised by field_70129_M, zeroes motion, and sets the
     * previous-position fields to the unraised coordinates given.
     */
    public EntityVehicle(World world, double x, double y, double z) {
        this(world);
        this.func_70107_b(x, y + (double) this.field_70129_M, z);
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.field_70138_W = 1.0F;
        this.dateCreated = Calendar.getInstance().getTime();
    }

    /** 
     * Spawns seats then determines if any is the driver seat. 
     */
    public void spawnSeats() {
        // If several seats are flagged isDriver, the last one in the list becomes driversSeat.
        for (int i = 0; i < this.seats.size(); i++) {
            this.field_70170_p.func_72838_d(this.seats.get(i));
            if (this.seats.get(i).isDriver) {
                this.driversSeat = this.seats.get(i);
            }
        }
    }

    /** 
     * Clears the seat list; subclasses override this to add their seats. 
     */
    public void addSeats(World world) {
        // Called once from the tick, directly before spawnSeats; an override that skips super
        // keeps any earlier entries.
        this.seats.clear();
    }

    public void setDroppedItem(Item givenItem) {
        this.droppedItem = givenItem;
    }

    protected boolean func_70041_e_() {
        return false;
    }

    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(17, new Integer(0));
        // Direction starts at 1 and is negated on every hit, so it alternates between 1 and -1.
        this.field_70180_af.func_75682_a(18, new Integer(1));
        this.field_70180_af.func_75682_a(19, new Float(0.0F));
        this.field_70180_af.func_75682_a(20, new Float(0.0F));
    }

    /**
     * Returns a boundingBox used to collide the entityPassed with the entityVehicle.
     */
    public AxisAlignedBB func_70114_g(Entity entity) {
        // Returns the other entity's own box, so this vehicle collides with any entity pushed
        // against it.
        return entity.field_70121_D;
    }

    /**
     * Returns the collision bounding box for this entity.
     */
    public AxisAlignedBB func_70046_E() {
        return this.field_70121_D;
    }

    @Override
    public boolean func_70104_M() {
        return true;
    }

    public double func_70042_X() {
        // Rider height offset used by func_70043_V: field_70131_O minus half a block.
        return (double) this.field_70131_O - 0.5D;
    }

    /**
     * Called when the entity is attacked.
     */
    @Override
    public boolean func_70097_a(DamageSource damagesource, float amount) {
        // All handling is gated on field_72995_K being false; otherwise the method returns false
        // without effect.
        if (!this.field_70170_p.field_72995_K) {
            boolean hasPlayersIn = false;
            for (EntitySeat seat : this.seats) {
                if (seat.field_70153_n != null) {
                    hasPlayersIn = true;
                }
            }

            // A creative break needs every seat empty, an EntityPlayer attacker with field_75098_d
            // set, and a damage type other than "gundeci"; the vehicle is then removed and one
            // droppedItem is dropped.
            if (!hasPlayersIn && damagesource.func_76346_g() != null && ((damagesource.func_76346_g()) instanceof EntityPlayer) && ((EntityPlayer) damagesource.func_76346_g()).field_71075_bZ.field_75098_d && !damagesource.field_76373_n.equalsIgnoreCase("gundeci")) {
                func_70106_y();
                EntityItem theItem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(this.droppedItem, 1));
                this.field_70170_p.func_72838_d(theItem);
                return true;
            } else {
                func_85030_a("deci:bullet.bounce.metal", 2, 2);

                // When func_85032_ar returns true, the hit is refused after the bounce sound plays
                // and no damage is recorded.
                if (func_85032_ar()) {
                    return false;
                } else if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
                    this.setForwardDirection(-getForwardDirection());
                    this.setTimeSinceHit(10);
                    // Damage grows by a tenth of the hit; with maxDamageTaken 50, six hits of 100
                    // reach 60 and trigger destruction on the sixth.
                    this.setDamageTaken(this.getDamageTaken() + amount / 10);
                    this.func_70018_K();

                    // Destruction dismounts field_70153_n, spawns particles only where FML reports
                    // the client side, plays the explosion sound, then removes the vehicle and
                    // every seat.
                    if (this.getDamageTaken() > this.getMaxDamageTaken() && !this.field_70128_L) {
                        if (this.field_70153_n != null) {
                            this.field_70153_n.func_70078_a(this);
                        }
                        if (FMLCommonHandler.instance().getSide().isClient()) {
                            ParticleEffects.spawnParticle("ExplosionSmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F, 0.0D, (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F);
                            ParticleEffects.spawnParticle("ExplosionFlash", this.field_70165_t, this.field_70163_u, this.field_70161_v, (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F, 0.0D, (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F);
                        }
                        this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "random.explode", 4.0F, (1 + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
                        func_70106_y();

                        for (EntitySeat seat : this.seats) {
                            seat.func_70106_y();
                        }
                    }
                    return true;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Plays the hit effect on the client.
     */
    @SideOnly(Side.CLIENT)
    public void func_70057_ab() {
        this.setForwardDirection(-getForwardDirection());
        this.setTimeSinceHit(10);
        // Repeats the server hit effects on this side, multiplying the synced damage value by 11
        // on the local copy.
        this.setDamageTaken(getDamageTaken() * 11.0F);
    }

    /**
     * Returns true while the vehicle is alive.
     */
    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @SideOnly(Side.CLIENT)
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments) {
        if (this.isBoatEmpty) {
            // An empty vehicle spreads a position update over increments + 5 ticks, which is
            // smoother than the 3 ticks used while occupied.
            this.boatPosRotationIncrements = increments + 5;
        } else {
            // While occupied, updates within one block are ignored: an offset of (0.8, 0.5, 0) has
            // squared length 0.89 and returns early.
            double dX = x - this.field_70165_t;
            double dY = y - this.field_70163_u;
            double dZ = z - this.field_70161_v;
            double dTotal = dX * dX + dY * dY + dZ * dZ;

            if (dTotal <= 1.0D) {
                return;
            }

            this.boatPosRotationIncrements = 3;
        }

        this.vehicleX = x;
        this.vehicleY = y;
        this.vehicleZ = z;
        this.vehicleYaw = (double) yaw;
        this.vehiclePitch = (double) pitch;
        // Accepting a new target restores the velocity last saved by func_70016_h.
        this.field_70159_w = this.velocityX;
        this.field_70181_x = this.velocityY;
        this.field_70179_y = this.velocityZ;
    }

    /**
     * Sets the entity's velocity.
     */
    @SideOnly(Side.CLIENT)
    public void func_70016_h(double x, double y, double z) {
        this.field_70159_w = x;
        // Each component is also kept in the velocity copies so func_70056_a can reapply it.
        this.velocityX = this.field_70159_w;
        this.field_70181_x = y;
        this.velocityY = this.field_70181_x;
        this.field_70179_y = z;
        this.velocityZ = this.field_70179_y;
    }

    /**
     * Runs every tick.
     */
    @Override
    public void func_70071_h_() {
        // Tick order: create seats, damage effects, seat spawning, despawn check, hit timer, then
        // movement on either the client interpolation path or the driving path.
        super.func_70071_h_();

        // Creating and spawning seats when vehicle spawned.
        if (!this.createdSeats && !field_70170_p.field_72995_K) {
            this.addSeats(field_70170_p);
            this.spawnSeats();
            this.createdSeats = true;
        }

        if (!this.createdSeats && !field_70170_p.field_72995_K) {
            this.addSeats(field_70170_p);
            this.spawnSeats();
            this.createdSeats = true;
        }
        // field_70143_R is zeroed every tick.
        this.field_70143_R = 0.0F;

        Random rand = new Random();
        // rand1 and rand2 fall in -1..1 and shift heavy-damage particles by whole blocks around
        // the vehicle.
        int rand1 = -1 + rand.nextInt(3);
        int rand2 = -1 + rand.nextInt(3);

        // Damage effects stack by threshold: above 10 smoke every tick, above 40 also flames 1 in
        // 15 and fire sound 1 in 10, above 80 also offset smoke and a 40% FireSmoke particle.
        if (this.getDamageTaken() > 10.0F) {
            this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
        }

        if (this.getDamageTaken() > 40.0F) {
            if (rand.nextInt(15) == 0) {
                this.field_70170_p.func_72869_a("flame", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.1D, 0.0D);
            }
            if (rand.nextInt(10) == 0) {
                this.field_70170_p.func_72980_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, "fire.fire", 1.0F + rand.nextFloat(), rand.nextFloat() * 0.7F + 0.3F, false);
            }
        }

        if (this.getDamageTaken() > 80.0F) {
            if (Math.random() < 0.4 && FMLCommonHandler.instance().getSide().isClient()) {
                ParticleEffects.spawnParticle("FireSmoke", this.field_70165_t + rand1, this.field_70163_u, this.field_70161_v + rand2, (rand.nextFloat() - 0.5F) * 3.0F, 0.0D, (rand.nextFloat() - 0.5F) * 3.0F);
            }
            this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t + rand1, this.field_70163_u, this.field_70161_v + rand2, 0.0D, 0.1D, 0.0D);
        }

        // Add seat entities to the world ready for the vehicle to be spawn in to it.
        if (!this.field_70170_p.field_72995_K && !this.spawnSeats.isEmpty() && this.field_70173_aa < 100) {
            for (int i = 0; i < this.spawnSeats.size(); i++) {
                EntitySeat seat = this.spawnSeats.get(i);
                if (seat.isDriver) {
                    this.driversSeat = seat;
                }
                // Stepping i back after a removal keeps the next seat from being skipped when the
                // list shifts left.
                if (!this.field_70170_p.func_72838_d(seat)) {
                    this.spawnSeats.remove(i);
                    i--;
                }
            }
        }

        // Remove the vehicle once 900 seconds have passed since dateCreated.
        if (this.secondsBetween(dateCreated, Calendar.getInstance().getTime()) > 900) {
            // Despawn uses wall-clock time, not ticks: 900 seconds after dateCreated, which is
            // reset to now while a player sits in the driver's seat.
            this.func_70106_y();
        }

        // After a hit sets 10, the timer reaches 0 ten ticks later and then stays there.
        if (this.getTimeSinceHit() > 0) {
            this.setTimeSinceHit(this.getTimeSinceHit() - 1);
        }
        // Resetting dateCreated while a player occupies the driver's seat holds the 900-second
        // despawn clock off for as long as it is driven.
        if (this.driversSeat != null && this.driversSeat.field_70153_n instanceof EntityPlayer) {
            this.dateCreated = Calendar.getInstance().getTime();
        }

        // Previous position is saved before any movement so the driving path can measure how far
        // this tick moved the vehicle.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        byte count = 5;
        double lift = 0.0D;
        double horizontalSpeed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

        // Above 0.2625 blocks per tick the loop runs 1 + speed * 60 times; at speed 0.5 that is 31
        // passes, each with a 50% times 10% (5%) chance of a smoke puff.
        if (horizontalSpeed > 0.26249999999999996D) {
            double d24 = Math.cos(this.field_70177_z * Math.PI / 180.0D);
            double d8 = Math.sin(this.field_70177_z * Math.PI / 180.0D);

            for (int i = 0; (double) i < 1.0D + horizontalSpeed * 60.0D; ++i) {
                double d9 = (double) (this.field_70146_Z.nextFloat() * 2.0F - 1.0F);
                double d10 = (double) (this.field_70146_Z.nextInt(2) * 2 - 1) * 0.7D;
                if (this.field_70146_Z.nextBoolean()) {
                    double smokeCount = Math.random();
                    if (smokeCount < 0.1) {
                        this.field_70170_p.func_72869_a("smoke", this.field_70165_t, this.field_70163_u - 0.125D, this.field_70161_v, 0.0D, 0.05000000074505806D, 0.0D);
                    }
                }
            }
        }

        double newX;
        double newY;

        if (this.field_70170_p.field_72995_K && this.isBoatEmpty) {
            if (this.boatPosRotationIncrements > 0) {
                // Interpolation divides the remaining gap by the ticks left: from x 10 toward 16
                // with 3 increments, x becomes 12, then 14, then 16.
                newX = this.field_70165_t + (this.vehicleX - this.field_70165_t) / (double) this.boatPosRotationIncrements;
                newY = this.field_70163_u + (this.vehicleY - this.field_70163_u) / (double) this.boatPosRotationIncrements;
                double newZ = this.field_70161_v + (this.vehicleZ - this.field_70161_v) / (double) this.boatPosRotationIncrements;
                // The yaw difference goes through MathHelper.func_76138_g before being split
                // across the remaining increments.
                double yawDelta = MathHelper.func_76138_g(this.vehicleYaw - (double) this.field_70177_z);
                this.field_70177_z = (float) ((double) this.field_70177_z + yawDelta / (double) this.boatPosRotationIncrements);
                this.field_70125_A = (float) ((double) this.field_70125_A + (this.vehiclePitch - (double) this.field_70125_A) / (double) this.boatPosRotationIncrements);
                --this.boatPosRotationIncrements;
                this.func_70107_b(newX, newY, newZ);
                this.func_70101_b(this.field_70177_z, this.field_70125_A);
            } else {
                // Once interpolation ends, the client moves by its own motion, halving it when
                // field_70122_E is set and damping horizontal motion by 0.99 and vertical by 0.95
                // each tick.
                newX = this.field_70165_t + this.field_70159_w;
                newY = this.field_70163_u + this.field_70181_x;
                double newZ = this.field_70161_v + this.field_70179_y;
                this.func_70107_b(newX, newY, newZ);

                if (this.field_70122_E) {
                    this.field_70159_w *= 0.5D;
                    this.field_70181_x *= 0.5D;
                    this.field_70179_y *= 0.5D;
                }

                this.field_70159_w *= 0.9900000095367432D;
                this.field_70181_x *= 0.949999988079071D;
                this.field_70179_y *= 0.9900000095367432D;
            }
        } else {
            // lift is never changed from 0, so liftFactor is always -1 and vertical speed drops by
            // 0.04 every tick.
            if (lift < 1.0D) {
                double liftFactor = lift * 2.0D - 1.0D;
                this.field_70181_x += 0.03999999910593033D * liftFactor;
            } else {
                if (this.field_70181_x < 0.0D) {
                    this.field_70181_x /= 2.0D;
                }
                this.field_70181_x += 0.007000000216066837D;
            }

            if (this.driversSeat != null) {
                // The vehicle's rider is copied from the driver's seat each tick and cleared again
                // at the end of the tick.
                this.field_70153_n = this.driversSeat.field_70153_n;
            }

            if (this.field_70153_n != null && this.field_70153_n instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) this.field_70153_n;
                // Zeroing field_70702_br makes steeringSide equal to the rider's field_70177_z.
                player.field_70702_br = 0.0F;

                // Steering angle taken from the rider's yaw.
                float steeringSide = this.field_70153_n.field_70177_z + -player.field_70702_br * 90.0F;
                this.field_70177_z = player.field_70759_as - 90.0F;
                this.vehicleYaw = player.field_70759_as - 90.0F;

                // Players fuel level checked with throttle speed changed and fuel consumed.
                if (this.playerHasFuel(player)) {
                    // Engine sound.
                    if (!isPlayerIn) {
                        func_85030_a("deci:vehicle.engine.on", 1, 1);
                        isPlayerIn = true;
                    }

                    // Engine effects (sound and smoke).
                    double pitch = (this.getThrottleSpeed() / 10) + 1.0F;
                    double soundRoll = Math.random();
                    // Forward input adds 0.02 per tick, reaching a maxThrottle of 1.0 in 50 ticks
                    // from rest; the tire screech plays while throttle is still below 0.05.
                    if (player.field_70701_bs > 0.0F) {
                        if (this.getThrottleSpeed() < 0.05D) func_85030_a("deci:vehicle.tire.screech", 1, 1);
                        if (this.getThrottleSpeed() < this.getMaxThrottle()) this.setThrottleSpeed(this.getThrottleSpeed() + 0.02F);
                        if (this.getThrottleSpeed() > this.getMaxThrottle()) {
                            this.throttleSpeed = this.maxThrottle;
                            this.setThrottleSpeed(this.getMaxThrottle());
                        }
                        field_70170_p.func_72869_a("largesmoke", this.vehicleX + 0.5D, this.vehicleY + 1.02F, this.vehicleZ + 0.5D, 0.0D, 0.2D, 0.0D);
                    } else if (player.field_70701_bs < 0.0F) {
                        if (this.getThrottleSpeed() > 0.05D) func_85030_a("deci:vehicle.tire.screech", 1, 1);
                        if (this.getThrottleSpeed() > -(this.getMaxThrottle()) / 3) this.setThrottleSpeed(this.getThrottleSpeed() - 0.02F);
                        if (this.getThrottleSpeed() < -this.getMaxThrottle() / 3) this.setThrottleSpeed(-this.getMaxThrottle() / 3);
                    }

                    // One tick in five plays an engine sound: throttle sound when |throttle|
                    // exceeds 0.2, idle sound otherwise.
                    if (soundRoll < 0.20D) {
                        if (this.getThrottleSpeed() < -0.2D || this.getThrottleSpeed() > 0.2D) {
                            func_85030_a("deci:vehicle." + this.vehicleName + ".throttle", 0.3F, (float) pitch);
                        } else {
                            func_85030_a("deci:vehicle." + this.vehicleName + ".idle", 0.3F, (float) pitch);
                        }
                    }

                    // Each tick with non-zero throttle has a 10% chance to burn fuel, about one
                    // unit every ten ticks on average.
                    if (this.getThrottleSpeed() != 0.0F) {
                        double randomNumber = Math.random();
                        if (randomNumber < 0.10D) {
                            this.consumeFuel(player);
                        }
                    }

                    // Horizontal movement.
                    this.field_70159_w = -Math.sin(steeringSide * (float) Math.PI / 180.0F) * this.getThrottleSpeed();
                    this.field_70179_y = Math.cos(steeringSide * (float) Math.PI / 180.0F) * this.getThrottleSpeed();
                } else { // No Fuel
                    if (isPlayerIn) {
                        func_85030_a("deci:vehicle.engine.off", 1, 1);
                        isPlayerIn = false;
                    }
                    // Slow down vehicle to standstill.
                    if (this.getThrottleSpeed() != 0.0F) this.setThrottleSpeed(this.getThrottleSpeed() - 0.05F);
                    if (this.getThrottleSpeed() < 0.0F) this.setThrottleSpeed(0.0F);
                    if (this.getThrottleSpeed() <= 0.0F) {
                        this.field_70159_w = 0.0D;
                        this.field_70179_y = 0.0D;
                    }

                    this.field_70159_w += -Math.sin(steeringSide * (float) Math.PI / 180.0F) * this.getThrottleSpeed() / 10.0D;
                    this.field_70179_y += Math.cos(steeringSide * (float) Math.PI / 180.0F) * this.getThrottleSpeed() / 10.0D;
                }

            } else { // No Rider
                if (isPlayerIn) {
                    func_85030_a("deci:vehicle.engine.off", 1, 1);
                    isPlayerIn = false;
                }
                // Without a rider the vehicle stops at once and throttle resets to 0.
                this.field_70159_w = 0.0D;
                this.field_70179_y = 0.0D;
                this.setThrottleSpeed(0.0F);
            }

            horizontalSpeed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

            // Looks up the blocks at each corner of the vehicle; the result is not used.
            for (int i = 0; i < 4; ++i) {
                int blockX = MathHelper.func_76128_c(this.field_70165_t + ((double) (i % 2) - 0.5D) * 0.8D);
                int blockZ = MathHelper.func_76128_c(this.field_70161_v + ((double) (i / 2) - 0.5D) * 0.8D);

                for (int l = 0; l < 2; ++l) {
                    int blockY = MathHelper.func_76128_c(this.field_70163_u) + l;
                    Block block = this.field_70170_p.func_147439_a(blockX, blockY, blockZ);

                    if (block == Blocks.field_150333_U) {
                    }
                }
            }

            // func_70091_d applies the motion, and the change in position then steers the body
            // yaw.
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70125_A = 0.0F;
            double targetYaw = (double) this.field_70177_z;
            double movedX = this.field_70169_q - this.field_70165_t;
            double movedZ = this.field_70166_s - this.field_70161_v;

            // A horizontal move with squared length above 0.001 sets the target yaw from atan2 of
            // the displacement; smaller moves leave the current yaw as target.
            if (movedX * movedX + movedZ * movedZ > 0.001D) {
                targetYaw = (double) ((float) (Math.atan2(movedZ, movedX) * 180.0D / Math.PI));
            }

            double yawChange = MathHelper.func_76138_g(targetYaw - (double) this.field_70177_z);

            // Turning is limited to 20 degrees per tick in either direction.
            if (yawChange > 20.0D) {
                yawChange = 20.0D;
            }

            if (yawChange < -20.0D) {
                yawChange = -20.0D;
            }

            this.field_70177_z = (float) ((double) this.field_70177_z + yawChange);
            this.func_70101_b(this.field_70177_z, this.field_70125_A);

            if (!this.field_70170_p.field_72995_K) {
                // Only EntityBoat instances inside the box grown by 0.2 horizontally are passed
                // this vehicle through func_70108_f; the rider is excluded.
                List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b(0.20000000298023224D, 0.0D, 0.20000000298023224D));

                if (list != null && !list.isEmpty()) {
                    for (int j1 = 0; j1 < list.size(); ++j1) {
                        Entity entity = (Entity) list.get(j1);

                        if (entity != this.field_70153_n && entity.func_70104_M() && entity instanceof EntityBoat) {
                            entity.func_70108_f(this);
                        }
                    }
                }

                if (this.field_70153_n != null && this.field_70153_n.field_70128_L) {
                    this.field_70153_n = null;
                }
            }
        }
        // field_70153_n is cleared every tick, so it carries the driver-seat rider only while this
        // method runs.
        this.field_70153_n = null;
    }

    /**
     * Controls the rider's position.
     */
    public void func_70043_V() {
        if (this.field_70153_n != null) {
            // Places the rider 0.4 blocks along the direction given by cos and sin of the yaw, at
            // height func_70042_X plus the rider's func_70033_W.
            double offsetX = Math.cos((double) this.field_70177_z * Math.PI / 180.0D) * 0.4D;
            double offsetZ = Math.sin((double) this.field_70177_z * Math.PI / 180.0D) * 0.4D;
            this.field_70153_n.func_70107_b(this.field_70165_t + offsetX, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v + offsetZ);
        }
    }

    /**
     * Use when saving the entity to nbt data.
     */
    protected void func_70014_b(NBTTagCompound tagCompound) {
        // Saves throttle, yaw, previous yaw, damage cap, name and lights; dateCreated, watcher
        // damage and createdSeats are not written.
        tagCompound.func_74776_a("throttleSpeed", this.getThrottleSpeed());
        tagCompound.func_74776_a("rotationYaw", this.field_70177_z);
        tagCompound.func_74776_a("prevRotationYaw", this.field_70126_B);
        tagCompound.func_74776_a("maxDamageTaken", this.maxDamageTaken);
        tagCompound.func_74778_a("vehicleName", this.vehicleName);
        tagCompound.func_74757_a("lightsOn", this.lightsOn);
    }

    /**
     * Use when reading the entity from nbt data.
     */
    protected void func_70037_a(NBTTagCompound tagCompound) {
        // Reads back the same six keys that func_70014_b writes, restoring the damage cap so
        // destruction thresholds survive a reload.
        this.setThrottleSpeed(tagCompound.func_74760_g("throttleSpeed"));
        this.field_70177_z = tagCompound.func_74760_g("rotationYaw");
        this.field_70126_B = tagCompound.func_74760_g("prevRotationYaw");
        this.maxDamageTaken = tagCompound.func_74760_g("maxDamageTaken");
        this.vehicleName = tagCompound.func_74779_i("vehicleName");
        this.lightsOn = tagCompound.func_74767_n("lightsOn");
    }

    @SideOnly(Side.CLIENT)
    public float func_70053_R() {
        return 0.1F;
    }

    public float getDamageTaken() {
        // Damage lives in watcher slot 19 rather than a field, so it is synced to clients.
        return this.field_70180_af.func_111145_d(19);
    }

    public void setDamageTaken(float damageTaken) {
        this.field_70180_af.func_75692_b(19, Float.valueOf(damageTaken));
    }

    public int getTimeSinceHit() {
        return this.field_70180_af.func_75679_c(17);
    }

    public void setTimeSinceHit(int timeSinceHit) {
        this.field_70180_af.func_75692_b(17, Integer.valueOf(timeSinceHit));
    }

    public int getForwardDirection() {
        return this.field_70180_af.func_75679_c(18);
    }

    public void setForwardDirection(int value) {
        this.field_70180_af.func_75692_b(18, Integer.valueOf(value));
    }

    // ---------------------- //
    //        Boat Code       //
    // ---------------------- //
    @SideOnly(Side.CLIENT)
    public void setIsBoatEmpty(boolean isBoatEmpty) {
        this.isBoatEmpty = isBoatEmpty;
    }

    /**
     *  Checking if player has fuel in their inventory.
     */
    public boolean playerHasFuel(EntityPlayer player) {
        // Creative players always count as fuelled; otherwise hotbar slots 0 to 8 are scanned and
        // the first itemJerryCan whose getAmount is above 0 returns true.
        if (player.field_71075_bZ.field_75098_d) return true;
        for (int i = 0; i < 9; i++) {
            if (player.field_71071_by.func_70301_a(i) != null) {
                if (player.field_71071_by.func_70301_a(i).func_77973_b() == Manager_Items.itemJerryCan) {
                    ItemContainer theJerryCan = (ItemContainer) player.field_71071_by.func_70301_a(i).func_77973_b();
                    if (theJerryCan.getAmount(player.field_71071_by.func_70301_a(i)) > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void consumeFuel(EntityPlayer player) {
        // Removing fuel if not in creative mode.
        if (player.field_71075_bZ.field_75098_d) return;
        for (int i = 0; i < 9; i++) {
            if (player.field_71071_by.func_70301_a(i) != null) {
                if (player.field_71071_by.func_70301_a(i).func_77973_b() == Manager_Items.itemJerryCan) {
                    ItemContainer jerryCan = (ItemContainer) player.field_71071_by.func_70301_a(i).func_77973_b();
                    if (jerryCan.getAmount(player.field_71071_by.func_70301_a(i)) > 0) {
                        jerryCan.consume(player.field_71071_by.func_70301_a(i));
                        player.field_71069_bz.func_75142_b();
                        return;
                    }
                }
            }
        }
    }

    public double getMaxThrottleSpeed() {
        // Returns the same value as getMaxThrottle.
        return this.maxThrottle;
    }

    /** 
     * Returns a random skin index between 0 and 3. 
     */
    private int randomSkin() {
        int max = 3;
        // Math.random() * 4 truncated gives 0, 1, 2 or 3 with equal chance.
        return (int) (Math.random() * (max + 1));
    }

    /** 
     * Seconds left until vehicle is despawned. 
     */
    public long getSecondsToDespawn() {
        // With 300 seconds elapsed this returns 600; it turns negative after 900 seconds.
        return 900 - this.secondsBetween(dateCreated, Calendar.getInstance().getTime());
    }

    /** 
     * Seconds between dates. 
     */
    private Long secondsBetween(Date d1, Date d2) {
        // Integer division truncates toward zero, so 1999 ms counts as 1 second.
        return (d2.getTime() - d1.getTime()) / 1000;
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
    }

    @Override
    public void readSpawnData(ByteBuf additionalData) {
    }

    public ArrayList<EntitySeat> getSeats() {
        // Returns the live list, so callers' changes alter the vehicle's own seats.
        return this.seats;
    }

    public float getMaxDamageTaken() {
        return maxDamageTaken;
    }

    public void setMaxDamageTaken(float givenDamage) {
        this.maxDamageTaken = givenDamage;
    }

    public float getMaxThrottle() {
        return maxThrottle;
    }

    public void setMaxThrottle(float givenMaxThrottle) {
        this.maxThrottle = givenMaxThrottle;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String givenName) {
        this.vehicleName = givenName;
    }

    public float getThrottleSpeed() {
        return throttleSpeed;
    }

    public void setThrottleSpeed(float givenThrottleSpeed) {
        // No clamping here; the limits on throttle are applied only in the tick.
        this.throttleSpeed = givenThrottleSpeed;
    }

    
    // Lights.
    public boolean hasLightsOn() {
        return this.lightsOn;
    }

    public void setLightsOn(boolean lightsOn) {
        this.lightsOn = lightsOn;
    }

    public void switchLights() {
        // The sound is chosen from the state before the flip, so turning lights on plays the "on"
        // sound.
        func_85030_a("deci:vehicle.lights." + (lightsOn ? "off" : "on"), 1, 1);
        this.lightsOn = !lightsOn;
    }
}
