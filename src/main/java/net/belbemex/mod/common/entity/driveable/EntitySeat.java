/*
 * Provides a rideable seat entity tied to an EntityVehicle at fixed offsets. On each update it
 * takes its position from the parent, rotated by an angle from the driver seat's player rider, or
 * else from the parent, and it unseats a sneaking rider. Damage to the seat is passed to the
 * parent. The parent reaches clients as an entity id in the spawn data. NBT keeps only offsets and
 * flags, so on the server a seat without a live parent is removed once it is more than 20 updates
 * old.
 */
package net.belbemex.mod.common.entity.driveable;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntitySeat
        extends Entity
        implements IEntityAdditionalSpawnData {
    public static int rpt = 1;
    public EntityVehicle parent;
    public boolean isDriver = false;
    /**
     * Offsets from the parent position, written to both NBT and the spawn data.
     */
    float xOff, yOff, zOff;
    private int seatID = 0;
    private boolean shouldStand = false;

    /**
     * Used when the seat is recreated, such as on the client. parent stays null here until
     * readSpawnData resolves it.
     */
    public EntitySeat(World worldIn) {
        super(worldIn);
        func_70105_a(0.6F, 0.6F);
        field_70145_X = true; // no clip
        field_70138_W = 1f;
    }

    /**
     * Starts at the vehicle's position; the first update moves it to its offset.
     */
    public EntitySeat(World worldIn, EntityVehicle vehicle, float xOff, float yOff, float zOff, int seatID) {
        super(worldIn);
        func_70012_b(vehicle.field_70165_t, vehicle.field_70163_u, vehicle.field_70161_v, 0F, 0F);
        func_70105_a(0.6F, 0.6F);
        parent = vehicle;
        this.xOff = xOff;
        this.yOff = yOff;
        this.zOff = zOff;
        field_70138_W = 1f;
        this.seatID = seatID;
    }

    /**
     * Returns this so that calls chain during construction, as the vehicles' addSeats do.
     */
    public EntitySeat setDriver() {
        isDriver = true;
        return this;
    }

    public EntitySeat setStanding() {
        shouldStand = true;
        return this;
    }

    public boolean isStanding() {
        return shouldStand;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    } // Can be hit by a ray trace

    @Override
    public boolean func_130002_c(EntityPlayer player) {
        if (this.field_70153_n != null && this.field_70153_n instanceof EntityPlayer && this.field_70153_n != player)
            return true;
        if (!field_70170_p.field_72995_K) {
            player.func_70078_a(this);
            func_85030_a("deci:entity.vehicle.door_open", 1, 1);
        }
        return true;
    }

    @Override
    protected void func_70088_a() {

    }

    /**
     * Half of field_70131_O times 0.75; for example, 0.6 gives 0.225.
     */
    @Override
    public double func_70042_X() {
        return (double) field_70131_O / 2D * 0.75D;
    }

    /**
     * Dismounts a sneaking player and keeps the seat placed at its offset from the parent vehicle.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // A sneaking player is placed 1 above the seat, and the rider links are cleared both ways.
        // The door-close sound plays, and the return skips repositioning for this update.
        if (this != null && this.field_70153_n != null && this.field_70153_n instanceof EntityPlayer && this.field_70153_n.func_70093_af()) {
            if (this.field_70153_n instanceof EntityPlayer)
                ((EntityPlayer) this.field_70153_n).func_70634_a(field_70165_t, field_70163_u + 1.0d, field_70161_v);
            this.field_70153_n.func_70095_a(false);
            this.field_70153_n.field_70154_o = null;
            this.field_70153_n = null;
            func_85030_a("deci:entity.vehicle.door_close", 1, 1);
            return;
        } else if (this.field_70153_n != null) {
            // Resets the rider's field_70143_R each update and snaps the rider back if it ends up
            // more than 10 away.
            this.field_70153_n.field_70143_R = 0;
            if (this.func_70032_d(field_70153_n) > 10)
                this.field_70153_n.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        }
        if (parent != null && !parent.field_70128_L) {
            // A driver seat registers itself on the parent every update, so driversSeat stays
            // current.
            if (isDriver)
                parent.driversSeat = this;
            // With a player driving, the angle is -(field_70759_as - 90) % 360; for example, 30
            // gives 60. Otherwise it is the parent's angle negated.
            if (parent.driversSeat != null && parent.driversSeat.field_70153_n != null && parent.driversSeat.field_70153_n instanceof EntityPlayer)
                this.field_70177_z = -(((EntityPlayer) this.parent.driversSeat.field_70153_n).field_70759_as - 90) % 360;
            else this.field_70177_z = -(parent.field_70177_z) % 360;
            int mult = (this.field_70177_z - 180) < 0 ? 1 : 1;
            // Converts the angle to radians and rotates the offsets, subtracting the result from
            // the parent position. For example, at angle 0 with xOff -1 and zOff 0, x becomes
            // parent x + 1 and z equals parent z.
            field_70165_t = parent.field_70165_t - ((double) (MathHelper.func_76134_b(field_70177_z / 180F * (float) Math.PI) * xOff) + (MathHelper.func_76126_a(field_70177_z / 180F * (float) Math.PI) * (zOff)));
            field_70163_u = parent.field_70163_u + yOff;
            field_70161_v = parent.field_70161_v - ((double) (MathHelper.func_76126_a((field_70177_z + 90.0F) / 180.0F * (float) Math.PI) * (zOff)) + MathHelper.func_76134_b((field_70177_z + 90.0F) / 180.0F * (float) Math.PI) * xOff);
            // On the client the new position and angle are also applied through func_70012_b.
            if (field_70170_p.field_72995_K)
                this.func_70012_b(field_70165_t, field_70163_u, field_70161_v, field_70177_z, this.field_70125_A);
        } else if (!field_70170_p.field_72995_K && this.field_70173_aa > 20) {
            this.func_70106_y();
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Damage is forwarded only while the parent is alive and below its max damage. The seat
        // itself always returns true and never calls its own super.
        if (parent != null && !parent.field_70128_L && !(parent.getDamageTaken() >= parent.getMaxDamageTaken()))
            parent.func_70097_a(source, amount);
        return true;
    }

    @Override
    protected void func_70037_a(NBTTagCompound tagCompound) {
        isDriver = tagCompound.func_74767_n("isDriver");
        xOff = tagCompound.func_74760_g("xOff");
        yOff = tagCompound.func_74760_g("yOff");
        zOff = tagCompound.func_74760_g("zOff");
        shouldStand = tagCompound.func_74767_n("shouldStand");
    }

    @Override
    protected void func_70014_b(NBTTagCompound tagCompound) {
        tagCompound.func_74757_a("isDriver", isDriver);
        tagCompound.func_74776_a("xOff", xOff);
        tagCompound.func_74776_a("yOff", yOff);
        tagCompound.func_74776_a("zOff", zOff);
        tagCompound.func_74757_a("shouldStand", shouldStand);
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        // Writes 0 when there is no parent. The field order here must match readSpawnData exactly.
        buffer.writeInt(parent == null ? 0 : parent.func_145782_y());
        buffer.writeBoolean(isDriver);
        buffer.writeFloat(xOff);
        buffer.writeFloat(yOff);
        buffer.writeFloat(zOff);
        buffer.writeBoolean(shouldStand);
    }

    @Override
    public void readSpawnData(ByteBuf additionalData) {
        int vehicleID = additionalData.readInt();
        isDriver = additionalData.readBoolean();
        xOff = additionalData.readFloat();
        yOff = additionalData.readFloat();
        zOff = additionalData.readFloat();
        shouldStand = additionalData.readBoolean();
        // parent is set only when the id names an EntityVehicle in this world; otherwise it stays
        // null.
        if (field_70170_p.func_73045_a(vehicleID) != null && field_70170_p.func_73045_a(vehicleID) instanceof EntityVehicle)
            parent = (EntityVehicle) field_70170_p.func_73045_a(vehicleID);
    }
}
