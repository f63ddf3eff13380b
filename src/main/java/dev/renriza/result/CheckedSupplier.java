/*
 * A value source whose get may throw the checked type E, which Result.tryOr turns into an err.
 */
package dev.renriza.result;

@FunctionalInterface
public interface CheckedSupplier<T, E extends Throwable> {
    T get() throws E;
}
