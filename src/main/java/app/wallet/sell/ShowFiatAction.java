/*
 * Zero-argument callback that makes the presenter select the currency held in its select-currency
 * request, then returns Unit.
 */
package app.wallet.sell;

public final class ShowFiatAction extends r0.s.c.l implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SellPresenter.SelectCurrencyRequest owner;

    public ShowFiatAction(SellPresenter.SelectCurrencyRequest owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke() {
        owner.presenter.selectCurrency(owner.currency);
        return kotlin.Unit.INSTANCE;
    }
}
