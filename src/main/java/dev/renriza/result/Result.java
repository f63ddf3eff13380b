package dev.renriza.result;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a result which can be ok with value <T>, or err with err <E>. The ok or err value must be non-null,
 * but optional based extraction methods are provided.
 *
 * @param <T> The type of the ok value
 * @param <E> The type of the err value
 */
public interface Result<T, E> {

    /**
     * Creates an {@code Ok} ({@link Result}) with the given non-null value.
     *
     * @param ok The non-null value
     * @param <T> Type
     * @param <E> Type
     *
     * @return new {@link Ok} ({@link Result}
     */
    static <T, E> Ok<T, E> ok(@NotNull T ok) {
        // The declared return type is Ok rather than Result, so callers may keep the concrete
        // type. T and E are inferred from the assignment target.
        return new Ok<>(ok);
    }

    /**
     * Creates an {@code Err} ({@link Result}) with the given non-null error.
     *
     * @param err The non-null error
     * @param <T> Type
     * @param <E> Type
     *
     * @return new {@link Err} ({@link Result}
     */
    static <T, E> Err<T, E> err(@NotNull E err) {
        // Mirrors ok: returns the concrete Err type and leaves T for the call site to infer.
        return new Err<>(err);
    }

    /**
     * Check if the result is {@link Ok}.
     *
     * @return true if we are an {@link Ok} result, false otherwise
     */
    boolean isOk();

    /**
     * Check if the result is {@link Err}.
     *
     * @return true if we are an {@link Err} result, false otherwise
     */
    boolean isErr();

    /**
     * Get the {@link Optional} ok value if present.
     *
     * @return An {@link Optional} with the ok value, or empty if this result is an error.
     */
    Optional<T> ok();

    /**
     * Get the {@link Optional} error value if present.
     *
     * @return An {@link Optional} with the error value, or empty if this result is ok.
     */
    Optional<E> err();

    /**
     * Unwrap the ok variant, returning the non-null value.
     *
     * @return The non-null value.
     * @throws UnwrapException if the result is an error instead of ok.
     */
    T unwrap() throws UnwrapException;

    /**
     * Unwrap the error variant, returning the non-null value.
     *
     * @return The non-null error
     * @throws UnwrapException if the result is ok instead of an error.
     */
    E unwrapErr() throws UnwrapException;

    /**
     * Similar to {@link Result#unwrap()}, but allows a message to be specified when throwing {@link UnwrapException}.
     *
     * @param msg The message to included as {@link UnwrapException#getMessage()} if the result is an error instead of ok.
     * @return The non-null ok value
     * @throws UnwrapException if the result is an error instead of ok.
     */
    T expect(String msg) throws UnwrapException;

    /**
     * Unwraps like {@link Result#unwrap()}, but allows for the error to be consumed, or transformed into a different form
     * entirely, and thrown (ignoring the declared exception type).
     *
     * @param mapper The mapper used to consume the {@link E} value should the result be an error.
     * @return The non-null ok value.
     * @param <F> A throwable type to be thrown
     * @throws F An exception that is thrown from the throw mapper.
     */
    <F extends Throwable> T expect(Function<E, F> mapper) throws F;

    /**
     * Like {@link Result#unwrapErr()}, but allows it to specify a message to be included as the
     * {@link UnwrapException#getMessage()}.
     *
     * @param msg The message to included as {@link UnwrapException#getMessage()} if the result is ok instead of an error.
     * @return The non-null error value
     * @throws UnwrapException if the result is ok instead of an error.
     */
    E expectErr(String msg) throws UnwrapException;

    /**
     * Unwraps like {@link Result#unwrapErr()}, but allows for the ok value to be consumed, or transformed into a
     * throwable entirely, and thrown (ignoring the declared exception type).
     *
     * @param mapper The mapper used to consume the {@link T} value should the result be ok.
     * @return The non-null error value.
     * @param <F> A throwable type to be thrown
     * @throws F An exception that is thrown from the throw mapper.
     */
    <F extends Throwable> E expectErr(Function<T, F> mapper) throws F;

    /**
     * Transform the result based on it's state.
     *
     * @param ok Transformer for the ok state
     * @param err Transformer for the err state
     * @return The result of either {@link Function}.
     */
    <U> U match(Function<T, U> ok, Function<E, U> err);

    /**
     * Perform an imperative action based on this results state.
     *
     * @param ok Consumer for the ok state
     * @param err Consumer for the err state
     */
    void match(Consumer<T> ok, Consumer<E> err);

    /**
     * Maps the ok value of this result to a different value.
     *
     * @param mapper Mapper used to transform this results ok variable
     * @return New result with transformed value
     * @param <U> Type of new returned {@link Result}
     */
    <U> Result<U, E> map(Function<T, U> mapper);

    /**
     * Maps the err value of this result to a different value.
     *
     * @param mapper Mapper used to transform this results err variable
     * @return New result with transformed value
     * @param <F> Type of new returned {@link Result}
     */
    <F> Result<T, F> mapErr(Function<E, F> mapper);

    /**
     * Transforms this result with ok value <T> into a result with ok value <U>, or error value <E>.
     *
     * @param other The other result
     * @return Whatever other happens to be
     * @param <U> Type of new returned {@link Result}
     */
    <U> Result<U, E> and(Result<U, E> other);

    /**
     * Transforms this result with ok value <T> into a result with ok value <U>, or error value <E>.
     *
     * @param mapper The other result
     * @return Whatever the {@link Function} returns
     * @param <U> Type of new returned {@link Result}
     */
    <U> Result<U, E> andThen(Function<T, Result<U, E>> mapper);

    /**
     * Transforms this result with ok value <T> into a result with ok value <T>, or error value <F>.
     *
     * @param other The other result
     * @return Whatever other happens to be
     * @param <F> Type of new returned {@link Err}
     */
    <F> Result<T, F> or(Result<T, F> other);

    /**
     * Transforms this result with error value <E> into a result with ok value <T>, or error value <F>.
     *
     * @param mapper The error value <E> to results mapper
     * @return Whatever the {@link Function} returns
     * @param <F> Type of new returned {@link Err}
     */
    <F> Result<T, F> orElse(Function<E, Result<T, F>> mapper);

    /**
     * Tries to execute the supplier, gathering the ok value if it completes successfully, or maps the thrown error into
     * an actual result value (With declared throwable value set)
     *
     * @param throwing The {@link CheckedSupplier} that might throw
     * @param clazz The declared throwable type that is turned into an error value
     *
     * @return Returns a result of the ok value, or the throwable value returned by the supplier
     * @param <T> The ok value of the new {@link Result}
     * @param <E> The error value of the new {@link Result}
     *
     * @throws ErrorTypeMismatchException If the initial supplier throws an unexpected throwable
     */
    static <T, E extends Throwable> Result<T, E> tryOr(CheckedSupplier<T, E> throwing, Class<E> clazz) {
        // Catches every Throwable rather than E, because erasure stops a catch clause from naming
        // a type variable. The class token checks the type at runtime instead.
        try {
            // Only a normal return reaches Result.ok. A throw here, including one raised while
            // building the Ok, falls into the catch below.
            return Result.ok(throwing.get());
        } catch (Throwable throwable) {
            // A nested try is needed because the cast is the only runtime test of the thrown type,
            // and its ClassCastException must not escape as is.
            try {
                // The cast succeeds for E and its subclasses. An unchecked exception or Error
                // passes only if it is also an instance of clazz, so passing Throwable.class turns
                // every failure, even an Error, into an err value.
                return Result.err(clazz.cast(throwable));
            } catch (ClassCastException e) {
                // Any other throwable is wrapped rather than returned, so an err value is always
                // an instance of clazz. The method declares no throws clause, so this exception
                // type must be unchecked.
                throw new ErrorTypeMismatchException(clazz, throwable);
            }
        }
    }
}
