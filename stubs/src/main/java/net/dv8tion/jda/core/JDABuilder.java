/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.JDABuilder (see README, "Stand-ins"): only what the project calls is here.
 * buildBlocking() "logs in" at once with any token: the new JDA joins the one in-memory guild (see Guild).
 */
package net.dv8tion.jda.core;

import java.util.ArrayList;
import java.util.List;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.core.hooks.EventListener;

public class JDABuilder {
    private final List<Object> listeners = new ArrayList<>();

    public JDABuilder(AccountType accountType) {
    }

    public JDABuilder setToken(String token) { return this; }

    public JDABuilder addEventListener(Object... listeners) {
        for (Object listener : listeners) {
            if (!(listener instanceof EventListener)) {
                throw new IllegalArgumentException("Listener must implement EventListener");
            }
            this.listeners.add(listener);
        }
        return this;
    }

    public JDA buildBlocking() throws LoginException, InterruptedException {
        return new JDA(listeners);
    }
}
