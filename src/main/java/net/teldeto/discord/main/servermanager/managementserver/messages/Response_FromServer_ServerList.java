/*
 * Holds the community server list sent to a client. The setter keeps the given list itself, so
 * later changes to that list show through the getter.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

import java.util.ArrayList;

import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectServer;

/**
 * Carries the community server list to a client.
 */
public class Response_FromServer_ServerList {
    private ArrayList<ObjectServer> serverObjects;
    public ArrayList<ObjectServer> getServerObjects() {
        return serverObjects;
    }
    public void setServerObjects(ArrayList<ObjectServer> givenServerObjects) {
        this.serverObjects = givenServerObjects;
    }
}
