/*
 * Callback for an error holder: when invoked, it runs the onDetailsReconnectClick function of the
 * holder's adapter and returns Unit, keeping no other state.
 */
package app.market.details2;

import kotlin.Unit;
import r0.s.c.l;

public final class OnRetryAction extends l implements kotlin.jvm.functions.Function0<Unit> {
    public final RateDetailsAdapter.ErrorHolder owner;

    public OnRetryAction(RateDetailsAdapter.ErrorHolder errorHolder) {
        super(0);
        this.owner = errorHolder;
    }

    @Override
    public Unit invoke() {
        this.owner.adapter.onDetailsReconnectClick.invoke();
        return Unit.INSTANCE;
    }
}
