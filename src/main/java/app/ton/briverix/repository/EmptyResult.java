/*
 * Returns a new empty Optional on every call, through one shared raw instance that can serve as a
 * Callable fallback for any value type.
 */
package app.ton.briverix.repository;

import app.wallet.model2.Optional;

import java.util.concurrent.Callable;

public final class EmptyResult<V> implements Callable<Optional<V>> {
    public static final EmptyResult INSTANCE = new EmptyResult();

    @Override
    public Optional<V> call() {
        // empty Optional (default-arguments constructor)
        return new Optional<>(null, 1);
    }
}
