/*
 * Reads selectedMode when invoked, not when built, so it follows tab changes made after creation.
 * Ordinal 1 calls syncWatchlist, ordinal 2 calls syncTopFive, and any other mode does nothing.
 */
package app.market.rates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Reloads the list of the tab that is currently selected in the presenter. */
public final class TabChangeAction extends Lambda<Unit> implements Function0<Unit> {
    public final MarketRatesPresenter owner;

    public TabChangeAction(MarketRatesPresenter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        MarketRatesPresenter actual = this.owner;
        int i = actual.selectedMode.ordinal();
        if (i == 1) {
            actual.syncWatchlist();
        } else if (i == 2) {
            actual.syncTopFive();
        }
        return Unit.INSTANCE;
    }
}
