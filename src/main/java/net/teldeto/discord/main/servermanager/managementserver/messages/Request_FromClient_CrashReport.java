package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Carries the text of a crash report from a game client, tagged with the id it is stored under.
 */
public class Request_FromClient_CrashReport {
    private String userUUID;
    private String fileMessage;
    public String getUserUUID() {
        return userUUID;
    }
    public void setUserUUID(String givenUUID) {
        this.userUUID = givenUUID;
    }
    public String getFileMessage() {
        return fileMessage;
    }
    public void setFileMessage(String givenFileMessage) {
        this.fileMessage = givenFileMessage;
    }
}
