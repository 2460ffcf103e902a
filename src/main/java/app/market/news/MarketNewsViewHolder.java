/*
 * Shows a short list of the latest market news inside one row of the market feed. Each bind sets
 * up the nested list and the see-all button, cancels any fetch still running and starts a new one
 * on the market gateway, observed on the main thread. Results become NewsListItem.News rows,
 * handed to the adapter as one fixed page. Taps in the adapter are turned into FeedItem.News and
 * passed to onNewsClick, and onUnbind cancels the pending fetch.
 */
package app.market.news;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;
import app.di.AppComponent;
import app.market.holder.DelegateViewHolder;
import app.market.model.FeedItem;
import app.market.model.NewsListItem;
import app.market.model.RatesLoadState;
import app.market.model2.News;
import app.market.news.holder.NewsPagedAdapter;

import com.arellomobile.mvp.MvpDelegate;
import com.dordeza.android.App;
import com.dordeza.android.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The market tab's recent news block: the three latest news of the market gateway, each opened
 * through onNewsClick, and "see all", which opens the news list.
 */
public final class MarketNewsViewHolder extends DelegateViewHolder<RatesLoadState> {
    public final Function1<? super FeedItem.News, Unit> onNewsClick;
    public final Function0<Unit> onSeeAllClick;
    public final NewsPagedAdapter newsAdapter;
    /**
     * Null until the first bind; kept so that a rebind or an unbind can cancel a fetch still in
     * flight.
     */
    public Disposable newsLoad;

    public MarketNewsViewHolder(View view, MvpDelegate<?> parentDelegate, Function1<? super FeedItem.News, Unit> onNewsClick, Function0<Unit> onSeeAllClick) {
        super(view, parentDelegate);
        this.onNewsClick = onNewsClick;
        this.onSeeAllClick = onSeeAllClick;
        // The adapter is made once per holder and reused across binds; its click callback copies
        // the tapped news field by field into a FeedItem.News.
        this.newsAdapter = new NewsPagedAdapter(news -> {
            onNewsClick.invoke(new FeedItem.News(news.getId(), news.getTitle(), news.getUrl(), news.getSource(), news.getCreatedAt(), news.getUpdatedAt()));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void bind(RatesLoadState item) {
        RecyclerView list = itemView.findViewById(R.id.list_news);
        list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        list.setAdapter(newsAdapter);
        ((TextView) itemView.findViewById(R.id.text_news_title)).setText(R.string.market_news_title);
        AppExtensionsKt.setSafeOnClickListener(itemView.findViewById(R.id.button_see_all), onSeeAllClick);
        AppComponent component = (AppComponent) App.getAppComponent();
        // Cancelling before replacing stops a late result from an earlier bind from overwriting
        // the list.
        AppExtensionsKt.disposeIfNotDisposed(newsLoad);
        // A failed fetch is only printed, and the list keeps whatever it showed before.
        newsLoad = AppExtensionsKt.observeOnMainSingle(component.marketGateway.get().fetchNews(0, 3, null)).subscribe(this::showNews, Throwable::printStackTrace);
        super.bind(item);
    }

    public void showNews(List<News> news) {
        List<NewsListItem> items = new ArrayList<>();
        for (News it : news) {
            items.add(new NewsListItem.News(it.id, it.title, it.url, it.source, it.createdAt, it.updatedAt));
        }
        // The view's context must be a LifecycleOwner, or the cast throws; PagingData.from gives
        // one static page with no further loading.
        newsAdapter.submitData(((LifecycleOwner) itemView.getContext()).getLifecycle(), PagingData.from(items));
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public void onUnbind() {
        // Stops a pending fetch so that showNews does not run for a holder that is no longer
        // bound.
        AppExtensionsKt.disposeIfNotDisposed(newsLoad);
    }
}
