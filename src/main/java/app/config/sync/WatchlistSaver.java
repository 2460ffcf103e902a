/*
 * Saves the coin list fetched by category for the user by passing it unchanged to
 * marketGateway.updateCoins.
 */
package app.config.sync;

import java.util.List;

public final class WatchlistSaver<T, R> implements io.reactivex.functions.Function {
    public final SyncUseCases useCases;

    public WatchlistSaver(SyncUseCases syncUseCases) {
        this.useCases = syncUseCases;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        r0.s.c.j.e((List) obj, "it");
        return this.useCases.marketGateway.updateCoins((List) obj);
    }
}
