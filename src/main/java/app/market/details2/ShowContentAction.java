package app.market.details2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ShowContentAction extends Lambda<Unit> implements Function0<Unit> {
    public final RateDetailsAdapter.NewsHolder owner;
    public final kotlin.jvm.functions.Function0 action;

    public ShowContentAction(RateDetailsAdapter.NewsHolder newsHolder, kotlin.jvm.functions.Function0 action) {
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
