/*
 * Defines the hummer vehicle, with 200 max damage, 0.8 throttle and the name "hummer". addSeats
 * runs super.addSeats, then adds a driver seat and three passenger seats in a grid of xOff -0.2
 * and -1.2 by zOff -1 and 0.6, with seat ids 0 to 3.
 */
package net.belbemex.mod.common.entity.driveable;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.world.World;

public class EntityVehicleHummer
        extends EntityVehicle {
    public EntityVehicleHummer(World world) {
        super(world);
    }

    public EntityVehicleHummer(World world, double x, double y, double z) {
        super(world, x, y, z);
        setDroppedItem(Manager_Items.itemVehicleSpawnerHummer);
        setMaxDamageTaken(200F);
        setMaxThrottle(0.8F);
        setVehicleName("hummer");
    }

    @Override
    public void addSeats(World world) {
        super.addSeats(world);
        seats.add(new EntitySeat(world, this, -0.2F, 0.0F, -1F, 0).setDriver());
        seats.add(new EntitySeat(world, this, -0.2F, 0.0F, 0.6F, 1));
        seats.add(new EntitySeat(world, this, -1.2F, 0.0F, -1F, 2));
        seats.add(new EntitySeat(world, this, -1.2F, 0.0F, 0.6F, 3));
        // The fifth seat sits 1 higher near the middle and is flagged through setStanding, which
        // isStanding reports.
        seats.add(new EntitySeat(world, this, -0.9F, 1.0F, -0.2F, 4).setStanding());
    }
}
