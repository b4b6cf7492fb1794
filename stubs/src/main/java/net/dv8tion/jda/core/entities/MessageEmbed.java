/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.MessageEmbed (see README, "Stand-ins"): only what the project
 * calls is here.
 */
package net.dv8tion.jda.core.entities;

public class MessageEmbed {
    private final String title, description;

    public MessageEmbed(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
}
