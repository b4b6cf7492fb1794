/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.relauncher.ReflectionHelper (see README, "Stand-ins"): only the members the project calls.
 * Looks a member up by any of the given names and makes it accessible.
 */
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Tries each given name in turn on the class's own declared members, keeping the last failure as
 * the cause.
 */
public class ReflectionHelper
{
    public static class UnableToFindFieldException extends RuntimeException
    {
        public UnableToFindFieldException(String[] names, Exception cause)
        {
            super("none of the fields " + String.join(", ", names) + " exists", cause);
        }
    }

    public static class UnableToFindMethodException extends RuntimeException
    {
        public UnableToFindMethodException(String[] names, Exception cause)
        {
            super("none of the methods " + String.join(", ", names) + " exists", cause);
        }
    }

    public static Field findField(Class<?> clazz, String... fieldNames)
    {
        Exception failure = null;
        for (String name : fieldNames)
        {
            try
            {
                Field f = clazz.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            }
            catch (Exception e)
            {
                failure = e;
            }
        }
        throw new UnableToFindFieldException(fieldNames, failure);
    }

    public static <E> Method findMethod(Class<? super E> clazz, E instance, String[] methodNames, Class<?>... methodTypes)
    {
        Exception failure = null;
        for (String name : methodNames)
        {
            try
            {
                Method m = clazz.getDeclaredMethod(name, methodTypes);
                m.setAccessible(true);
                return m;
            }
            catch (Exception e)
            {
                failure = e;
            }
        }
        throw new UnableToFindMethodException(methodNames, failure);
    }

    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> clazz, E instance, String... fieldNames)
    {
        try
        {
            // Lookup and access failures both surface as UnableToFindFieldException here; FML
            // wraps them in UnableToAccessFieldException.
            return (T) findField(clazz, fieldNames).get(instance);
        }
        catch (IllegalAccessException e)
        {
            throw new UnableToFindFieldException(fieldNames, e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> clazz, T instance, E value, String... fieldNames)
    {
        try
        {
            // Same here: FML throws UnableToAccessFieldException.
            findField(clazz, fieldNames).set(instance, value);
        }
        catch (IllegalAccessException e)
        {
            throw new UnableToFindFieldException(fieldNames, e);
        }
    }
}
