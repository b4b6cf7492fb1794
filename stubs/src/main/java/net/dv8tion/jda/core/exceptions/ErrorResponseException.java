/*
 * Stand-in for JDA 3's net.dv8tion.jda.core.exceptions.ErrorResponseException (see README, "Stand-ins"): the error
 * Discord answers with, e.g. "10008: Unknown Message" for deleting a message that is no longer there.
 */
package net.dv8tion.jda.core.exceptions;

public class ErrorResponseException extends RuntimeException {
    public ErrorResponseException(String message) { super(message); }
}
