package app.market.newslist;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.main.market.news.MarketNewsListActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsPresenterFactory extends PresenterBinder<MarketNewsListActivity> {

    public class NewsPresenterBinder extends PresenterField<MarketNewsListActivity> {
        public NewsPresenterBinder() {
            super("presenter", PresenterType.LOCAL, null, MarketNewsListPresenter.class);
        }

        @Override
        public void a(MarketNewsListActivity marketNewsListActivity, MvpPresenter mvpPresenter) {
            // Puts the presenter into the activity's field; the cast requires a
            // MarketNewsListPresenter.
            marketNewsListActivity.presenter = (MarketNewsListPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter b(MarketNewsListActivity marketNewsListActivity) {
            // Makes a new presenter on each call; it takes its dependencies from the app
            // component, not from the activity.
            return new MarketNewsListPresenter();
        }
    }

    @Override
    public List<PresenterField<MarketNewsListActivity>> getPresenterFields() {
        ArrayList<PresenterField<MarketNewsListActivity>> list = new ArrayList<>(1);
        list.add(new NewsPresenterBinder());
        return list;
    }
}
