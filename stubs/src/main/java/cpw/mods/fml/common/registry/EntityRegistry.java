/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.registry.EntityRegistry (see README, "Stand-ins"): only the members the project calls.
 * Keeps the registered entity classes and the biome spawn entries in maps.
 */
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Records mod entities by class; addSpawn replaces, rather than adds to, a class's entry in each
 * biome list.
 */
public class EntityRegistry
{
    public static class EntityRegistration
    {
        public final int modId;
        public final Object mod;

        EntityRegistration(int modId, Object mod)
        {
            this.modId = modId;
            this.mod = mod;
        }
    }

    private static final Map<Class<? extends Entity>, EntityRegistration> modEntities = new LinkedHashMap<Class<? extends Entity>, EntityRegistration>();

    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
    {
        // Tracking range, update frequency and the velocity flag are ignored, and the name reaches
        // EntityList without the mod id prefix FML adds.
        modEntities.put(entityClass, new EntityRegistration(id, mod));
        EntityList.addMapping(entityClass, entityName, -1);
    }

    public static EntityRegistration getModEntity(Class<? extends Entity> entityClass)
    {
        return modEntities.get(entityClass);
    }

    public static void registerGlobalEntityID(Class<? extends Entity> entityClass, String entityName, int id)
    {
        EntityList.addMapping(entityClass, entityName, id);
    }

    public static int findGlobalUniqueEntityId()
    {
        for (int id = 255; id > 0; id--)
        {
            if (EntityList.getClassFromID(id) == null)
            {
                return id;
            }
        }
        throw new IllegalStateException("no free global entity id is left");
    }

    public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, BiomeGenBase... biomes)
    {
        for (BiomeGenBase biome : biomes)
        {
            biome.func_76747_a(typeOfCreature).removeIf(e -> e.entityClass == entityClass);
            biome.func_76747_a(typeOfCreature).add(new BiomeGenBase.SpawnListEntry(entityClass, weightedProb, min, max));
        }
    }

    public static void removeSpawn(Class<? extends EntityLiving> entityClass, EnumCreatureType typeOfCreature, BiomeGenBase... biomes)
    {
        for (BiomeGenBase biome : biomes)
        {
            biome.func_76747_a(typeOfCreature).removeIf(e -> e.entityClass == entityClass);
        }
    }
}
