/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.entities.Member (see README, "Stand-ins"): only what the project calls
 * is here. A member is a user seen through one Guild view; members are equal when their users' IDs are.
 */
package net.dv8tion.jda.core.entities;

import java.util.ArrayList;
import java.util.List;

public class Member {
    private final Guild guild;
    private final User user;

    Member(Guild guild, User user) {
        this.guild = guild;
        this.user = user;
    }

    public User getUser() { return user; }
    public Guild getGuild() { return guild; }

    /** No nicknames in the stand-in: the user's name. */
    public String getEffectiveName() { return user.getName(); }
    public String getAsMention() { return user.getAsMention(); }

    /** Highest position first. */
    public List<Role> getRoles() {
        List<Role> roles = new ArrayList<>(Guild.rolesOf(this));
        roles.sort((a, b) -> Integer.compare(b.getPosition(), a.getPosition()));
        return roles;
    }

    /** True only when this member's highest role is placed strictly above the role (the guild has no owner here). */
    public boolean canInteract(Role role) {
        List<Role> roles = getRoles();
        return !roles.isEmpty() && roles.get(0).getPosition() > role.getPosition();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Member && ((Member) other).user.getId().equals(user.getId());
    }

    @Override public int hashCode() { return user.getId().hashCode(); }
}
