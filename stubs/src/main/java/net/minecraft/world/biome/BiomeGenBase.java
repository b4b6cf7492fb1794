/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.world.biome.BiomeGenBase (see README, "Stand-ins"): only the members the project calls.
 * A few biomes, each with its list of spawn entries per creature type.
 */
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySheep;

public class BiomeGenBase
{
    private static final BiomeGenBase[] biomeList = new BiomeGenBase[256];

    static
    {
        String[] names = {"Ocean", "Plains", "Desert", "Extreme Hills", "Forest", "Taiga", "Swampland", "River"};
        for (int id = 0; id < names.length; id++)
        {
            new BiomeGenBase(id, names[id]);
        }
    }

    public static class SpawnListEntry
    {
        public final Class<? extends EntityLiving> entityClass;

        /**
         * Weight and group counts are ignored in this stub, unlike Minecraft, which keeps them as
         * fields used when picking and grouping spawns.
         */
        public SpawnListEntry(Class<? extends EntityLiving> entityClass, int weight, int minGroupCount, int maxGroupCount)
        {
            this.entityClass = entityClass;
        }
    }

    /** biomeName */
    public String field_76791_y;
    private final Map<EnumCreatureType, List<SpawnListEntry>> spawnLists = new EnumMap<EnumCreatureType, List<SpawnListEntry>>(EnumCreatureType.class);

    public BiomeGenBase(int id, String name)
    {
        this.field_76791_y = name;
        for (EnumCreatureType type : EnumCreatureType.values())
        {
            spawnLists.put(type, new ArrayList<SpawnListEntry>());
        }
        List<SpawnListEntry> monsters = spawnLists.get(EnumCreatureType.monster);
        monsters.add(new SpawnListEntry(EntitySpider.class, 100, 4, 4));
        monsters.add(new SpawnListEntry(EntityZombie.class, 100, 4, 4));
        monsters.add(new SpawnListEntry(EntitySkeleton.class, 100, 4, 4));
        monsters.add(new SpawnListEntry(EntityCreeper.class, 100, 4, 4));
        monsters.add(new SpawnListEntry(EntitySlime.class, 100, 4, 4));
        monsters.add(new SpawnListEntry(EntityEnderman.class, 10, 1, 4));
        // Only sheep are listed as creatures in this stub, unlike Minecraft, whose default list
        // also holds pigs, chickens and cows.
        spawnLists.get(EnumCreatureType.creature).add(new SpawnListEntry(EntitySheep.class, 12, 4, 4));
        biomeList[id] = this;
    }

    /** getBiomeGenArray: indexed by biome id, with null gaps */
    public static BiomeGenBase[] func_150565_n()
    {
        return biomeList;
    }

    /** getSpawnableList */
    public List<SpawnListEntry> func_76747_a(EnumCreatureType type)
    {
        return spawnLists.get(type);
    }
}
