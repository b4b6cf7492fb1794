package net.teldeto.discord.main.servermanager.managementserver.messages;

import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

/**
 * Reply to a view-profile request: another player's profile, without its Discord auth code.
 */
public class Response_FromServer_ViewProfile {
    public ObjectPlayerProfile profileObject;
    public void setProfileObject(ObjectPlayerProfile givenProfile) {
        this.profileObject = givenProfile;
    }
}
