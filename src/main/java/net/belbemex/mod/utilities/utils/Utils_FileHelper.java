package net.belbemex.mod.utilities.utils;

import java.io.File;

public class Utils_FileHelper
{

    /**
     * The resource is looked up through this class's loader; a missing name makes getResource
     * return null and this call throws.
     */
    public static File getFileFromResources(String fileName)
    {

        ClassLoader classLoader = new Utils_FileHelper().getClass().getClassLoader();

        File file = new File(classLoader.getResource(fileName).getFile());

        return file;
    }

    /**
     * The name is resolved under "assets/deci/", so "x.png" becomes "assets/deci/x.png".
     */
    public static File getFileFromDeciResources(String fileName)
    {

        ClassLoader classLoader = new Utils_FileHelper().getClass().getClassLoader();

        File file = new File(classLoader.getResource("assets/deci/" + fileName).getFile());

        return file;
    }

}
