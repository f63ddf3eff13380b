/*
 * Tests Result.tryOr, which runs a supplier and turns its outcome into a Result, given the
 * throwable class it may catch. A returned value is expected to become Ok. A throwable that is an
 * instance of that class, including subclasses and Errors when the class is Throwable, becomes an
 * Err holding that same object. Anything else is rethrown wrapped in ErrorTypeMismatchException,
 * with the original as its cause.
 */
package dev.renriza.result;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class TryOrTest {

    @Test
    void capturesReturnOrDeclaredThrow() {
        assertEquals(Optional.of("v"), Result.tryOr(() -> "v", IOException.class).ok());
        FileNotFoundException missing = new FileNotFoundException("gone");
        assertSame(missing, Result.<String, IOException>tryOr(() -> { throw missing; }, IOException.class)
                .err().orElseThrow());
        StackOverflowError error = new StackOverflowError();
        assertSame(error, Result.<String, Throwable>tryOr(() -> { throw error; }, Throwable.class)
                .err().orElseThrow());
    }

    @Test
    void otherThrowableIsWrapped() {
        IllegalStateException thrown = new IllegalStateException("boom");
        ErrorTypeMismatchException e = assertThrows(ErrorTypeMismatchException.class,
                () -> Result.<String, IOException>tryOr(() -> { throw thrown; }, IOException.class));
        assertSame(thrown, e.getCause());
    }

    @Test
    void nullReturnFailsBuildingTheOk() {
        // A null return makes Ok's constructor throw NullPointerException, which is a
        // RuntimeException and so is captured as Err. When IOException is declared instead, the
        // exception is wrapped in ErrorTypeMismatchException.
        assertInstanceOf(NullPointerException.class,
                Result.tryOr(() -> null, RuntimeException.class).err().orElseThrow());
        assertInstanceOf(NullPointerException.class, assertThrows(ErrorTypeMismatchException.class,
                () -> Result.tryOr(() -> null, IOException.class)).getCause());
    }
}
