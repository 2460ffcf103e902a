package app.wallet.sell;

/**
 * Callback that applies the owner's chosen currency through presenter.selectCurrency.
 */
public final class ShowFiatAction extends r0.s.c.l implements r0.s.b.a<r0.m> {
    public final SellPresenter.SelectCurrencyRequest owner;

    public ShowFiatAction(SellPresenter.SelectCurrencyRequest owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public r0.m invoke() {
        owner.presenter.selectCurrency(owner.currency);
        return r0.m.a;
    }
}
