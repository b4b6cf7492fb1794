/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.Guild (see README, "Stand-ins"): only what the project calls is here.
 *
 * There is one in-memory guild per JVM, shared by every logged-in JDA. Its state (channels and their messages,
 * roles, members, emotes, owner) is static here; a Guild object is one JDA's view of it (getJDA() is that bot,
 * and messages sent through its channels are authored by that bot). Any channel, role or emote ID asked for
 * exists (created on first request: role position 0, emote name "emote").
 *
 * For runs and tests (stand-in only, not JDA API):
 *   Guild.get()                        the guild as seen by no bot (sending from it fails; posting as a member works)
 *   addMember(id, name, roles...)      adds a (human) member holding those roles; returns it
 *   getMemberById(id)                  look up a member
 *   getRoleById(id).setPosition(n)     place a role in the hierarchy
 *   getTextChannelById(id).postAs(member, text), .getMessages(), .await(...), .awaitMessage(...)  (see TextChannel)
 *   message.edit(text), reactAs(member, emoji)   (see Message)
 *   member.getRoles()                  a member's roles, highest first
 * Every change a Discord client would see is handed synchronously, on the caller's thread, to the listeners of
 * every logged-in JDA (an exception a listener throws is printed, as JDA does).
 */
package net.dv8tion.jda.core.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.events.Event;
import net.dv8tion.jda.core.exceptions.ErrorResponseException;
import net.dv8tion.jda.core.hooks.EventListener;
import net.dv8tion.jda.core.managers.GuildController;

public class Guild {
    private static final Map<String, List<Message>> CHANNELS = new ConcurrentHashMap<>();
    private static final Map<String, Role> ROLES = new ConcurrentHashMap<>();
    private static final Map<String, Emote> EMOTES = new ConcurrentHashMap<>();
    private static final Map<String, User> MEMBERS = new ConcurrentHashMap<>();
    private static final Map<String, Set<Role>> MEMBER_ROLES = new ConcurrentHashMap<>();
    private static final List<JDA> BOTS = new CopyOnWriteArrayList<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(400000000000000000L);
    private static final Guild NO_BOT = new Guild(null);

    private final JDA jda;

    /** The guild as the given bot sees it (null: as no bot sees it). */
    public Guild(JDA jda) { this.jda = jda; }
    public static Guild get() { return NO_BOT; }

    /** Called by JDA at login. */
    public static void login(JDA bot) {
        MEMBERS.put(bot.getSelfUser().getId(), bot.getSelfUser());
        BOTS.add(bot);
    }

    public JDA getJDA() { return jda; }

    public TextChannel getTextChannelById(String id) {
        messagesOf(id);
        return new TextChannelImpl(this, id);
    }

    public Role getRoleById(String id) { return ROLES.computeIfAbsent(id, key -> new Role()); }
    public Emote getEmoteById(String id) { return EMOTES.computeIfAbsent(id, key -> new Emote(key, "emote")); }
    public List<Emote> getEmotes() { return new ArrayList<>(EMOTES.values()); }
    public GuildController getController() { return new GuildController(Guild::rolesOf); }

    public Member getMember(User user) {
        return MEMBERS.containsKey(user.getId()) ? new Member(this, user) : null;
    }

    public Member getMemberById(String id) {
        User user = MEMBERS.get(id);
        return user == null ? null : new Member(this, user);
    }

    public Member addMember(String id, String name, Role... roles) {
        MEMBERS.put(id, new User(id, name, false));
        Member member = getMemberById(id);
        for (Role role : roles) {
            rolesOf(member).add(role);
        }
        return member;
    }

    static Set<Role> rolesOf(Member member) {
        return MEMBER_ROLES.computeIfAbsent(member.getUser().getId(), key -> new CopyOnWriteArraySet<>());
    }

    static List<Message> messagesOf(String channelId) {
        return CHANNELS.computeIfAbsent(channelId, key -> new CopyOnWriteArrayList<>());
    }

    static String nextId() { return String.valueOf(NEXT_ID.incrementAndGet()); }

    static void delete(String channelId, String messageId) {
        if (!messagesOf(channelId).removeIf(message -> message.getId().equals(messageId))) {
            throw new ErrorResponseException("10008: Unknown Message");
        }
    }

    /** Hands the event (made for each bot's view) to every logged-in bot's listeners. */
    static void fire(Function<Guild, Event> eventForView) {
        for (JDA bot : BOTS) {
            Event event = eventForView.apply(bot.getGuild());
            for (Object listener : bot.getRegisteredListeners()) {
                try {
                    ((EventListener) listener).onEvent(event);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
