/*
 * Wraps a call to the presenter's refreshExchange as a no-argument Kotlin function that returns
 * Unit, reaching the presenter through the RefreshScope it was built with.
 */
package app.exchange;

public final class RefreshAction extends r0.s.c.l implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final app.exchange.ExchangePresenter.RefreshScope owner;

    public RefreshAction(app.exchange.ExchangePresenter.RefreshScope refreshScope) {
        super(0);
        this.owner = refreshScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public kotlin.Unit invoke() {
        // The presenter is looked up through the scope each time invoke runs.
        this.owner.presenter.refreshExchange();
        return kotlin.Unit.INSTANCE;
    }
}
