/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.ResourceLocation (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

public class ResourceLocation
{
    private final String resourceDomain;
    private final String resourcePath;

    public ResourceLocation(String domain, String path)
    {
        this.resourceDomain = domain == null || domain.isEmpty() ? "minecraft" : domain;
        // A null path is kept here, unlike the real constructor, which rejects it through
        // Validate.notNull.
        this.resourcePath = path;
    }

    /** "domain:path", or a path in the minecraft domain. */
    public ResourceLocation(String location)
    {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.contains(":") ? location.substring(location.indexOf(':') + 1) : location);
    }

    /** getResourcePath */
    public String func_110623_a()
    {
        return resourcePath;
    }

    /** getResourceDomain */
    public String func_110624_b()
    {
        return resourceDomain;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    @Override
    public String toString()
    {
        return resourceDomain + ":" + resourcePath;
    }
}
