package app.wallet.sell;

/**
 * Reset callback that reloads the sell currencies through the owner's presenter.
 */
public final class ResetAction extends r0.s.c.l implements r0.s.b.a<r0.m> {
    public final SellPresenter.ResetRequest owner;

    public ResetAction(SellPresenter.ResetRequest owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public r0.m invoke() {
        owner.presenter.loadSellCurrencies();
        return r0.m.a;
    }
}
