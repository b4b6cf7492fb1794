/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.server.dedicated.PropertyManager (see README, "Stand-ins"): only the members the project calls.
 * Reads a .properties file (nothing is written unless saveProperties is called).
 */
package net.minecraft.server.dedicated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class PropertyManager
{
    private final Properties properties = new Properties();
    private final File file;

    public PropertyManager(File file)
    {
        this.file = file;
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

    /** saveProperties */
    public void func_73668_b()
    {
        try (OutputStream out = new FileOutputStream(file))
        {
            properties.store(out, "Minecraft server properties");
        }
        catch (IOException e)
        {
            System.err.println("Failed to save " + file + ": " + e);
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

    /** getBooleanProperty */
    public boolean func_73670_a(String key, boolean defaultValue)
    {
        return Boolean.parseBoolean(func_73671_a(key, "" + defaultValue));
    }
}
