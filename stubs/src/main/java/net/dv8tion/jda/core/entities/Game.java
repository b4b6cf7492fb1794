/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.Game (see README, "Stand-ins"): only what the project calls is here.
 */
package net.dv8tion.jda.core.entities;

public class Game {
    private Game() { }

    public static Game of(String name) { return new Game(); }
}
