/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.Channel (see README, "Stand-ins"): only what the project calls is here.
 */
package net.dv8tion.jda.core.entities;

public interface Channel {
    String getId();

    Guild getGuild();
}
