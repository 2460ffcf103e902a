/*
 * Supplies one binding for MarketRatesViewHolder, tagged "presenter", local and naming
 * MarketRatesPresenter. The binding builds a new presenter on each request and writes the
 * presenter it is handed into the holder's presenter field.
 */
package app.market.rates;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class MarketBinders extends b.c.a.g<MarketRatesViewHolder> {
    @Override
    public List<b.c.a.k.a<MarketRatesViewHolder>> a() {
        // Sized for the single binding added below.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends b.c.a.k.a {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, (String) null, MarketRatesPresenter.class);
        }

        @Override
        public void a(Object marketRatesViewHolder, b.c.a.d mvpPresenter) {
            ((MarketRatesViewHolder) marketRatesViewHolder).presenter = (MarketRatesPresenter) mvpPresenter;
        }

        @Override
        public b.c.a.d b(Object marketRatesViewHolder) {
            // The holder argument is ignored, so each call returns a new presenter.
            return new MarketRatesPresenter();
        }
    }
}
