/*
 * Zero-argument callback that makes the reset request's presenter reload the sell currencies, then
 * returns Unit.
 */
package app.wallet.sell;

public final class ResetAction extends r0.s.c.l implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SellPresenter.ResetRequest owner;

    public ResetAction(SellPresenter.ResetRequest owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke() {
        owner.presenter.loadSellCurrencies();
        return kotlin.Unit.INSTANCE;
    }
}
