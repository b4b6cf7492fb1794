/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.hooks.EventListener (see README, "Stand-ins"): only what the project
 * calls is here.
 */
package net.dv8tion.jda.core.hooks;

import net.dv8tion.jda.core.events.Event;

public interface EventListener {
    void onEvent(Event event);
}
