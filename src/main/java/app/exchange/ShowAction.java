package app.exchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action: loadCurrencies runs only when invoked, not when this object is built.
 */
public final class ShowAction extends Lambda implements Function0<Unit> {
    public final app.exchange.ExchangePresenter.ShowScope owner;

    public ShowAction(app.exchange.ExchangePresenter.ShowScope showScope) {
        super(0);
        this.owner = showScope;
    }

    @Override // Function0
    public Unit invoke() {
        this.owner.presenter.loadCurrencies();
        return Unit.INSTANCE;
    }
}
