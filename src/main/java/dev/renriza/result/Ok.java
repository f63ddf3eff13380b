/*
 * Represents the success side of Result and mirrors Err: queries report ok, err-side accessors
 * throw or return empty, and combinators either feed the held value to a callback or carry it
 * forward. Methods that change only the error type (mapErr, or, orElse) wrap the same value in a
 * new Ok so the type parameter can change. The methods and and andThen return whatever the other
 * result or the mapper gives, untouched.
 */
package dev.renriza.result;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The ok variant of {@link Result}, holding a non-null value of type <T>. Made by {@link Result#ok(Object)}.
 *
 * @param <T> The type of the ok value
 * @param <E> The type of the err value
 */
public class Ok<T, E> implements Result<T, E> {
    private final T value;

    Ok(T value) {
        // A null value throws here, which tryOr counts on.
        this.value = Objects.requireNonNull(value, "ok value must be non-null");
    }

    @Override
    public boolean isOk() {
        return true;
    }

    @Override
    public boolean isErr() {
        return false;
    }

    @Override
    public Optional<T> ok() {
        return Optional.of(value);
    }

    @Override
    public Optional<E> err() {
        return Optional.empty();
    }

    @Override
    public T unwrap() {
        return value;
    }

    @Override
    public E unwrapErr() throws UnwrapException {
        // The value's string form goes into the message, so an ok holding 1 throws UnwrapException
        // whose message contains "1".
        return expectErr("called unwrapErr on an ok result holding " + value);
    }

    @Override
    public T expect(String msg) {
        return value;
    }

    @Override
    public <F extends Throwable> T expect(Function<E, F> mapper) {
        return value;
    }

    @Override
    public E expectErr(String msg) throws UnwrapException {
        throw new UnwrapException(msg);
    }

    @Override
    public <F extends Throwable> E expectErr(Function<T, F> mapper) throws F {
        // The mapper builds the throwable from the ok value; for example, v -> new
        // IllegalArgumentException(v.toString()) on 1 throws with message "1".
        throw mapper.apply(value);
    }

    @Override
    public <U> U match(Function<T, U> ok, Function<E, U> err) {
        return ok.apply(value);
    }

    @Override
    public void match(Consumer<T> ok, Consumer<E> err) {
        ok.accept(value);
    }

    @Override
    public <U> Result<U, E> map(Function<T, U> mapper) {
        // The mapped value goes through the constructor, so a mapper that returns null throws
        // NullPointerException instead of producing an Ok.
        return new Ok<>(mapper.apply(value));
    }

    @Override
    public <F> Result<T, F> mapErr(Function<E, F> mapper) {
        return new Ok<>(value);
    }

    @Override
    public <U> Result<U, E> and(Result<U, E> other) {
        return other;
    }

    @Override
    public <U> Result<U, E> andThen(Function<T, Result<U, E>> mapper) {
        return mapper.apply(value);
    }

    @Override
    public <F> Result<T, F> or(Result<T, F> other) {
        return new Ok<>(value);
    }

    @Override
    public <F> Result<T, F> orElse(Function<E, Result<T, F>> mapper) {
        return new Ok<>(value);
    }
}
