/*
 * Retry callback that RateNewsPresenter's error listener hands to the view; invoking it calls
 * loadNews on that listener's presenter, which hides the error and loads again.
 */
package app.market.details2;

import kotlin.Unit;
import r0.s.c.l;

public final class ReloadAction extends l implements kotlin.jvm.functions.Function0<Unit> {
    public final RateNewsPresenter.RateNewsListener owner;

    public ReloadAction(RateNewsPresenter.RateNewsListener rateNewsListener) {
        super(0);
        this.owner = rateNewsListener;
    }

    @Override
    public Unit invoke() {
        this.owner.presenter.loadNews();
        return Unit.INSTANCE;
    }
}
