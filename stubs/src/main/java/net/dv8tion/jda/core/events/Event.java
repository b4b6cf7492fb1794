/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.events.Event (see README, "Stand-ins"): only what the project calls is here.
 */
package net.dv8tion.jda.core.events;

import net.dv8tion.jda.core.JDA;

public abstract class Event {
    private final JDA jda;

    protected Event(JDA jda) { this.jda = jda; }

    /** The bot this event was handed to. */
    public JDA getJDA() { return jda; }
}
