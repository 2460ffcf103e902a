/*
 * Zero-argument callback that repeats a fiat-for-digital quote request with the wallet, fiat
 * currency and digital amount held by its request object.
 */
package app.wallet.sell;

public final class ReloadQuoteAction extends r0.s.c.l implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SellPresenter.FiatQuoteRequest owner;

    public ReloadQuoteAction(SellPresenter.FiatQuoteRequest owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke() {
        owner.presenter.quoteFiatForDigital(owner.wallet, owner.fiatCurrency, owner.digitalAmount);
        return kotlin.Unit.INSTANCE;
    }
}
