/*
 * Binds a presenter into MarketRatesListActivity. It supplies one PresenterProvider, tagged
 * "presenter" and of LOCAL type. The provider's b builds a new MarketRatesSearchPresenter,
 * ignoring the instance passed in, and its a assigns the given presenter to the activity's
 * presenter field.
 */
package app.market.rates.list.presenter;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.main.market.rates.list.MarketRatesListActivity;

import java.util.ArrayList;
import java.util.List;

public class MarketRatesPresenterProviders extends b.c.a.g<MarketRatesListActivity> {
    public class PresenterProvider extends b.c.a.k.a {
        public PresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, MarketRatesSearchPresenter.class);
        }

        @Override
        public b.c.a.d b(Object instance) {
            MarketRatesListActivity activity = (MarketRatesListActivity) instance;
            return new MarketRatesSearchPresenter();
        }

        @Override
        public void a(Object instance, b.c.a.d presenter) {
            ((MarketRatesListActivity) instance).presenter = (MarketRatesSearchPresenter) presenter;
        }
    }

    @Override
    public List<b.c.a.k.a<MarketRatesListActivity>> a() {
        // Capacity 1, matching the single provider added.
        ArrayList<b.c.a.k.a<MarketRatesListActivity>> providers = new ArrayList<>(1);
        providers.add(new PresenterProvider());
        return providers;
    }
}
