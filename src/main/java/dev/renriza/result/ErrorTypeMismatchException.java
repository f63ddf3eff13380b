package dev.renriza.result;

/**
 * Unchecked exception, thrown by tryOr when the supplier throws something that is not an instance of the declared
 * class. The thrown value is kept as the cause.
 */
public class ErrorTypeMismatchException extends RuntimeException {
    public ErrorTypeMismatchException(Class<?> expected, Throwable cause) {
        super("expected " + expected.getName() + " but " + cause.getClass().getName() + " was thrown", cause);
    }
}
