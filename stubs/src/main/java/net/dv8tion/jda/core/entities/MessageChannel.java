/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.MessageChannel (see README, "Stand-ins"): only what the project
 * calls is here.
 */
package net.dv8tion.jda.core.entities;

import net.dv8tion.jda.core.requests.RestAction;

public interface MessageChannel {
    String getId();

    /** Run, it posts the text as this view's bot (and listeners get the MessageReceivedEvent). */
    RestAction<Message> sendMessage(String text);

    RestAction<Message> sendMessage(MessageEmbed embed);

    /** Run on a message that is not (or no longer) there, it fails with "Unknown Message". */
    RestAction<Void> deleteMessageById(String messageId);

    /** Up to limit (1..100, else IllegalArgumentException) messages around that ID, newest first. */
    RestAction<MessageHistory> getHistoryAround(String messageId, int limit);
}
