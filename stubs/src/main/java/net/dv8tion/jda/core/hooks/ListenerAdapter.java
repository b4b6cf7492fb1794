/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.hooks.ListenerAdapter (see README, "Stand-ins"): only what the project
 * calls is here: it hands each event to the matching method below.
 */
package net.dv8tion.jda.core.hooks;

import net.dv8tion.jda.core.events.Event;
import net.dv8tion.jda.core.events.message.MessageReceivedEvent;
import net.dv8tion.jda.core.events.message.MessageUpdateEvent;
import net.dv8tion.jda.core.events.message.guild.react.GuildMessageReactionAddEvent;
import net.dv8tion.jda.core.events.message.guild.react.GuildMessageReactionRemoveAllEvent;
import net.dv8tion.jda.core.events.message.guild.react.GuildMessageReactionRemoveEvent;

/**
 * Hands only these five event types to their exact handler and ignores every other event, while
 * JDA's ListenerAdapter also calls generic handlers such as onGenericEvent first.
 */
public abstract class ListenerAdapter implements EventListener {
    public void onMessageReceived(MessageReceivedEvent event) {
    }

    public void onMessageUpdate(MessageUpdateEvent event) {
    }

    public void onGuildMessageReactionAdd(GuildMessageReactionAddEvent event) {
    }

    public void onGuildMessageReactionRemove(GuildMessageReactionRemoveEvent event) {
    }

    public void onGuildMessageReactionRemoveAll(GuildMessageReactionRemoveAllEvent event) {
    }

    @Override
    public final void onEvent(Event event) {
        if (event instanceof MessageReceivedEvent) {
            onMessageReceived((MessageReceivedEvent) event);
        } else if (event instanceof MessageUpdateEvent) {
            onMessageUpdate((MessageUpdateEvent) event);
        } else if (event instanceof GuildMessageReactionAddEvent) {
            onGuildMessageReactionAdd((GuildMessageReactionAddEvent) event);
        } else if (event instanceof GuildMessageReactionRemoveEvent) {
            onGuildMessageReactionRemove((GuildMessageReactionRemoveEvent) event);
        } else if (event instanceof GuildMessageReactionRemoveAllEvent) {
            onGuildMessageReactionRemoveAll((GuildMessageReactionRemoveAllEvent) event);
        }
    }
}
