package app.exchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action: refreshExchange runs only when the holder invokes it, not at construction.
 */
public final class RefreshAction extends Lambda implements Function0<Unit> {
    public final app.exchange.ExchangePresenter.RefreshScope owner;

    public RefreshAction(app.exchange.ExchangePresenter.RefreshScope refreshScope) {
        super(0);
        this.owner = refreshScope;
    }

    @Override // Function0
    public Unit invoke() {
        this.owner.presenter.refreshExchange();
        return Unit.INSTANCE;
    }
}
