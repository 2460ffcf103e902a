package app.market.newslist;

import com.arellomobile.mvp.ViewStateProvider;

public class NewsListScreenFactory extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        // Returns a new NewsListViewDispatcher on every call.
        return new NewsListViewDispatcher();
    }
}
