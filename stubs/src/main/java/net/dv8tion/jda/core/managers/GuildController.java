/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.managers.GuildController (see README, "Stand-ins"): only what the
 * project calls is here. Changes the member's roles in the shared guild when the action is run.
 */
package net.dv8tion.jda.core.managers;

import java.util.Set;
import java.util.function.Function;

import net.dv8tion.jda.core.entities.Member;
import net.dv8tion.jda.core.entities.Role;
import net.dv8tion.jda.core.requests.RestAction;

public class GuildController {
    private final Function<Member, Set<Role>> rolesOf;

    /** rolesOf: the guild's live role set of a member. */
    public GuildController(Function<Member, Set<Role>> rolesOf) { this.rolesOf = rolesOf; }

    public RestAction<Void> addSingleRoleToMember(Member member, Role role) {
        return new RestAction<>(() -> {
            rolesOf.apply(member).add(role);
            return null;
        });
    }

    public RestAction<Void> removeSingleRoleFromMember(Member member, Role role) {
        return new RestAction<>(() -> {
            rolesOf.apply(member).remove(role);
            return null;
        });
    }
}
