/*
 * Defines the ATV vehicle. The positioned constructor sets its dropped item, 80 max damage, 0.6
 * throttle and the name "atv". addSeats does not call super and adds a driver seat at the vehicle
 * origin and a passenger seat at xOff -1, both with seatID 0.
 */
package net.belbemex.mod.common.entity.driveable;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.world.World;

public class EntityVehicleATV
        extends EntityVehicle {
    public EntityVehicleATV(World world) {
        super(world);
    }

    public EntityVehicleATV(World world, double x, double y, double z) {
        super(world, x, y, z);
        setDroppedItem(Manager_Items.itemVehicleSpawnerATV);
        setMaxDamageTaken(80.0F);
        setMaxThrottle(0.6F);
        setVehicleName("atv");
    }

    @Override
    public void addSeats(World world) {
        seats.add(new EntitySeat(world, this, 0F, 0.0F, 0F, 0).setDriver());
        seats.add(new EntitySeat(world, this, -1F, 0.0F, 0F, 0));
    }
}
