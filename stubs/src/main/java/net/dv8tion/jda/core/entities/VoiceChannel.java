/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.VoiceChannel (see README, "Stand-ins"): only what the project
 * calls is here (the type alone, which Category names).
 */
package net.dv8tion.jda.core.entities;

public interface VoiceChannel extends Channel {
}
