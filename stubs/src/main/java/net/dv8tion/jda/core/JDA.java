/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.JDA (see README, "Stand-ins"): only what the project calls is here.
 * One logged-in bot: its own bot User, its own listeners, and its own view of the shared guild (see Guild).
 */
package net.dv8tion.jda.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import net.dv8tion.jda.core.entities.Emote;
import net.dv8tion.jda.core.entities.Guild;
import net.dv8tion.jda.core.entities.TextChannel;
import net.dv8tion.jda.core.entities.User;
import net.dv8tion.jda.core.managers.Presence;

public class JDA {
    private static final AtomicLong NEXT_BOT = new AtomicLong(200000000000000000L);

    private final List<Object> listeners;
    private final User selfUser;
    private final Presence presence = new Presence();
    private final Guild guild = new Guild(this);

    JDA(List<Object> listeners) {
        this.listeners = new CopyOnWriteArrayList<>(listeners);
        long id = NEXT_BOT.incrementAndGet();
        this.selfUser = new User(String.valueOf(id), "Bot " + (id - 200000000000000000L), true);
        Guild.login(this);
    }

    public User getSelfUser() { return selfUser; }
    public List<Object> getRegisteredListeners() { return listeners; }
    public Guild getGuild() { return guild; }
    public TextChannel getTextChannelById(String id) { return guild.getTextChannelById(id); }
    public List<Emote> getEmotes() { return guild.getEmotes(); }
    public Presence getPresence() { return presence; }
    public void setAutoReconnect(boolean autoReconnect) { }
}
