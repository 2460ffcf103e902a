/*
 * Zero-argument callback that repeats a digital-for-fiat quote request with the wallet, fiat
 * currency and fiat amount held by its request object.
 */
package app.wallet.sell;

public final class ReloadLimitsAction extends r0.s.c.l implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SellPresenter.DigitalQuoteRequest owner;

    public ReloadLimitsAction(SellPresenter.DigitalQuoteRequest owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke() {
        owner.presenter.quoteDigitalForFiat(owner.wallet, owner.fiatCurrency, owner.fiatAmount);
        return kotlin.Unit.INSTANCE;
    }
}
