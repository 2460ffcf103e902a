/*
 * Callback for a news holder: when invoked, it runs the onNewsSeeAllClick function of the holder's
 * adapter and returns Unit.
 */
package app.market.details2;

import kotlin.Unit;
import r0.s.c.l;

public final class OnNewsAction extends l implements kotlin.jvm.functions.Function0<Unit> {
    public final RateDetailsAdapter.NewsHolder owner;

    public OnNewsAction(RateDetailsAdapter.NewsHolder newsHolder) {
        super(0);
        this.owner = newsHolder;
    }

    @Override
    public Unit invoke() {
        this.owner.adapter.onNewsSeeAllClick.invoke();
        return Unit.INSTANCE;
    }
}
