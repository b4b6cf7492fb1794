/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.requests.RestAction (see README, "Stand-ins"): only what the project
 * calls is here. The action runs at once on the caller's thread, whichever of complete/queue/submit is called.
 * A failure is thrown by complete(), handed to DEFAULT_FAILURE by queue(), and put in the future by submit().
 */
package net.dv8tion.jda.core.requests;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class RestAction<T> {
    public static Consumer<? super Throwable> DEFAULT_FAILURE = Throwable::printStackTrace;

    private final Supplier<T> action;

    public RestAction(Supplier<T> action) { this.action = action; }
    public T complete() { return action.get(); }
    public void queue() {
        try {
            action.get();
        } catch (RuntimeException e) {
            DEFAULT_FAILURE.accept(e);
        }
    }

    public Future<T> submit() {
        CompletableFuture<T> future = new CompletableFuture<>();
        try {
            future.complete(action.get());
        } catch (RuntimeException e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
