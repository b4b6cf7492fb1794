package net.teldeto.discord.main.servermanager.managementserver.messages;

import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

/**
 * Reply to a player profile request.
 */
public class Response_FromServer_PlayerProfile {
    public ObjectPlayerProfile givenProfile;
}
