/*
 * Defines the buggy vehicle, with 150 max damage, 0.9 throttle and the name "buggy" set by the
 * positioned constructor. addSeats runs super.addSeats first, then adds a driver at zOff -0.6 and
 * a passenger at zOff 0.2, both at xOff -0.3 and yOff -0.1.
 */
package net.belbemex.mod.common.entity.driveable;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.world.World;

public class EntityVehicleBuggy
        extends EntityVehicle {
    public EntityVehicleBuggy(World world) {
        super(world);
    }

    public EntityVehicleBuggy(World world, double x, double y, double z) {
        super(world, x, y, z);
        setDroppedItem(Manager_Items.itemVehicleSpawnerBuggy);
        setMaxDamageTaken(150F);
        setMaxThrottle(0.9F);
        setVehicleName("buggy");
    }

    @Override
    public void addSeats(World world) {
        super.addSeats(world);

        seats.add(new EntitySeat(world, this, -0.3F, -0.1F, -0.6F, 0).setDriver());
        seats.add(new EntitySeat(world, this, -0.3F, -0.1F, 0.2F, 1));
    }
}
