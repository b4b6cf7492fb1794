package net.teldeto.discord.main.servermanager.common;

import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;

/**
 * Console logger shared by the management server and the mod. Each line is tagged with its log
 * type; errors go to the error stream.
 */
public class DecimationLogger {

    public static void printLine(EnumLogType givenType, String givenMessage) {
        System.out.println("[Decimation] [" + givenType + "] " + givenMessage);
    }

    public static void printError(EnumLogType givenType, String givenMessage) {
        System.err.println("[Decimation] [" + givenType + "] [ERROR] " + givenMessage);
    }

}
