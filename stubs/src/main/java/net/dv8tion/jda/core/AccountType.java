/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.AccountType (see README, "Stand-ins"): only what the project calls is here.
 */
package net.dv8tion.jda.core;

public enum AccountType {
    BOT
}
