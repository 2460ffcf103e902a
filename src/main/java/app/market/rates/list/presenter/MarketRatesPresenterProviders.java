package app.market.rates.list.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.main.market.rates.list.MarketRatesListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers how MarketRatesListActivity gets its presenter field. The only entry fills the field
 * tagged "presenter" with a MarketRatesSearchPresenter.
 */
public class MarketRatesPresenterProviders extends PresenterBinder<MarketRatesListActivity> {
    public class PresenterProvider extends PresenterField {
        public PresenterProvider() {
            // Every call to b builds a new MarketRatesSearchPresenter. The instance passed in is
            // only cast, never read.
            super("presenter", PresenterType.LOCAL, null, MarketRatesSearchPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(Object instance) {
            MarketRatesListActivity activity = (MarketRatesListActivity) instance;
            return new MarketRatesSearchPresenter();
        }

        @Override
        public void bind(Object instance, MvpPresenter presenter) {
            ((MarketRatesListActivity) instance).presenter = (MarketRatesSearchPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<MarketRatesListActivity>> getPresenterFields() {
        // Capacity 1 matches the single provider added below.
        ArrayList<PresenterField<MarketRatesListActivity>> providers = new ArrayList<>(1);
        providers.add(new PresenterProvider());
        return providers;
    }
}
