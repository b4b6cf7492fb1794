/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.server.dedicated.PropertyManager (see README, "Stand-ins"): only the members the project calls.
 * Reads a .properties file (nothing is written unless saveProperties is called).
 */
package net.minecraft.server.dedicated;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyManager
{
    private final Properties properties = new Properties();

    public PropertyManager(File file)
    {
        if (file.exists())
        {
            try (InputStream in = new FileInputStream(file))
            {
                properties.load(in);
            }
            catch (IOException e)
            {
                System.err.println("Failed to load " + file + ": " + e);
            }
        }
    }

    /** getStringProperty: the default for a missing key (it is then kept, not written to the file) */
    public String func_73671_a(String key, String defaultValue)
    {
        if (!properties.containsKey(key))
        {
            properties.setProperty(key, defaultValue);
        }
        return properties.getProperty(key);
    }

    /** getIntProperty */
    public int func_73669_a(String key, int defaultValue)
    {
        try
        {
            return Integer.parseInt(func_73671_a(key, "" + defaultValue));
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }
}
