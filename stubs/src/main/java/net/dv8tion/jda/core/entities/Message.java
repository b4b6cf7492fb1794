/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.Message (see README, "Stand-ins"): only what the project calls
 * is here, plus (stand-in only) what runs and tests use to edit it and react to it as a member.
 * getContent() is the text as posted; a message the bot sent as an embed has content "" (read getEmbeds()).
 */
package net.dv8tion.jda.core.entities;

import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.dv8tion.jda.core.events.message.MessageUpdateEvent;
import net.dv8tion.jda.core.events.message.guild.react.GuildMessageReactionAddEvent;
import net.dv8tion.jda.core.events.message.guild.react.GuildMessageReactionRemoveEvent;
import net.dv8tion.jda.core.requests.RestAction;

public class Message {
    private final String id;
    private final String channelId;
    private final User author;
    private final MessageEmbed embed;
    private final OffsetDateTime creationTime = OffsetDateTime.now();
    private final Set<String> reactions = ConcurrentHashMap.newKeySet();
    private volatile String content;

    Message(String id, String channelId, User author, String content, MessageEmbed embed) {
        this.id = id;
        this.channelId = channelId;
        this.author = author;
        this.content = content;
        this.embed = embed;
    }

    public String getId() { return id; }
    public User getAuthor() { return author; }
    public String getContent() { return content; }

    public List<MessageEmbed> getEmbeds() {
        return embed == null ? Collections.<MessageEmbed>emptyList() : Collections.singletonList(embed);
    }

    public OffsetDateTime getCreationTime() { return creationTime; }

    /** Run when the message is no longer there, it fails with "Unknown Message". */
    public RestAction<Void> delete() {
        return new RestAction<>(() -> {
            Guild.delete(channelId, id);
            return null;
        });
    }

    /** Stand-in: the author edits the message; listeners get a MessageUpdateEvent. */
    public void edit(String newContent) {
        content = newContent;
        Guild.fire(view -> new MessageUpdateEvent(view.getJDA(), this, view.getTextChannelById(channelId)));
    }

    /** Stand-in: the member adds that reaction; as on Discord, a reaction the member already has fires nothing. */
    public void reactAs(Member member, String emoji) {
        if (reactions.add(member.getUser().getId() + " " + emoji)) {
            Guild.fire(view -> new GuildMessageReactionAddEvent(view.getJDA(), view.getTextChannelById(channelId), id,
                    view.getMember(member.getUser())));
        }
    }

    /** Stand-in: the member takes that reaction off (fires nothing if the member has not got it). */
    public void unreactAs(Member member, String emoji) {
        if (reactions.remove(member.getUser().getId() + " " + emoji)) {
            Guild.fire(view -> new GuildMessageReactionRemoveEvent(view.getJDA(), view.getTextChannelById(channelId), id,
                    view.getMember(member.getUser())));
        }
    }

    @Override
    public String toString() {
        return "M:" + author.getName() + ":" + (embed == null ? content : embed) + "(" + id + ")";
    }
}
