package app.market.rates;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class MarketBinders extends PresenterBinder<MarketRatesViewHolder> {
    @Override
    public List<PresenterField<MarketRatesViewHolder>> getPresenterFields() {
        // Capacity 1 matches the single binding added below.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }

    public class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, (String) null, MarketRatesPresenter.class);
        }

        /**
         * Assumes the target is a MarketRatesViewHolder and the presenter a MarketRatesPresenter.
         * Any other type throws ClassCastException.
         */
        @Override
        public void bind(Object marketRatesViewHolder, MvpPresenter mvpPresenter) {
            ((MarketRatesViewHolder) marketRatesViewHolder).presenter = (MarketRatesPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object marketRatesViewHolder) {
            // Every call creates a new presenter, and the holder argument is ignored.
            return new MarketRatesPresenter();
        }
    }
}
