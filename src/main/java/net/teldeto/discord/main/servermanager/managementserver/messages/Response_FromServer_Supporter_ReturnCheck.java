/*
 * Reports, for one user UUID, a supporter flag and an EnumCapeDesign value, all as public fields.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

import net.teldeto.discord.main.servermanager.managementserver.enums.EnumCapeDesign;

public class Response_FromServer_Supporter_ReturnCheck {

    public String userUUID;

    public boolean isSupporter;

    public EnumCapeDesign capeDesign;
}
