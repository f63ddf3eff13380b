/*
 * Unit tests for both Result variants, run against two shared fixtures: an Ok holding 1 and an Err
 * holding "bad". Each test calls the same method on both fixtures, checking that the present side
 * is used and the absent side is ignored. Callbacks that must not run are given never(), so a call
 * on the wrong branch fails the test with the offending argument in its message.
 */
package dev.renriza.result;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class ResultTest {
    private final Result<Integer, String> ok = Result.ok(1);
    private final Result<Integer, String> err = Result.err("bad");

    /**
     * The helper is generic so it fits any mapper slot; fail is itself generic in its return type,
     * which lets the lambda type-check as returning B.
     */
    private static <A, B> Function<A, B> never() {
        return a -> fail("mapper called with " + a);
    }

    @Test
    void makeAndAsk() {
        assertTrue(ok.isOk());
        assertFalse(ok.isErr());
        assertEquals(Optional.of(1), ok.ok());
        assertEquals(Optional.empty(), ok.err());
        assertFalse(err.isOk());
        assertTrue(err.isErr());
        assertEquals(Optional.empty(), err.ok());
        assertEquals(Optional.of("bad"), err.err());
    }

    @Test
    void nullValueRefused() {
        // Both factories reject null instead of building a variant that holds nothing.
        assertThrows(NullPointerException.class, () -> Result.ok(null));
        assertThrows(NullPointerException.class, () -> Result.err(null));
    }

    @Test
    void unwrapAndExpectTheValue() throws UnwrapException {
        assertEquals(1, ok.unwrap());
        assertEquals(1, ok.expect("no"));
        assertEquals("bad", err.unwrapErr());
        assertEquals("bad", err.expectErr("no"));
    }

    @Test
    void wrongVariantUnwrapThrows() {
        assertTrue(assertThrows(UnwrapException.class, err::unwrap).getMessage().contains("bad"));
        // unwrap and unwrapErr build their message from the held value, so only containment is
        // checked, not the full text.
        assertTrue(assertThrows(UnwrapException.class, ok::unwrapErr).getMessage().contains("1"));
        assertEquals("need ok", assertThrows(UnwrapException.class, () -> err.expect("need ok")).getMessage());
        assertEquals("need err", assertThrows(UnwrapException.class, () -> ok.expectErr("need err")).getMessage());
    }

    @Test
    void expectThrowsTheMappedThrowable() {
        assertEquals(1, ok.<RuntimeException>expect(never()));
        assertEquals("bad", err.<RuntimeException>expectErr(never()));
        // IllegalStateException::new binds to its String constructor, so the thrown exception
        // carries the error "bad" as its message.
        assertEquals("bad", assertThrows(IllegalStateException.class,
                () -> err.expect(IllegalStateException::new)).getMessage());
        assertEquals("1", assertThrows(IllegalArgumentException.class,
                () -> ok.expectErr(v -> new IllegalArgumentException(v.toString()))).getMessage());
    }

    @Test
    void matchTakesThePresentBranch() {
        assertEquals("ok 1", ok.match(v -> "ok " + v, e -> "err " + e));
        assertEquals("err bad", err.match(v -> "ok " + v, e -> "err " + e));
        List<Object> seen = new ArrayList<>();
        ok.match(v -> { seen.add(v); }, e -> { fail("err consumer ran"); });
        err.match(v -> { fail("ok consumer ran"); }, e -> { seen.add(e); });
        assertEquals(List.of(1, "bad"), seen);
    }

    @Test
    void mapTransformsOneSide() {
        assertEquals(Optional.of(2), ok.map(v -> v + 1).ok());
        assertEquals(Optional.of(1), ok.mapErr(never()).ok());
        // String::length turns "bad" into 3, showing that mapErr replaces the error while keeping
        // the err variant.
        assertEquals(Optional.of(3), err.mapErr(String::length).err());
        assertEquals(Optional.of("bad"), err.map(never()).err());
    }

    @Test
    void chain() {
        Result<String, String> other = Result.ok("x");
        Result<Integer, Integer> alt = Result.err(7);
        // On an ok, and yields the other result itself, checked by identity; on an err, it keeps
        // "bad" and ignores other.
        assertSame(other, ok.and(other));
        assertEquals(Optional.of("bad"), err.and(other).err());
        assertEquals(Optional.of("1"), ok.andThen(v -> Result.ok(v.toString())).ok());
        assertEquals(Optional.of("bad"), err.andThen(never()).err());
        assertEquals(Optional.of(1), ok.or(alt).ok());
        assertSame(alt, err.or(alt));
        assertEquals(Optional.of(1), ok.orElse(never()).ok());
        assertEquals(Optional.of(3), err.orElse(e -> Result.err(e.length())).err());
    }
}
