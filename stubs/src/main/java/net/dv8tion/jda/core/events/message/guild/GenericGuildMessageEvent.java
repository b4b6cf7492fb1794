/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.events.message.guild.GenericGuildMessageEvent (see README, "Stand-ins"):
 * only what the project calls is here.
 */
package net.dv8tion.jda.core.events.message.guild;

import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.entities.TextChannel;
import net.dv8tion.jda.core.events.Event;

public abstract class GenericGuildMessageEvent extends Event {
    private final TextChannel channel;
    private final String messageId;

    protected GenericGuildMessageEvent(JDA jda, TextChannel channel, String messageId) {
        super(jda);
        this.channel = channel;
        this.messageId = messageId;
    }

    public TextChannel getChannel() { return channel; }
    public String getMessageId() { return messageId; }
}
