/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.MessageHistory (see README, "Stand-ins"): only what the project
 * calls is here.
 */
package net.dv8tion.jda.core.entities;

import java.util.ArrayList;
import java.util.List;

public class MessageHistory {
    private final List<Message> retrieved;

    MessageHistory(List<Message> retrieved) { this.retrieved = new ArrayList<>(retrieved); }

    /** Newest first. */
    public List<Message> getRetrievedHistory() { return retrieved; }
}
