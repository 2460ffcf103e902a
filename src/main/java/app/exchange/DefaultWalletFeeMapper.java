/*
 * For each DefaultWallets value, starts two requests and joins them. One fetches exchange data for
 * the from and to wallets, and the other estimates the fee for sending the presenter's current
 * from-value out of the from wallet. The zipped pair then goes through PairWalletFeeMapper, which
 * applies the data to the presenter and emits the fee together with the wallets.
 */
package app.exchange;

public final class DefaultWalletFeeMapper<T, R> implements o0.b.d0.j {
    public final app.exchange.ExchangePresenter.WalletsScope outer;

    public DefaultWalletFeeMapper(app.exchange.ExchangePresenter.WalletsScope walletsScope) {
        this.outer = walletsScope;
    }

    @Override // o0.b.d0.j
    public final Object apply(Object o) {
        app.exchange.model.DefaultWallets defaultWallets = (app.exchange.model.DefaultWallets) o;
        r0.s.c.j.e(defaultWallets, "defaultWallets");
        io.reactivex.Single exchangeSingle = this.outer.presenter.fetchExchangeData(defaultWallets.walletFrom, defaultWallets.walletTo);
        app.exchange.ExchangePresenter exchangePresenter = this.outer.presenter;
        app.wallet.usecase.WalletFeeCalculator walletFeeCalculator = exchangePresenter.calculateWalletFeeUseCase;
        if (walletFeeCalculator != null) {
            app.wallet.model3.Coin coin = defaultWallets.walletFrom;
            // valueFrom is read when the wallets arrive, so the fee is estimated for the amount
            // the presenter holds at that moment.
            final java.math.BigDecimal bigDecimal = exchangePresenter.valueFrom;
            r0.s.c.j.d(bigDecimal, "mValueFrom");
            io.reactivex.Single estimateFee = app.wallet.usecase.WalletFeeCalculator.estimateFee(walletFeeCalculator, coin, bigDecimal, false, "");
            // zip waits for both Singles and fails if either one fails; DataFeeCombiner puts the
            // data first, and PairWalletFeeMapper relies on that when it reads getFirst as
            // ExchangeData.
            return io.reactivex.Single.zip(exchangeSingle, estimateFee, app.exchange.DataFeeCombiner.INSTANCE).map(new app.exchange.PairWalletFeeMapper<>(this, defaultWallets));
        }
        r0.s.c.j.k("calculateWalletFeeUseCase");
        throw null;
    }
}
