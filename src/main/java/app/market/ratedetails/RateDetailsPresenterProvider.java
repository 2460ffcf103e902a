package app.market.ratedetails;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import android.os.Parcelable;

import app.market.model2.MarketRate;

import com.dordeza.android.presentation.screens.main.market.rates.details.MarketRateDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Supplies the presenter binding for the rate details screen; the list is sized for exactly one
 * entry.
 */
public class RateDetailsPresenterProvider
    extends PresenterBinder<MarketRateDetailsActivity>
{
    @Override
    public List<PresenterField<MarketRateDetailsActivity>> getPresenterFields() {
        List<PresenterField<MarketRateDetailsActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding
        extends PresenterField
    {
        public PresenterBinding() {
            // Binds under the field tag "presenter" with LOCAL scope, naming RateDetailsPresenter
            // as the type to create.
            super("presenter", PresenterType.LOCAL, null, RateDetailsPresenter.class);
        }

        @Override
        public void bind(Object view, MvpPresenter result) {
            ((MarketRateDetailsActivity)view).presenter = ((RateDetailsPresenter)result);
        }

        @Override
        public MvpPresenter<?> providePresenter(Object view) {
            Parcelable parcelableExtra = ((MarketRateDetailsActivity) view).getIntent().getParcelableExtra("market_rate");
            // The screen must be opened with a "market_rate" extra. A missing one throws
            // NullPointerException here, and the cast expects a MarketRate.
            Objects.requireNonNull(parcelableExtra);
            MarketRate marketRate = (MarketRate) parcelableExtra;
            return new RateDetailsPresenter(marketRate);
        }
    }
}
