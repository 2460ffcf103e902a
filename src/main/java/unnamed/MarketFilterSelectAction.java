/*
 * Handles taps in a market rates view holder. Index 0 switches the rates filter to WATCHLIST,
 * index 1 switches it to TOP_5, and index 2 forwards to the holder's onSeeAllClick callback. A
 * filter switch updates the presenter's selectedMode, selects the matching tab, reloads the rates,
 * and tracks a "market_rates_filter_select" event with a type value.
 */
package unnamed;

import android.os.Bundle;

import app.market.model.RateFilter;
import app.market.rates.MarketRatesPresenter;
import app.market.rates.MarketRatesViewHolder;
import app.market.rates.MarketView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarketFilterSelectAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object holder;

    public MarketFilterSelectAction(int caseIndex, Object holder) {
        super(0);
        this.caseIndex = caseIndex;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex == 1) {
                MarketRatesPresenter presenter = ((MarketRatesViewHolder) this.holder).presenter;
                // presenter is a late-initialized property. If it was never set, this raises
                // UninitializedPropertyAccessException instead of continuing with null.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // A tap on the filter that is already active does nothing, so there is no reload
                // and no repeated event. Example: with selectedMode TOP_5, a TOP_5 tap returns at
                // once.
                if (presenter.selectedMode != RateFilter.TOP_5) {
                    presenter.selectedMode = RateFilter.TOP_5;
                    ((MarketView) presenter.viewState).selectTab(RateFilter.TOP_5);
                    presenter.loadRates(RateFilter.TOP_5);
                    Bundle args = new Bundle();
                    // The type value is "top5" here and "watchlist" in case 0.
                    args.putString("type", "top5");
                    presenter.getAnalytics().track("market_rates_filter_select", args);
                }
                return Unit.INSTANCE;
            } else if (caseIndex == 2) {
                ((MarketRatesViewHolder) this.holder).onSeeAllClick.invoke();
                return Unit.INSTANCE;
            } else {
                // Indexes outside 0 to 2 throw a NullPointerException.
                throw null;
            }
        } else {
            MarketRatesPresenter presenter2 = ((MarketRatesViewHolder) this.holder).presenter;
            if (presenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            if (presenter2.selectedMode != RateFilter.WATCHLIST) {
                presenter2.selectedMode = RateFilter.WATCHLIST;
                ((MarketView) presenter2.viewState).selectTab(RateFilter.WATCHLIST);
                presenter2.loadRates(RateFilter.WATCHLIST);
                Bundle args2 = new Bundle();
                args2.putString("type", "watchlist");
                presenter2.getAnalytics().track("market_rates_filter_select", args2);
            }
            return Unit.INSTANCE;
        }
    }
}
