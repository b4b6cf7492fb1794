/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.registry.GameRegistry (see README, "Stand-ins"): only the members the project calls.
 * Keeps name -> item, block and tile entity maps (a name registered again is replaced); lookups go by name (the mod id is not checked).
 */
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

/**
 * Stores registrations in name-keyed maps and finds names back by an identity scan.
 */
public class GameRegistry
{
    /** The mod id reported by findUniqueIdentifierFor; the host sets it to the loaded mod's id. */
    public static String activeModId = "minecraft";

    private static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    private static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();

    public static void registerItem(Item item, String name)
    {
        // FML prefixes the name with the active mod id and rejects a name already taken; this stub
        // stores the bare name.
        items.put(name, item);
    }

    public static Block registerBlock(Block block, String name)
    {
        return registerBlock(block, ItemBlock.class, name);
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name)
    {
        blocks.put(name, block);
        if (itemClass != null)
        {
            try
            {
                ItemBlock itemBlock = itemClass.getConstructor(Block.class).newInstance(block);
                Item.registerItemBlock(block, itemBlock);
                items.put(name, itemBlock);
            }
            catch (ReflectiveOperationException e)
            {
                throw new RuntimeException("cannot create the item of block " + name, e);
            }
        }
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
    {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static Item findItem(String modId, String name)
    {
        return items.get(name);
    }

    public static Block findBlock(String modId, String name)
    {
        return blocks.get(name);
    }

    public static UniqueIdentifier findUniqueIdentifierFor(Item item)
    {
        for (Map.Entry<String, Item> e : items.entrySet())
        {
            if (e.getValue() == item)
            {
                // Every object found is reported under activeModId, whichever mod registered it.
                return new UniqueIdentifier(activeModId + ":" + e.getKey());
            }
        }
        return null;
    }

    public static UniqueIdentifier findUniqueIdentifierFor(Block block)
    {
        for (Map.Entry<String, Block> e : blocks.entrySet())
        {
            if (e.getValue() == block)
            {
                return new UniqueIdentifier(activeModId + ":" + e.getKey());
            }
        }
        return null;
    }

    public static class UniqueIdentifier
    {
        public final String modId;
        public final String name;

        public UniqueIdentifier(String modIdAndName)
        {
            int colon = modIdAndName.indexOf(':');
            this.modId = modIdAndName.substring(0, colon);
            this.name = modIdAndName.substring(colon + 1);
        }

        @Override
        public String toString()
        {
            return modId + ":" + name;
        }
    }
}
