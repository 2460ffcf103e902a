/*
 * Wraps another callback for a news holder. Invoking it first calls restoreNewsView on the holder
 * and then the wrapped action, and returns Unit, so the action runs only after the view is
 * restored.
 */
package app.market.details2;

import kotlin.Unit;
import r0.s.c.l;

public final class ShowContentAction extends l implements kotlin.jvm.functions.Function0<Unit> {
    public final RateDetailsAdapter.NewsHolder owner;
    public final kotlin.jvm.functions.Function0 action;

    public ShowContentAction(RateDetailsAdapter.NewsHolder newsHolder, kotlin.jvm.functions.Function0 action) {
        super(0);
        this.owner = newsHolder;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        this.owner.restoreNewsView();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
