package app.market.details2;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RateNewsPresenterFactory extends PresenterBinder<RateDetailsAdapter.NewsHolder> {

    @Override
    public List<PresenterField<RateDetailsAdapter.NewsHolder>> getPresenterFields() {
        ArrayList<PresenterField<RateDetailsAdapter.NewsHolder>> list = new ArrayList<>(1);
        list.add(new RateNewsPresenterBinder());
        return list;
    }

    public class RateNewsPresenterBinder extends PresenterField<RateDetailsAdapter.NewsHolder> {
        public RateNewsPresenterBinder() {
            super("presenter", PresenterType.LOCAL, null, RateNewsPresenter.class);
        }

        @Override
        public void a(RateDetailsAdapter.NewsHolder holder, MvpPresenter mvpPresenter) {
            RateDetailsAdapter.NewsHolder target = holder;
            RateNewsPresenter presenter = (RateNewsPresenter) mvpPresenter;
            Objects.requireNonNull(target);
        }

        @Override
        public MvpPresenter b(RateDetailsAdapter.NewsHolder holder) {
            RateDetailsAdapter.NewsHolder holder2 = holder;
            // The ticker is taken from the holder's adapter when the presenter is created;
            // rateTicker is final, so a different ticker needs a new presenter.
            return new RateNewsPresenter(holder2.adapter.rateTicker);
        }
    }
}
