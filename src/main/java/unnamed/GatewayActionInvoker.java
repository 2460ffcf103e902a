/*
 * Forwards a click to one of four listener methods on a MarketAdapter, chosen by caseIndex: 0
 * opens all rates, 1 opens all recent news, 2 resets the trade list, and 3 goes to support. The
 * listener field is read when invoke runs, not when the action is built, so the adapter's current
 * listener receives the call.
 */
package unnamed;

import app.market.blocks.presenter.MarketAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GatewayActionInvoker extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object gateway;

    public GatewayActionInvoker(int caseIndex, Object gateway) {
        super(0);
        this.caseIndex = caseIndex;
        this.gateway = gateway;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    if (caseIndex != 3) {
                        // Negative indexes or indexes above 3 throw a NullPointerException.
                        throw null;
                    }
                    ((MarketAdapter) this.gateway).listener.onSupportClick();
                    return Unit.INSTANCE;
                }
                ((MarketAdapter) this.gateway).listener.onTradeListReset();
                return Unit.INSTANCE;
            }
            ((MarketAdapter) this.gateway).listener.onRecentNewsSeeAll();
            return Unit.INSTANCE;
        }
        ((MarketAdapter) this.gateway).listener.onRatesSeeAll();
        return Unit.INSTANCE;
    }
}
