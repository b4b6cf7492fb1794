/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.EmbedBuilder (see README, "Stand-ins"): only what the project calls is here.
 * The URL, colour, image and author are not kept: nothing reads them back.
 */
package net.dv8tion.jda.core;

import java.awt.Color;

import net.dv8tion.jda.core.entities.MessageEmbed;

public class EmbedBuilder {
    private String title, description;

    public EmbedBuilder setTitle(String title, String url) {
        this.title = title;
        return this;
    }

    public EmbedBuilder setColor(Color color) {
        return this;
    }

    public EmbedBuilder setDescription(CharSequence description) {
        this.description = description == null ? null : description.toString();
        return this;
    }

    public EmbedBuilder setImage(String url) {
        return this;
    }

    public EmbedBuilder setAuthor(String name, String url, String iconUrl) {
        return this;
    }

    public MessageEmbed build() {
        return new MessageEmbed(title, description);
    }
}
