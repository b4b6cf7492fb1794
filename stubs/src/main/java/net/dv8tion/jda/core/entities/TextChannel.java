/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.TextChannel (see README, "Stand-ins"): only what the project
 * calls is here, plus (stand-in only) what runs and tests use to post as a member and read the channel back.
 */
package net.dv8tion.jda.core.entities;

import java.util.List;
import java.util.function.Predicate;

public interface TextChannel extends Channel, MessageChannel {
    /** Stand-in: the member posts the text here; every bot's listeners get the MessageReceivedEvent. */
    Message postAs(Member member, String text);

    /** Stand-in: the messages now in the channel, oldest first. */
    List<Message> getMessages();

    /** Stand-in: waits (polling) until the channel's messages satisfy the condition; false on timeout. */
    default boolean await(Predicate<List<Message>> condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.test(getMessages())) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
        }
        return true;
    }

    /** Stand-in: waits for a message matching the test and returns it (null on timeout). */
    default Message awaitMessage(Predicate<Message> test, long timeoutMillis) throws InterruptedException {
        Message[] found = new Message[1];
        await(messages -> (found[0] = messages.stream().filter(test).findFirst().orElse(null)) != null, timeoutMillis);
        return found[0];
    }
}
