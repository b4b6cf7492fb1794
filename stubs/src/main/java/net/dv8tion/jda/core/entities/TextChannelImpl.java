/*
 * Stand-in for JDA 3's TextChannelImpl (see README, "Stand-ins"): the stand-in's one TextChannel, a bot's view
 * (its Guild) of a channel whose messages live in the shared guild.
 */
package net.dv8tion.jda.core.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dv8tion.jda.core.events.message.MessageReceivedEvent;
import net.dv8tion.jda.core.requests.RestAction;

/**
 * Posts, deletes and history reads act at once on the shared in-memory channel when the returned
 * action runs, with no request to Discord.
 */
class TextChannelImpl implements TextChannel {
    private final Guild guild;
    private final String id;

    TextChannelImpl(Guild guild, String id) {
        this.guild = guild;
        this.id = id;
    }

    @Override public String getId() { return id; }
    @Override public Guild getGuild() { return guild; }
    @Override public RestAction<Message> sendMessage(String text) { return send(text, null); }
    @Override public RestAction<Message> sendMessage(MessageEmbed embed) { return send("", embed); }

    private RestAction<Message> send(String text, MessageEmbed embed) {
        return new RestAction<>(() -> {
            if (guild.getJDA() == null) {
                throw new IllegalStateException("Guild.get() is no bot's view: post with postAs(member, text)");
            }
            return post(guild.getJDA().getSelfUser(), text, embed);
        });
    }

    @Override
    public RestAction<Void> deleteMessageById(String messageId) {
        return new RestAction<>(() -> {
            Guild.delete(id, messageId);
            return null;
        });
    }

    @Override
    public RestAction<MessageHistory> getHistoryAround(String messageId, int limit) {
        if (limit < 1 || limit > 100) {
            throw new IllegalArgumentException("Provided limit was out of bounds. Minimum: 1, Max: 100");
        }
        long around = Long.parseLong(messageId);
        return new RestAction<>(() -> {
            List<Message> newestFirst = new ArrayList<>(getMessages());
            Collections.reverse(newestFirst);
            int newer = (int) newestFirst.stream().filter(m -> Long.parseLong(m.getId()) > around).count();
            // limit/2 newer messages, the rest older (or the message itself); a short side is made up from the other.
            int from = Math.max(0, Math.min(newer - limit / 2, newestFirst.size() - limit));
            return new MessageHistory(newestFirst.subList(from, Math.min(newestFirst.size(), from + limit)));
        });
    }

    @Override public Message postAs(Member member, String text) { return post(member.getUser(), text, null); }
    @Override public List<Message> getMessages() { return new ArrayList<>(Guild.messagesOf(id)); }

    private Message post(User author, String text, MessageEmbed embed) {
        Message message = new Message(Guild.nextId(), id, author, text, embed);
        Guild.messagesOf(id).add(message);
        // Listeners run here, on the posting thread, before the message is returned; in JDA the
        // event arrives later on its own event thread.
        Guild.fire(view -> new MessageReceivedEvent(view.getJDA(), message, view.getTextChannelById(id)));
        return message;
    }
}
