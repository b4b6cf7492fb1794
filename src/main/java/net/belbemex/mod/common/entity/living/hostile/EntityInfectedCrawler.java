/*
 * Makes a kind of EntityInfected that keeps all of its AI, sounds, drops and saving and only sets
 * field_70131_O to 0.7 after the parent constructor; its positioned constructors mirror the
 * parent's.
 */
package net.belbemex.mod.common.entity.living.hostile;

import net.belbemex.mod.common.enums.EnumInfectedType;
import net.minecraft.world.World;

public class EntityInfectedCrawler extends EntityInfected {
    public EntityInfectedCrawler(World world) {
        super(world);
        field_70131_O = 0.7F;
    }

    public EntityInfectedCrawler(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityInfectedCrawler(World world, double x, double y, double z, EnumInfectedType givenType) {
        this(world);
        func_70107_b(x, y, z);
        setInfectedType(givenType);
    }
}
