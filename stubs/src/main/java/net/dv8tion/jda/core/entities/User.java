/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.User (see README, "Stand-ins"): only what the project calls is here.
 */
package net.dv8tion.jda.core.entities;

public class User {
    private final String id;
    private final String name;
    private final boolean bot;

    public User(String id, String name, boolean bot) {
        this.id = id;
        this.name = name;
        this.bot = bot;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean isBot() { return bot; }
    public String getAsMention() { return "<@" + id + ">"; }
    @Override public boolean equals(Object other) { return other instanceof User && ((User) other).id.equals(id); }
    @Override public int hashCode() { return id.hashCode(); }
}
