/*
 * Maps a wallet-sync Optional to a kotlin Pair of the order given at construction and the
 * Optional's value. EthOrderFetcher builds one per order so that both travel on as a single
 * result.
 */
package app.exchange;

import app.exchange2.ExchangeOrder;
import app.wallet.model2.Optional;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class OrderPairMapper<T, R> implements o0.b.d0.j {
    public final ExchangeOrder order;

    public OrderPairMapper(ExchangeOrder exchangeOrder) {
        this.order = exchangeOrder;
    }

    @Override
    public final Object apply(Object obj) {
        Optional optional = (Optional) obj;
        r0.s.c.j.e(optional, "it");
        return new Pair<>(this.order, optional.value);
    }
}
