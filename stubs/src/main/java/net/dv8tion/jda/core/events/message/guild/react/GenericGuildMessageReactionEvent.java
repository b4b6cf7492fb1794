/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.events.message.guild.react.GenericGuildMessageReactionEvent (see README,
 * "Stand-ins"): only what the project calls is here.
 */
package net.dv8tion.jda.core.events.message.guild.react;

import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.entities.Member;
import net.dv8tion.jda.core.entities.TextChannel;
import net.dv8tion.jda.core.events.message.guild.GenericGuildMessageEvent;

public abstract class GenericGuildMessageReactionEvent extends GenericGuildMessageEvent {
    private final Member member;

    protected GenericGuildMessageReactionEvent(JDA jda, TextChannel channel, String messageId, Member member) {
        super(jda, channel, messageId);
        this.member = member;
    }

    public Member getMember() { return member; }
}
