package app.wallet.sell;

/**
 * Retry callback that reruns the fiat-for-digital quote with the owner's wallet, currency and
 * digital amount.
 */
public final class ReloadQuoteAction extends r0.s.c.l implements r0.s.b.a<r0.m> {
    public final SellPresenter.FiatQuoteRequest owner;

    public ReloadQuoteAction(SellPresenter.FiatQuoteRequest owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public r0.m invoke() {
        owner.presenter.quoteFiatForDigital(owner.wallet, owner.fiatCurrency, owner.digitalAmount);
        return r0.m.a;
    }
}
