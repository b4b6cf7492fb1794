/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.managers.Presence (see README, "Stand-ins"): only what the project calls is here.
 */
package net.dv8tion.jda.core.managers;

import net.dv8tion.jda.core.entities.Game;

public class Presence {
    public void setGame(Game game) { }
}
