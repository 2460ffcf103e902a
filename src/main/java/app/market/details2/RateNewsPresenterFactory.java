/*
 * Supplies RateDetailsAdapter.NewsHolder with a one-element binder list; its binder builds a
 * RateNewsPresenter for the ticker of the holder's adapter.
 */
package app.market.details2;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RateNewsPresenterFactory extends b.c.a.g<RateDetailsAdapter.NewsHolder> {

    @Override
    public List<b.c.a.k.a<RateDetailsAdapter.NewsHolder>> a() {
        ArrayList<b.c.a.k.a<RateDetailsAdapter.NewsHolder>> list = new ArrayList<>(1);
        list.add(new RateNewsPresenterBinder());
        return list;
    }

    public class RateNewsPresenterBinder extends b.c.a.k.a<RateDetailsAdapter.NewsHolder> {
        public RateNewsPresenterBinder() {
            // Registered with PresenterType.LOCAL, the name "presenter" and RateNewsPresenter as
            // the presenter class.
            super("presenter", PresenterType.LOCAL, null, RateNewsPresenter.class);
        }

        @Override
        public void a(RateDetailsAdapter.NewsHolder holder, b.c.a.d mvpPresenter) {
            RateDetailsAdapter.NewsHolder target = holder;
            RateNewsPresenter presenter = (RateNewsPresenter) mvpPresenter;
            Objects.requireNonNull(target);
        }

        @Override
        public b.c.a.d b(RateDetailsAdapter.NewsHolder holder) {
            RateDetailsAdapter.NewsHolder holder2 = holder;
            // The ticker comes from holder.adapter.rateTicker, so every holder of one adapter gets
            // a presenter for the same rate.
            return new RateNewsPresenter(holder2.adapter.rateTicker);
        }
    }
}
