package net.belbemex.mod.utilities.utils;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class Utils_FileHelper
{

    /**
     * The resource is looked up through this class's loader. Escapes in its URL (a space is %20)
     * are decoded; a missing name, or a resource that is no file of its own (one inside a jar),
     * gives null.
     */
    public static File getFileFromResources(String fileName)
    {

        ClassLoader classLoader = new Utils_FileHelper().getClass().getClassLoader();

        return FileUtils.toFile(classLoader.getResource(fileName));
    }

    /**
     * The name is resolved under "assets/deci/", so "x.png" becomes "assets/deci/x.png".
     */
    public static File getFileFromDeciResources(String fileName)
    {

        ClassLoader classLoader = new Utils_FileHelper().getClass().getClassLoader();

        return FileUtils.toFile(classLoader.getResource("assets/deci/" + fileName));
    }

}
