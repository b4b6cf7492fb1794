/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.events.message.GenericMessageEvent (see README, "Stand-ins"): only what
 * the project calls is here (the getters of MessageReceivedEvent and MessageUpdateEvent; all messages are in the guild).
 */
package net.dv8tion.jda.core.events.message;

import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.entities.Guild;
import net.dv8tion.jda.core.entities.Member;
import net.dv8tion.jda.core.entities.Message;
import net.dv8tion.jda.core.entities.MessageChannel;
import net.dv8tion.jda.core.entities.TextChannel;
import net.dv8tion.jda.core.entities.User;
import net.dv8tion.jda.core.events.Event;

public abstract class GenericMessageEvent extends Event {
    private final Message message;
    private final TextChannel channel;

    protected GenericMessageEvent(JDA jda, Message message, TextChannel channel) {
        super(jda);
        this.message = message;
        this.channel = channel;
    }

    public Message getMessage() { return message; }
    public String getMessageId() { return message.getId(); }
    public User getAuthor() { return message.getAuthor(); }
    public MessageChannel getChannel() { return channel; }
    public TextChannel getTextChannel() { return channel; }
    public Guild getGuild() { return channel.getGuild(); }
    public Member getMember() { return getGuild().getMember(message.getAuthor()); }
}
