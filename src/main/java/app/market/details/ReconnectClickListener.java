/*
 * Retry action behind the error layout's reconnect button. It restores the list through hideError
 * and then runs the supplied reconnect action.
 */
package app.market.details;

import kotlin.Unit;
import r0.s.c.l;

public final class ReconnectClickListener extends l implements kotlin.jvm.functions.Function0 {
    public final MarketRatesListPageFragment this$0;
    public final kotlin.jvm.functions.Function0 onReconnectClick;

    public ReconnectClickListener(MarketRatesListPageFragment fragment, kotlin.jvm.functions.Function0 onReconnectClick) {
        super(0);
        this.this$0 = fragment;
        this.onReconnectClick = onReconnectClick;
    }

    @Override
    public Object invoke() {
        MarketRatesListPageFragment fragment = this.this$0;
        int flags = MarketRatesListPageFragment.DEFAULT_FLAGS;
        // hideError runs first. If the action shows the error again straight away, that new error
        // is not hidden afterwards.
        fragment.hideError();
        this.onReconnectClick.invoke();
        return Unit.INSTANCE;
    }
}
