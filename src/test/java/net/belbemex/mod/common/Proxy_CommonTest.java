/*
 * Runs the server proxy's init three times against the common config file. Each time it checks the
 * written keys, whether vanilla zombies stay in the biome spawn lists, and the static config
 * values. zombiesSpawn() scans the monster list of every non-null biome for a zombie entry.
 */
package net.belbemex.mod.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

import net.belbemex.mod.server.Proxy_Server;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.biome.BiomeGenBase;

public class Proxy_CommonTest {

    private static boolean zombiesSpawn() {
        for (BiomeGenBase biome : BiomeGenBase.func_150565_n()) {
            if (biome != null && biome.func_76747_a(EnumCreatureType.monster).stream().anyMatch(e -> e.entityClass == EntityZombie.class)) {
                return true;
            }
        }
        return false;
    }

    //The proxy's init reads the common config: vanilla monsters stay only where it allows them; a bad number keeps the old value
    @Test
    public void initFollowsTheCommonConfig() throws Exception {
        File config = new File("decimation_common.properties");
        // With no file present, init writes the defaults: vanilla monsters off, port 54555.
        config.delete();
        new Proxy_Server().init(null);
        Properties written = new Properties();
        try (FileInputStream in = new FileInputStream(config)) {
            written.load(in);
        }
        assertEquals("false", written.getProperty("allowVanillaMonsters"));
        assertEquals("54555", written.getProperty("managementServerTcpPort"));
        assertTrue(!zombiesSpawn());

        // A zombie entry is put back into the first biome so the allowed case has one to keep.
        BiomeGenBase.func_150565_n()[0].func_76747_a(EnumCreatureType.monster).add(new BiomeGenBase.SpawnListEntry(EntityZombie.class, 100, 4, 4));
        FileUtils.writeStringToFile(config, "allowVanillaMonsters=true\nexternalWebsite=http\\://127.0.0.1\\:9\nmanagementServerTcpPort=6000\n");
        new Proxy_Server().init(null);
        assertTrue(zombiesSpawn());
        assertEquals(6000, Config_Common.managementServerTcpPort);
        assertEquals("http://127.0.0.1:9/serverfiles/decimation/", Variables_Common.externalLocation);

        // six is not a number, so the port keeps 6000 from the previous init.
        FileUtils.writeStringToFile(config, "allowVanillaMonsters=false\nmanagementServerTcpPort=six\n");
        new Proxy_Server().init(null);
        assertEquals(6000, Config_Common.managementServerTcpPort);
        assertTrue(!zombiesSpawn());
        config.delete();
    }
}
