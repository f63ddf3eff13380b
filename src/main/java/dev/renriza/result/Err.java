/*
 * Represents the failure side of Result: queries report err, ok-side accessors throw or return
 * empty, and combinators either pass the held error on unchanged or hand it to a callback.
 * Combinators that change only the ok type (map, and, andThen) build a fresh Err around the same
 * error so the type parameter can change, and they never call their argument.
 */
package dev.renriza.result;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The err variant of {@link Result}, holding a non-null error of type <E>. Made by {@link Result#err(Object)}.
 *
 * @param <T> The type of the ok value
 * @param <E> The type of the err value
 */
public class Err<T, E> implements Result<T, E> {
    private final E error;

    /**
     * Package-private; a null error throws NullPointerException here, so a mapErr mapper that
     * returns null also fails here.
     */
    Err(E error) {
        this.error = Objects.requireNonNull(error, "err value must be non-null");
    }

    @Override
    public boolean isOk() {
        return false;
    }

    @Override
    public boolean isErr() {
        return true;
    }

    @Override
    public Optional<T> ok() {
        return Optional.empty();
    }

    @Override
    public Optional<E> err() {
        return Optional.of(error);
    }

    @Override
    public T unwrap() throws UnwrapException {
        // The message is built from the error's string form, so an err holding "bad" throws
        // UnwrapException whose message contains "bad".
        return expect("called unwrap on an err result holding " + error);
    }

    @Override
    public E unwrapErr() {
        return error;
    }

    @Override
    public T expect(String msg) throws UnwrapException {
        throw new UnwrapException(msg);
    }

    @Override
    public <F extends Throwable> T expect(Function<E, F> mapper) throws F {
        // The mapper turns the error into the throwable to throw; no ok value is ever produced.
        throw mapper.apply(error);
    }

    @Override
    public E expectErr(String msg) {
        return error;
    }

    @Override
    public <F extends Throwable> E expectErr(Function<T, F> mapper) {
        return error;
    }

    @Override
    public <U> U match(Function<T, U> ok, Function<E, U> err) {
        return err.apply(error);
    }

    @Override
    public void match(Consumer<T> ok, Consumer<E> err) {
        err.accept(error);
    }

    @Override
    public <U> Result<U, E> map(Function<T, U> mapper) {
        return new Err<>(error);
    }

    @Override
    public <F> Result<T, F> mapErr(Function<E, F> mapper) {
        return new Err<>(mapper.apply(error));
    }

    @Override
    public <U> Result<U, E> and(Result<U, E> other) {
        return new Err<>(error);
    }

    @Override
    public <U> Result<U, E> andThen(Function<T, Result<U, E>> mapper) {
        return new Err<>(error);
    }

    @Override
    public <F> Result<T, F> or(Result<T, F> other) {
        // Returns the argument itself, not a new wrapper, so the result is the same instance as
        // other.
        return other;
    }

    @Override
    public <F> Result<T, F> orElse(Function<E, Result<T, F>> mapper) {
        return mapper.apply(error);
    }
}
