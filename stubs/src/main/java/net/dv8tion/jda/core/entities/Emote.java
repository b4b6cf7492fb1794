/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.Emote (see README, "Stand-ins"): only what the project calls is here.
 */
package net.dv8tion.jda.core.entities;

public class Emote {
    private final String id;
    private final String name;

    Emote(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getAsMention() { return "<:" + name + ":" + id + ">"; }
    @Override public String toString() { return "E:" + name + "(" + id + ")"; }
}
