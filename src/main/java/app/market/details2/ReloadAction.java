package app.market.details2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final RateNewsPresenter.RateNewsListener owner;

    public ReloadAction(RateNewsPresenter.RateNewsListener rateNewsListener) {
        super(0);
        this.owner = rateNewsListener;
    }

    @Override
    public Unit invoke() {
        // A retry runs the whole of loadNews again, including the three Divider placeholders.
        this.owner.presenter.loadNews();
        return Unit.INSTANCE;
    }
}
