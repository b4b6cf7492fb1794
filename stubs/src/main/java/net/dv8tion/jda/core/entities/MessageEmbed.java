/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.MessageEmbed (see README, "Stand-ins"): only what the project
 * calls is here. The image and author getters are the stand-in's own (JDA returns info objects).
 */
package net.dv8tion.jda.core.entities;

import java.awt.Color;

public class MessageEmbed {
    private final String title, url, description, imageUrl, authorName, authorUrl, authorIconUrl;
    private final Color color;

    public MessageEmbed(String title, String url, String description, Color color, String imageUrl,
            String authorName, String authorUrl, String authorIconUrl) {
        this.title = title;
        this.url = url;
        this.description = description;
        this.color = color;
        this.imageUrl = imageUrl;
        this.authorName = authorName;
        this.authorUrl = authorUrl;
        this.authorIconUrl = authorIconUrl;
    }

    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getDescription() { return description; }
    public Color getColor() { return color; }
    public String getImageUrl() { return imageUrl; }
    public String getAuthorName() { return authorName; }
    public String getAuthorUrl() { return authorUrl; }
    public String getAuthorIconUrl() { return authorIconUrl; }
}
