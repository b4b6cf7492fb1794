/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.events.message.guild.react.GuildMessageReactionRemoveAllEvent (see README,
 * "Stand-ins"): only what the project calls is here.
 */
package net.dv8tion.jda.core.events.message.guild.react;

import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.entities.TextChannel;
import net.dv8tion.jda.core.events.message.guild.GenericGuildMessageEvent;

public class GuildMessageReactionRemoveAllEvent extends GenericGuildMessageEvent {
    public GuildMessageReactionRemoveAllEvent(JDA jda, TextChannel channel, String messageId) { super(jda, channel, messageId); }
}
