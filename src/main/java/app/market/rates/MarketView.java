/*
 * Declares the five display calls made on the market rates view: show items, highlight a tab,
 * toggle the empty message, and show or hide a load error with a retry callback.
 */
package app.market.rates;

import com.arellomobile.mvp.MvpView;

import java.util.List;

import app.market.model.RateFilter;
import app.market.model.RatesListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MarketView extends b.c.a.f {
    void hideLoadingError();

    void selectTab(RateFilter rateFilter);

    void showEmptyListMessage(boolean z);

    void showItemsList(List<? extends RatesListItem> list);

    void showLoadingError(Function0<Unit> function0);
}
