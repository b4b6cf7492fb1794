/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.requests.restaction.ChannelAction (see README, "Stand-ins"): only what
 * the project calls is here (the type alone, which Category names; nothing creates channels).
 */
package net.dv8tion.jda.core.requests.restaction;

public class ChannelAction {
}
