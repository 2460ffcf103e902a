/*
 * Supplies the presenter bindings for MarketRateDetailsActivity: a list of one binding, which
 * creates a RateDetailsPresenter from the activity's intent and assigns it to the activity's
 * presenter field.
 */
package app.market.ratedetails;

import android.os.Parcelable;
import com.arellomobile.mvp.presenter.PresenterType;

import app.market.model2.MarketRate;

import com.dordeza.android.presentation.screens.main.market.rates.details.MarketRateDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RateDetailsPresenterProvider
    extends b.c.a.g<MarketRateDetailsActivity>
{
    @Override
    public List<b.c.a.k.a<MarketRateDetailsActivity>> a() {
        List<b.c.a.k.a<MarketRateDetailsActivity>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding
        extends b.c.a.k.a
    {
        public PresenterBinding() {
            // Registered under the tag presenter, with PresenterType.LOCAL and
            // RateDetailsPresenter as its class; the null argument is passed as it stands.
            super("presenter", PresenterType.LOCAL, null, RateDetailsPresenter.class);
        }

        @Override
        public void a(Object view, b.c.a.d result) {
            ((MarketRateDetailsActivity)view).presenter = ((RateDetailsPresenter)result);
        }

        @Override
        public b.c.a.d b(Object view) {
            Parcelable parcelableExtra = ((MarketRateDetailsActivity) view).getIntent().getParcelableExtra("market_rate");
            // A missing market_rate extra throws NullPointerException here, before the cast, so
            // the activity must be started with that parcelable in its intent.
            Objects.requireNonNull(parcelableExtra);
            MarketRate marketRate = (MarketRate) parcelableExtra;
            return new RateDetailsPresenter(marketRate);
        }
    }
}
