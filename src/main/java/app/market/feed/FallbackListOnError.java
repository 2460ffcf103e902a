/*
 * Error handler that ignores the Throwable and returns the list given at construction, the same
 * list object on every call.
 */
package app.market.feed;

import java.util.List;

import app.market.model2.MarketRate;

import io.reactivex.functions.Function;

public final class FallbackListOnError<T, R> implements Function<Throwable, List<MarketRate>> {
    public final List fallback;

    public FallbackListOnError(List list) {
        this.fallback = list;
    }

    @Override
    public final List<MarketRate> apply(Throwable it) {
        return this.fallback;
    }
}
