/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityList (see README, "Stand-ins"): only the members the project calls.
 * Keeps the entity classes registered by name and by global id.
 */
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.World;

public class EntityList
{
    private static final Map<String, Class<? extends Entity>> stringToClassMapping = new HashMap<String, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, String> classToStringMapping = new HashMap<Class<? extends Entity>, String>();
    private static final Map<Integer, Class<? extends Entity>> idToClassMapping = new HashMap<Integer, Class<? extends Entity>>();

    /** Registers an entity class under a name and, for an id >= 0, a global id. */
    public static void addMapping(Class<? extends Entity> entityClass, String name, int id)
    {
        stringToClassMapping.put(name, entityClass);
        classToStringMapping.put(entityClass, name);
        if (id >= 0)
        {
            idToClassMapping.put(id, entityClass);
        }
    }

    public static Class<? extends Entity> getClassFromID(int id)
    {
        return idToClassMapping.get(id);
    }

    public static String getEntityString(Entity entity)
    {
        return classToStringMapping.get(entity.getClass());
    }

    /** A new entity of the registered name, or null. */
    public static Entity createEntityByName(String name, World world)
    {
        Class<? extends Entity> type = stringToClassMapping.get(name);
        if (type == null)
        {
            return null;
        }
        try
        {
            return type.getConstructor(World.class).newInstance(world);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException("cannot create entity " + name, e);
        }
    }
}
