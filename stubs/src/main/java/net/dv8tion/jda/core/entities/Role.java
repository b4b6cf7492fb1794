/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.Role (see README, "Stand-ins"): only what the project calls is
 * here, plus (stand-in only) setPosition for runs and tests. A new role is at position 0.
 */
package net.dv8tion.jda.core.entities;

public class Role {
    private volatile int position;

    public int getPosition() { return position; }

    public Role setPosition(int position) {
        this.position = position;
        return this;
    }
}
