/*
 * Defines the M35 truck, with 120 max damage, 0.6 throttle and the name "m35". addSeats does not
 * call super and adds ten seats, every one passing seatID 0.
 */
package net.belbemex.mod.common.entity.driveable;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.world.World;

public class EntityVehicleM35
        extends EntityVehicle {
    public EntityVehicleM35(World world) {
        super(world);
    }

    public EntityVehicleM35(World world, double x, double y, double z) {
        super(world, x, y, z);
        setDroppedItem(Manager_Items.itemVehicleSpawnerM35);
        setMaxDamageTaken(120);
        setMaxThrottle(0.6F);
        setVehicleName("m35");
    }

    @Override
    public void addSeats(World world) {
        // Two front seats at height 0.75, the first one the driver; then eight seats at height
        // 1.25 in two rows, zOff 0.8 and -1.1, each row stepping xOff from -1 to -4.
        seats.add(new EntitySeat(world, this, 0.5F, 0.75F, -0.8F, 0).setDriver());
        seats.add(new EntitySeat(world, this, 0.5F, 0.75F, 0.5F, 0));
        seats.add(new EntitySeat(world, this, -1.0F, 1.25F, 0.8F, 0));
        seats.add(new EntitySeat(world, this, -2.0F, 1.25F, 0.8F, 0));
        seats.add(new EntitySeat(world, this, -3.0F, 1.25F, 0.8F, 0));
        seats.add(new EntitySeat(world, this, -4.0F, 1.25F, 0.8F, 0));
        seats.add(new EntitySeat(world, this, -1.0F, 1.25F, -1.1F, 0));
        seats.add(new EntitySeat(world, this, -2.0F, 1.25F, -1.1F, 0));
        seats.add(new EntitySeat(world, this, -3.0F, 1.25F, -1.1F, 0));
        seats.add(new EntitySeat(world, this, -4.0F, 1.25F, -1.1F, 0));
    }
}
