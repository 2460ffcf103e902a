/*
 * Stores the received Fee on the presenter and writes its amount into the from side twice. It goes
 * once as a number through showFromAmount and once as its plain string through setFromValue, both
 * with the flag true.
 */
package app.exchange;

public final class WalletFeeConsumer<T> implements io.reactivex.functions.Consumer {
    public final app.exchange.ExchangePresenter presenter;

    public WalletFeeConsumer(app.exchange.ExchangePresenter exchangePresenter) {
        this.presenter = exchangePresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        app.wallet.fee.Fee walletFee = (app.wallet.fee.Fee) o;
        app.exchange.ExchangePresenter exchangePresenter = this.presenter;
        // The fee is stored before the amount is shown, so exchangeFee already holds this fee
        // during both calls below.
        exchangePresenter.exchangeFee = walletFee;
        app.exchange.ExchangePresenter.showFromAmount(exchangePresenter, walletFee.getAmount(), true);
        app.exchange.ExchangePresenter exchangePresenter2 = this.presenter;
        // toPlainString avoids exponent form; for example, an amount of 1E-8 becomes 0.00000001.
        java.lang.String plainString = walletFee.getAmount().toPlainString();
        r0.s.c.j.d(plainString, "walletFee.amount.toPlainString()");
        exchangePresenter2.setFromValue(plainString, true);
    }
}
