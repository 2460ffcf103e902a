/*
 * Shows a paged list of market news and opens a tapped article in an in-screen browser fragment.
 * onSetupContent wires the toolbar, a vertical RecyclerView backed by NewsPagedAdapter, and a
 * load-state observer. The presenter pushes pages through showNewsList. The observer shows or
 * hides the progress bar and, when a refresh fails, asks the presenter's C field to show the error
 * layout with a reload action. Item taps go from NewsItemClickListener through the presenter to
 * openLink, which adds at most one tagged BrowserFragment.
 */
package com.dordeza.android.presentation.screens.main.market.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppExtensionsKt;
import app.base.BaseActivity;
import app.browser.BrowserFragment;
import app.market.model.NewsListItem;
import app.market.news.holder.NewsPagedAdapter;
import app.market.newslist.MarketNewsListPresenter;
import app.market.newslist.NewsListView;
import app.market.newslist.ReloadNewsAction;
import app.market.newslist.ShowNewsListAction;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.AppProgressBar;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;
import androidx.paging.LoadState;
import androidx.paging.PagingData;

import kotlin.Unit;
import r0.s.c.j;
import r0.s.c.l;

public final class MarketNewsListActivity extends BaseActivity implements NewsListView {

    public static final int INITIAL_PAGE = 0;

    public MarketNewsListPresenter presenter;

    /**
     * Built during construction with an inner listener that reads the presenter only when an item
     * is tapped, so the presenter may still be unset at this point.
     */
    public final NewsPagedAdapter newsAdapter = new NewsPagedAdapter(new NewsItemClickListener());

    public HashMap cachedViews;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_market_news_list;
    }

    @Override
    public void showNewsList(PagingData<NewsListItem> list) {
        j.e(list, "news");

        // Passing the lifecycle lets the adapter collect the PagingData within this activity's
        // lifecycle.
        newsAdapter.submitData(getLifecycle(), list);
    }

    @Override
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> func) {
        j.e(func, "onReconnectClick");

        RecyclerView list_news = (RecyclerView) findViewCached(R.id.list_news);
        j.d(list_news, "list_news");
        // INVISIBLE rather than GONE keeps the list's space in the layout while the error layout
        // is shown.
        list_news.setVisibility(View.INVISIBLE);

        View layout_error = findViewCached(R.id.layout_error);
        j.d(layout_error, "layout_error");
        layout_error.setVisibility(View.VISIBLE);

        MaterialButton button_reconnect = (MaterialButton) findViewCached(R.id.button_reconnect);
        j.d(button_reconnect, "button_reconnect");
        // The reconnect button's action wraps both this activity and the supplied callback, and is
        // replaced on each error.
        AppExtensionsKt.setSafeOnClickListener(button_reconnect, (kotlin.jvm.functions.Function0) new ShowNewsListAction(this, func));
    }

    @Override
    public void onSetupContent(Bundle ss) {
        ConstraintLayout layout_news_root = (ConstraintLayout) findViewCached(R.id.layout_news_root);
        j.d(layout_news_root, "layout_news_root");
        AppExtensionsKt.setupRootView(layout_news_root);

        ((GlobalToolbar) findViewCached(R.id.toolbar)).attach(getLifecycle(), getMvpDelegate());

        GlobalToolbar toolbar = (GlobalToolbar) findViewCached(R.id.toolbar);
        toolbar.setButtonBackColor(Color.BLACK);
        // The back listener only logs an analytics event and returns FALSE to the toolbar.
        toolbar.setOnBackClickListener(new BackClickListener());

        RecyclerView news = (RecyclerView) findViewCached(R.id.list_news);
        j.d(news, "list_news");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        news.setLayoutManager(layoutManager);
        news.setAdapter(newsAdapter);

        // Registered after the adapter is attached, so every later load-state change drives the
        // progress and error handling below.
        newsAdapter.addLoadStateListener(new LoadStateObserver());

        AppProgressBar progressMarket = (AppProgressBar) findViewCached(R.id.progress_market);
        progressMarket.setLogoColor(getColor(R.color.grey_700));
    }

    @Override
    public void openLink(String url) {
        j.e(url, "url");
        // The tag lookup keeps repeated taps from stacking several browsers; a second link is
        // ignored while one is open.
        if (getSupportFragmentManager().findFragmentByTag("BrowserFragment") == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            j.d(fragmentManager, "supportFragmentManager");
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            j.d(transaction, "beginTransaction()");

            // Sets four animations, for enter, exit, pop-enter and pop-exit, so closing via back
            // slides the browser down again.
            transaction.setCustomAnimations(
                    R.anim.from_bottom,
                    R.anim.slide_bottom_up,
                    R.anim.to_bottom,
                    R.anim.slide_bottom_down);
            // Added to the back stack, so the back button removes the browser before leaving the
            // activity.
            transaction.addToBackStack(null);

            transaction.add(R.id.container_browser, BrowserFragment.Companion.newInstance(url, false), "BrowserFragment");

            transaction.commit();
        }
    }

    private final class BackClickListener extends l implements kotlin.jvm.functions.Function0 {

        public BackClickListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            AppExtensionsKt.logEvent(getAnalytics(), "market_recent_news_see_all_back");
            return Boolean.FALSE;
        }
    }

    private final class LoadStateObserver extends l implements r0.s.b.l {

        public LoadStateObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            androidx.paging.CombinedLoadStates loadStates = (androidx.paging.CombinedLoadStates) obj;
            j.e(loadStates, "state");

            // The spinner shows only for a refresh on an empty list. For example, a refresh while
            // 20 items are listed hides the progress bar and leaves the items visible.
            if (newsAdapter.getItemCount() == 0 && loadStates.getRefresh() instanceof LoadState.Loading) {
                showLoading();
            } else {
                AppProgressBar progress_market_news = (AppProgressBar) findViewCached(R.id.progress_market);
                j.d(progress_market_news, "progress_market");
                progress_market_news.setVisibility(View.GONE);

                ((AppProgressBar) findViewCached(R.id.progress_market)).stopPulseAnimation();
            }

            // Checked independently of the branch above, so a failed first load both hides the
            // progress bar and reports the error.
            if (loadStates.getRefresh() instanceof LoadState.Error) {
                MarketNewsListPresenter presenter = MarketNewsListActivity.this.presenter;
                if (presenter == null) {
                    j.k("presenter");
                    throw null;
                }

                ((NewsListView) presenter.C).showLoadingError(new ReloadNewsAction(presenter));
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * The animation is started before the bar is made visible; the observer reverses this by
     * hiding the bar and then stopping the pulse.
     */
    @Override
    public void showLoading() {
        ((AppProgressBar) findViewCached(R.id.progress_market)).startPulseAnimation();
        AppProgressBar progress_market = (AppProgressBar) findViewCached(R.id.progress_market);
        j.d(progress_market, "progress_market");
        progress_market.setVisibility(View.VISIBLE);
    }

    /**
     * Same lazy per-id cache as the inactive-wallet screen; null results are looked up again on
     * each call.
     */
    public View findViewCached(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    private final class NewsItemClickListener extends l implements r0.s.b.l {

        public NewsItemClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // The adapter's callback is cast to the News subtype, so invoking it with any other
            // NewsListItem throws ClassCastException.
            NewsListItem.News news = (NewsListItem.News) obj;
            j.e(news, "it");

            // Read at tap time from the outer field; an unset presenter ends in throw null instead
            // of opening the link.
            b.c.a.d presenter = MarketNewsListActivity.this.presenter;
            if (presenter == null) {
                j.k("presenter");
                throw null;
            }
            j.e(news, "news");

            ((NewsListView) presenter.C).openLink(news.getUrl());
            return Unit.INSTANCE;
        }
    }
}
