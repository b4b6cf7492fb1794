/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.events.message.MessageReceivedEvent (see README, "Stand-ins"): only what the project
 * calls is here.
 */
package net.dv8tion.jda.core.events.message;

import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.entities.Message;
import net.dv8tion.jda.core.entities.TextChannel;

public class MessageReceivedEvent extends GenericMessageEvent {
    public MessageReceivedEvent(JDA jda, Message message, TextChannel channel) { super(jda, message, channel); }
}
