/*
 * Sends a tapped RatesListItem.Rate to the fragment's presenter.selectRate. Variants 0 and 1 take
 * the same path, and any other variant ends in a throw.
 */
package app.market.details;

import app.market.model.RatesListItem;

import kotlin.Unit;
import r0.s.c.j;
import r0.s.c.l;

public final class RatesAdapterCallback extends l implements r0.s.b.l {
    /**
     * The fragment passes 1 for the paging adapter and 0 for the list adapter.
     */
    public final int variant;
    /**
     * Cast to MarketRatesListPageFragment in both branches.
     */
    public final Object target;

    public RatesAdapterCallback(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            RatesListItem.Rate it = (RatesListItem.Rate) obj;
            j.e(it, "it");
            ((MarketRatesListPageFragment) this.target).getPresenter().selectRate(it);
            return Unit.INSTANCE;
        }
        RatesListItem.Rate it2 = (RatesListItem.Rate) obj;
        j.e(it2, "it");
        ((MarketRatesListPageFragment) this.target).getPresenter().selectRate(it2);
        return Unit.INSTANCE;
    }
}
