/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.EmbedBuilder (see README, "Stand-ins"): only what the project calls is here.
 */
package net.dv8tion.jda.core;

import java.awt.Color;

import net.dv8tion.jda.core.entities.MessageEmbed;

public class EmbedBuilder {
    private String title, url, description, imageUrl, authorName, authorUrl, authorIconUrl;
    private Color color;

    public EmbedBuilder setTitle(String title, String url) {
        this.title = title;
        this.url = url;
        return this;
    }

    public EmbedBuilder setColor(Color color) {
        this.color = color;
        return this;
    }

    public EmbedBuilder setDescription(CharSequence description) {
        this.description = description == null ? null : description.toString();
        return this;
    }

    public EmbedBuilder setImage(String url) {
        this.imageUrl = url;
        return this;
    }

    public EmbedBuilder setAuthor(String name, String url, String iconUrl) {
        this.authorName = name;
        this.authorUrl = url;
        this.authorIconUrl = iconUrl;
        return this;
    }

    public MessageEmbed build() {
        return new MessageEmbed(title, url, description, color, imageUrl, authorName, authorUrl, authorIconUrl);
    }
}
