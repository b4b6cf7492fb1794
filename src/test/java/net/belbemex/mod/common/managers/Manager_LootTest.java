/*
 * Writes loot definitions to a file in the working directory and reads them into a Manager_Loot,
 * then checks lookups and the stacks generated from them. A block entry may carry @meta, and
 * lookup is by block and meta; each loot item may carry @meta as well. A single bad entry makes
 * read throw IOException, and reading a missing file leaves no table.
 */
package net.belbemex.mod.common.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;

public class Manager_LootTest {

    /**
     * Each test instance gets its own manager but the same file name, which read() overwrites.
     */
    private final File file = new File("loot-test.properties");
    private final Manager_Loot loot = new Manager_Loot();

    private void read(String content) throws IOException {
        FileUtils.writeStringToFile(file, content);
        loot.read(file.toPath());
    }

    //A block's definition, an item with its meta; a bad block, meta or item fails the whole file; no file means no loot
    @Test
    public void readTakesValidTablesOnly() throws Exception {
        // The item is registered as "thing", so the file's deci:thing and thing entries can
        // resolve.
        Item thing = new Item();
        GameRegistry.registerItem(thing, "thing");
        Block chest = Block.func_149684_b("chest");
        read("[{block:'minecraft:chest@2', stacks:3, loot:['deci:thing@7']}]");
        // The table is bound to chest meta 2, so meta 0 has none.
        assertNull(loot.getCollection(chest, 0));
        InventoryBasic inventory = new InventoryBasic("Loot", true, 18);
        // Generating into 18 slots with stacks:3 gives one to three filled slots, each holding the
        // thing with meta 7.
        loot.getCollection(chest, 2).generate(new Random(), inventory);
        int filled = 0;
        for (int i = 0; i < 18; i++) {
            if (inventory.func_70301_a(i) != null) {
                assertSame(thing, inventory.func_70301_a(i).func_77973_b());
                assertEquals(7, inventory.func_70301_a(i).func_77960_j());
                filled++;
            }
        }
        assertEquals(true, filled >= 1 && filled <= 3);

        // Each string breaks one rule: meta 16, meta x, two metas, an unknown block, an unknown
        // item and a negative item meta.
        for (String bad : new String[]{"[{block:'chest@16', stacks:1, loot:['thing']}]", "[{block:'chest@x', stacks:1, loot:['thing']}]",
                "[{block:'chest@1@2', stacks:1, loot:['thing']}]", "[{block:'nosuchblock', stacks:1, loot:['thing']}]",
                "[{block:'chest', stacks:1, loot:['nosuchitem']}]", "[{block:'chest', stacks:1, loot:['thing@-1']}]"}) {
            try {
                read(bad);
                fail(bad);
            } catch (IOException expected) {
                // rejected
            }
        }
        // A valid file is read, then deleted; reading the missing path must still leave chest meta
        // 0 without a table.
        read("[{block:'chest', stacks:1, loot:['thing']}]");
        file.delete();
        loot.read(file.toPath());
        assertNull(loot.getCollection(chest, 0));
    }
}
