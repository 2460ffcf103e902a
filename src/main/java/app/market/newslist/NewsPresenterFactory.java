/*
 * Supplies MarketNewsListActivity with a one-element binder list. Its binder creates a
 * MarketNewsListPresenter and writes it into the activity's presenter field.
 */
package app.market.newslist;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.main.market.news.MarketNewsListActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsPresenterFactory extends b.c.a.g<MarketNewsListActivity> {

    public class NewsPresenterBinder extends b.c.a.k.a<MarketNewsListActivity> {
        public NewsPresenterBinder() {
            // Registered with the name "presenter", PresenterType.LOCAL and the
            // MarketNewsListPresenter class.
            super("presenter", PresenterType.LOCAL, null, MarketNewsListPresenter.class);
        }

        @Override
        public void a(MarketNewsListActivity marketNewsListActivity, b.c.a.d mvpPresenter) {
            marketNewsListActivity.presenter = (MarketNewsListPresenter) mvpPresenter;
        }

        @Override
        public b.c.a.d b(MarketNewsListActivity marketNewsListActivity) {
            // Each call builds a new presenter with no arguments; the presenter fetches its own
            // dependencies from the app component.
            return new MarketNewsListPresenter();
        }
    }

    @Override
    public List<b.c.a.k.a<MarketNewsListActivity>> a() {
        ArrayList<b.c.a.k.a<MarketNewsListActivity>> list = new ArrayList<>(1);
        list.add(new NewsPresenterBinder());
        return list;
    }
}
