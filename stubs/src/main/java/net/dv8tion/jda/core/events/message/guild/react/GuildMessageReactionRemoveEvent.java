/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.events.message.guild.react.GuildMessageReactionRemoveEvent (see README, "Stand-ins"):
 * only what the project calls is here.
 */
package net.dv8tion.jda.core.events.message.guild.react;

import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.entities.Member;
import net.dv8tion.jda.core.entities.TextChannel;

public class GuildMessageReactionRemoveEvent extends GenericGuildMessageReactionEvent {
    public GuildMessageReactionRemoveEvent(JDA jda, TextChannel channel, String messageId, Member member) { super(jda, channel, messageId, member); }
}
