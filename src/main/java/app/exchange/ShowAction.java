/*
 * Wraps the presenter's loadCurrencies in a no-argument Kotlin function that returns Unit,
 * reaching the presenter through its ShowScope.
 */
package app.exchange;

public final class ShowAction extends r0.s.c.l implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final app.exchange.ExchangePresenter.ShowScope owner;

    public ShowAction(app.exchange.ExchangePresenter.ShowScope showScope) {
        super(0);
        this.owner = showScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public kotlin.Unit invoke() {
        // The presenter is read through the owner scope at each invoke, not kept on this object.
        this.owner.presenter.loadCurrencies();
        return kotlin.Unit.INSTANCE;
    }
}
