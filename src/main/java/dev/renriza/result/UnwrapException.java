/*
 * A checked exception carrying only a message, declared by Result's unwrap and expect methods.
 */
package dev.renriza.result;

public class UnwrapException extends Exception {
    public UnwrapException(String message) {
        super(message);
    }
}
