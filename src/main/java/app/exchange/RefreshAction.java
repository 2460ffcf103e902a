package app.exchange;

/**
 * Deferred action: refreshExchange runs only when the holder invokes it, not at construction.
 */
public final class RefreshAction extends r0.s.c.l implements r0.s.b.a<kotlin.Unit> {
    public final app.exchange.ExchangePresenter.RefreshScope owner;

    public RefreshAction(app.exchange.ExchangePresenter.RefreshScope refreshScope) {
        super(0);
        this.owner = refreshScope;
    }

    @Override // r0.s.b.a
    public kotlin.Unit invoke() {
        this.owner.presenter.refreshExchange();
        return kotlin.Unit.INSTANCE;
    }
}
