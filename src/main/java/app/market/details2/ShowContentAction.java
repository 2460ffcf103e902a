package app.market.details2;

import kotlin.Unit;
import r0.s.c.l;

public final class ShowContentAction extends l implements r0.s.b.a<Unit> {
    public final RateDetailsAdapter.NewsHolder owner;
    public final r0.s.b.a action;

    public ShowContentAction(RateDetailsAdapter.NewsHolder newsHolder, r0.s.b.a action) {
        super(0);
        this.owner = newsHolder;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        // The news view is restored before the wrapped action runs, so that action finds it
        // already back in place.
        this.owner.restoreNewsView();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
