package app.wallet.sell;

/**
 * Retry callback that repeats the digital-for-fiat quote with the owner's wallet, currency and
 * fiat amount.
 */
public final class ReloadLimitsAction extends r0.s.c.l implements r0.s.b.a<r0.m> {
    public final SellPresenter.DigitalQuoteRequest owner;

    public ReloadLimitsAction(SellPresenter.DigitalQuoteRequest owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public r0.m invoke() {
        owner.presenter.quoteDigitalForFiat(owner.wallet, owner.fiatCurrency, owner.fiatAmount);
        return r0.m.a;
    }
}
