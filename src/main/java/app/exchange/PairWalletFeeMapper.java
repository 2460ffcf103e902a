/*
 * The second step of DefaultWalletFeeMapper's chain. It takes the zipped data-and-fee pair and
 * applies the ExchangeData to the presenter, reached through the outer mapper. It then emits a new
 * pair of the fee and the wallets it was built with.
 */
package app.exchange;

public final class PairWalletFeeMapper<T, R> implements o0.b.d0.j {
    public final app.exchange.DefaultWalletFeeMapper mapper;
    public final app.exchange.model.DefaultWallets defaultWallets;

    public PairWalletFeeMapper(app.exchange.DefaultWalletFeeMapper defaultWalletFeeMapper, app.exchange.model.DefaultWallets defaultWalletsVar) {
        this.mapper = defaultWalletFeeMapper;
        this.defaultWallets = defaultWalletsVar;
    }

    @Override // o0.b.d0.j
    public final Object apply(Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        r0.s.c.j.e(pair, "pair");
        // The cast relies on DataFeeCombiner putting ExchangeData first; the data is applied to
        // the presenter before the new pair is emitted.
        app.exchange.ExchangePresenter.applyExchangeData(this.mapper.outer.presenter, (app.exchange.model.ExchangeData) pair.getFirst());
        // For example, Pair(data, fee) becomes Pair(fee, defaultWallets).
        return new kotlin.Pair<>(pair.getSecond(), this.defaultWallets);
    }
}
