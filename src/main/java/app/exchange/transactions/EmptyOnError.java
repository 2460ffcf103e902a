package app.exchange.transactions;

import kotlin.collections.EmptyList;

import r0.s.c.j;
import io.reactivex.functions.Function;

/**
 * The error itself is dropped; every failure maps to the same EmptyList.INSTANCE value.
 */
public final class EmptyOnError<T, R> implements o0.b.d0.j {
    public static final EmptyOnError INSTANCE = new EmptyOnError();

    public final Object apply(Object obj) {
        j.e((Throwable) obj, "it");
        return EmptyList.INSTANCE;
    }
}
